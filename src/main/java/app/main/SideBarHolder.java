/*
 * Fills the side drawer screen: bind builds the menu entries and a native ad slot, and registers a
 * listener that drives the ad as the drawer moves; unbind destroys that ad. bind expects a
 * MainController as its argument.
 */
package app.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galratec.noise.R;

import app.ads.BannerRefresher;
import app.talvitia.TalviTiaHelper;
import app.privacy.PrivacyPolicyDialogs;
import app.screen.ScreenBase;
import navigation.DrawerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SideBarHolder extends ScreenBase {
    /**
     * Null until bind runs; SideDrawerListener reads it on every drawer event.
     */
    public BannerRefresher nativeAd;

    @Override
    public void unbind() {
        BannerRefresher adHolder = this.nativeAd;
        if (adHolder != null) {
            adHolder.destroy();
        }

    }

    @Override
    public void bind(View v, Object arg) {
        MainController context = (MainController) arg;
        Intrinsics.checkNotNullParameter(context, "arg");
        MenuBuilder builder = new MenuBuilder(v, context);
        // The remove-ads entry is created and then hidden, so it stays in the menu but takes no
        // space.
        MenuBuilder.MenuItem removeAdsItem = builder.addItem(
            R.string.remove_ads, R.drawable.remove_ad, null, new NavigationAction(this)
        );
        PrivacyPolicyDialogs policyDialogs = PrivacyPolicyDialogs.INSTANCE;
        removeAdsItem.view.setVisibility(View.GONE);
        builder.addItem(R.string.share, R.drawable.share, null, new ShareAction(context));
        builder.addItem(R.string.rate, R.drawable.rate, null, new RateAppAction(context));
        builder.addItem(R.string.about, R.drawable.info, null, new AboutMenuAction(context));

        // A horizontal separator is appended below the menu items.
        builder.inflater.inflate(R.layout.separator_horizontal, builder.itemsLayout, true);
        TalviTiaHelper talviTiaHelper = context.playerManager;
        View adView = v.findViewById(R.id.nativeAdViewSideBar);
        Intrinsics.checkNotNullExpressionValue(adView, "v.findViewById(R.id.nativeAdViewSideBar)");
        this.nativeAd = new BannerRefresher(talviTiaHelper, (FrameLayout) adView);
        DrawerHelper drawerHelper = context.drawerHelper;
        SideDrawerListener drawerListener = new SideDrawerListener(this);
        // The drawer root from MainController must be a DrawerLayout, or this cast throws
        // ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) drawerHelper.root;
        drawerLayout.addDrawerListener(drawerListener);
    }

    public SideBarHolder(ScreenBase parent) {
        super(parent);

    }
}
