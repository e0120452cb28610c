package app.talvitia;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells from a two-letter country code whether the country is in the European Economic Area.
 */
public final class EeaChecker {

    /**
     * The 27 EU members plus IS, LI and NO. Greece is listed as GR.
     */
    public static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

    /**
     * null when the code is missing or empty, so the caller can try another source.
     */
    public static Boolean isEeaCountry(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return null;
        }
        // Locale.ROOT keeps the case mapping the same under any device locale. Unknown codes give
        // false, not null.
        return EEA_COUNTRIES.contains(countryCode.toUpperCase(Locale.ROOT));
    }
}
