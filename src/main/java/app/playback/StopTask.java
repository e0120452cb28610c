/*
 * Main-handler task for the media session's stop callback; it calls stopPlayer, the same as
 * PauseTask.
 */
package app.playback;

public final class StopTask implements Runnable
{
    public final MediaSessionController controller;
    
    public StopTask(final MediaSessionController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        this.controller.player.stopPlayer();
    }
}
