package app.privacy;

/**
 * Shared instance read where the policy pages are opened.
 */
public final class PrivacyPolicyDialogs {
    /**
     * Holds no state; the one instance is created when the class loads.
     */
    public static final PrivacyPolicyDialogs INSTANCE = new PrivacyPolicyDialogs();
}
