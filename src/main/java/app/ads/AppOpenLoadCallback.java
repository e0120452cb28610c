/*
 * Receives app-open load results and posts each state change to the loader's handler, so loading,
 * the ad and its load time are written on that handler's thread.
 */
package app.ads;

public final class AppOpenLoadCallback extends c2.a_2.a_3 {
    public final AppOpenAdLoader loader;

    @Override
    public void a(a2.k_2 adError) {
        loader.handler.post(new Runnable() {
            @Override
            public final void run() {
                loader.loading = false;
            }
        });
    }

    @Override
    public void b(Object ad) {
        c2.a_2 loadedAd = (c2.a_2) ad;
        loader.handler.post(new AdLoadedUpdater(this, loadedAd));
    }

    public AppOpenLoadCallback(AppOpenAdLoader loader) {
        this.loader = loader;
    }
}
