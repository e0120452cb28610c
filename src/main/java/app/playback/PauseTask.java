/*
 * Main-handler task for the media session's pause callback; it stops the player, the same as
 * StopTask.
 */
package app.playback;

public final class PauseTask implements Runnable
{
    public final MediaSessionController controller;
    
    public PauseTask(final MediaSessionController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        this.controller.player.stopPlayer();
    }
}
