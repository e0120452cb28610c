package internal;

/**
 * Holds the settings panel's native ad.
 */
public final class AdHolder {
    /**
     * Typed as Object; the panel presenter casts it to BannerRefresher.
     */
    public final Object content;

    public AdHolder(Object content) {
        this.content = content;
    }
}
