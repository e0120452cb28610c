/*
 * Repeating refresh tick for one BannerRefresher. It stops once its token is stale; otherwise it
 * refreshes and reposts itself after 500 ms, or after 15 s once any swap has happened.
 */
package app.ads;

public final class RefreshTask implements Runnable {

    public final BannerRefresher owner;

    public final Object token;

    @Override
    public void run() {
        if (owner.token != token) return;
        owner.refreshAd();
        long delay = owner.refreshed ? 15000 : 500;
        owner.consentHelper.handler.postDelayed(this, delay);
    }

    public RefreshTask(BannerRefresher owner, Object token) {
        this.owner = owner;
        this.token = token;
    }
}
