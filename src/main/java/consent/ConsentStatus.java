/*
 * Lists the three consent outcomes, each with the string stored under consent_state in saved JSON.
 */
package consent;

public enum ConsentStatus {
    UNKNOWN("unknown"),
    NON_PERSONALIZED("non_personalized"),
    PERSONALIZED("personalized");

    ConsentStatus(String str) {
        this.value = str;
    }

    public final String value;
}
