package app.ads;

/**
 * Stores a loaded app-open ad and its load time on the loader's handler thread.
 */
public final class AdLoadedUpdater implements Runnable {
    public final AppOpenLoadCallback listener;
    public final c2.a_2 loadedAd;

    @Override
    public final void run() {
        // The loading flag is cleared together with the new ad so the next load check sees both.
        this.listener.loader.loading = false;
        this.listener.loader.appOpenAd = this.loadedAd;
        this.listener.loader.lastLoadTime = System.currentTimeMillis();
    }

    public AdLoadedUpdater(AppOpenLoadCallback listener, c2.a_2 ad) {
        this.listener = listener;
        loadedAd = ad;
    }
}
