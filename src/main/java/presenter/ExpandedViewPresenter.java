package presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galratec.noise.R;

import app.ads.BannerRefresher;
import app.effects.ui.ColorEffect;
import app.effects.ui.NaturalEffect;
import app.effects.ui.VolumeEffect;
import app.main.MainController;
import app.screen.ScreenBase;
import components.EffectComponents;
import core.EffectBase;
import core.EffectsClient;
import internal.AdHolder;

/**
 * The settings panel: colour, volume and natural controls talking to the service through one
 * effects client, and, when withAd is set, the panel's native ad. Starts collapsed.
 */
public final class ExpandedViewPresenter extends ScreenBase<MainController> {
    public final boolean withAd;
    public boolean expanded;
    public View panel;
    public EffectsClient effectsClient;
    public EffectComponents effectComponents;
    public AdHolder adHolder;

    public ExpandedViewPresenter(ScreenBase parent, boolean withAd) {
        super(parent);
        this.withAd = withAd;
    }

    @Override
    public void onCreate(View v, MainController arg) {
        this.panel = v.findViewById(R.id.settingsPanel);
        ViewGroup effectsLayout = (ViewGroup) v.findViewById(R.id.settingsPanelEffects);
        // Each panel creates its own client, shared by all its effect views.
        this.effectsClient = new EffectsClient(arg.playbackHost);
        this.effectComponents = new EffectComponents(new ColorEffect(), new VolumeEffect(), new NaturalEffect());
        // Views are added in the components' list order: colour, volume, natural.
        for (EffectBase effect : effectComponents.effects) {
            effectsLayout.addView(effect.createView(arg, effectsLayout, effectsClient));
        }
        // Without the ad adHolder stays null, and expand, collapse and unbind skip the ad.
        if (withAd) {
            FrameLayout adView = (FrameLayout) v.findViewById(R.id.nativeAdViewPanel);
            this.adHolder = new AdHolder(new BannerRefresher(arg.playerManager, adView));
        }
        // Hidden at create, matching expanded being false.
        panel.setVisibility(View.GONE);
    }

    public final void expand() {
        this.expanded = true;
        panel.setVisibility(View.VISIBLE);
        // As with the side bar's ad: refreshed, then resumed while the panel shows.
        if (adHolder != null) {
            ((BannerRefresher) adHolder.content).refreshAd();
            ((BannerRefresher) adHolder.content).resume();
        }
    }

    public final void collapse() {
        this.expanded = false;
        // The ad is only paused while hidden; unbind alone destroys it.
        panel.setVisibility(View.GONE);
        if (adHolder != null) {
            ((BannerRefresher) adHolder.content).pause();
        }
    }

    /**
     * Frees the panel's ad.
     */
    @Override
    public void unbind() {
        if (adHolder != null) {
            ((BannerRefresher) adHolder.content).destroy();
        }
    }
}
