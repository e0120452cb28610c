package app.time;

/**
 * A duration split into hours, minutes and seconds; built in the order seconds, minutes, hours.
 */
public final class HoursMinutesSeconds {
    public final long seconds;
    public final long minutes;
    public final long hours;

    /**
     * Arguments come seconds first; swapping hours and seconds still compiles.
     */
    public HoursMinutesSeconds(long seconds, long minutes, long hours) {
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
    }
}
