/*
 * Main-handler task for the media session's play callback; it starts the controller's player.
 */
package app.playback;

public final class PlayTask implements Runnable
{
    public final MediaSessionController controller;
    
    public PlayTask(final MediaSessionController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        this.controller.player.startPlayer();
    }
}
