package app.main;

import java.util.List;

/**
 * One bundled library as listed in assets/licenses/index.json.
 */
public final class LicenseItem {
    public final String name;
    public final String info;
    public final LicenseSource license;
    public final String copyright;
    public final String website;
    /**
     * The list passed in is stored as is.
     */
    public final List<NamedLink> developers;

    public LicenseItem(String name, String info, LicenseSource license, String copyright, String website, List<NamedLink> developers) {
        this.name = name;
        this.info = info;
        this.license = license;
        this.copyright = copyright;
        this.website = website;
        this.developers = developers;
    }
}
