package playback;

/**
 * What the timer source holds for one listener; the screen keeps it, and sends its calls to the
 * service through channel.
 */
public final class TimerHandle {
    public final TimerListener listener;
    /**
     * The source that created this handle; its calls are sent through it.
     */
    public final TimerSource channel;

    public TimerHandle(TimerListener listener, TimerSource channel) {
        this.listener = listener;
        this.channel = channel;
    }
}
