package app.talvitia;

/**
 * Holds one shared TalviTiaHelper in a static field; it stays null until assigned.
 */
public final class ConsentHelperHolder {
    public static final ConsentHelperHolder instance = new ConsentHelperHolder();
    public static TalviTiaHelper helper;
}
