/*
 * Hosts the player screen and ties it to the Android activity lifecycle. onCreate must run first:
 * it builds the MainController kept in env and the MainScreen, then binds that screen to the root
 * view, and every other callback throws if either field is still unset. Activity results and
 * permission answers go to listeners that env.uiState keeps by request code. onStart and onStop
 * switch the playing flag, and onResume and onStop switch the ad refreshers on and off. onDestroy
 * releases the screen, unbinds the playback service and disposes the data sources.
 */
package com.galratec.musicplayer;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.talvitia.ActivityResumeTask;

import app.ads.AdConfig;
import app.ads.AdRequests;
import app.ads.AdsInitializer;
import app.ads.BannerRefresher;
import app.ads.EmptyAdCallback;
import app.ads.InterstitialManager;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.galratec.noise.R;

import navigation.DrawerHelper;

import presenter.ExpandedViewPresenter;

import internal.AdHolder;

import app.main.ShowInterstitialAction;
import app.main.DialogDismissListener;
import app.main.FinishActivityListener;
import app.main.MainController;
import app.main.MainScreen;
import app.main.SideBarHolder;

import review.InAppReview;
import review.InAppReviewImpl;
import app.privacy.PrivacyPolicyDialogs;

import kotlin.jvm.internal.Intrinsics;

import screen.ActivityCallbacks;
import app.screen.ScreenBase;

import app.servicebridge.BaseServiceConnector;

import kotlin.jvm.functions.Function1;

public final class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate. Each callback copies it to a local and throws
     * UninitializedPropertyAccessException if it is null, so no callback runs before onCreate has
     * set it.
     */
    public MainController env;
    /**
     * Used in onStart, where the review flow gets a runnable that offers an interstitial.
     */
    public InAppReview inAppReview;
    /**
     * Bound in onCreate and released in onDestroy. onResume and onStop reach the side bar and
     * expanded-view ad refreshers through it.
     */
    public MainScreen rootViewPresenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // Only a listener registered for this request code gets the result. Unknown codes are
        // skipped, but the superclass is still called either way.
        ActivityCallbacks.ResultListener listener = env.uiState.resultListeners.get(requestCode);
        if (listener != null) {
            listener.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        DrawerHelper drawerHelper;
        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        drawerHelper = env.drawerHelper;
        // The || short-circuits: if the drawer was open, closing it uses up this back press and
        // the panel is left alone. The code goes on to the ad and the exit prompt only when
        // neither was closed.
        if (drawerHelper.closeDrawer() || drawerHelper.closePanel()) {
            return;
        }

        // The action is handed to the player manager, and the exit dialog below is built straight
        // after, whatever that action does.
        env.playerManager.runWithAds(new ShowInterstitialAction(this));


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(R.string.do_you_want_to_exit);
        dialogBuilder.setPositiveButton(R.string.yes, new FinishActivityListener(this));
        dialogBuilder.setNegativeButton(R.string.no, DialogDismissListener.INSTANCE);
        dialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        PrivacyPolicyDialogs privacyPolicyDialogs = PrivacyPolicyDialogs.INSTANCE;
        this.inAppReview = new InAppReviewImpl();
        // The controller must exist before the screen is bound, because bind receives it as its
        // second argument.
        env = new MainController(this);
        env.playerManager.releaseAdViews();
        this.rootViewPresenter = new MainScreen();

        // This local is read without a null check, since the field was assigned on the line above.
        MainScreen rootViewPresenter = this.rootViewPresenter;

        final View rootView = findViewById(R.id.mainActivityRoot);
        // Throws at once if the inflated layout has no view with this id, instead of failing later
        // inside bind.
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(R.id.mainActivityRoot)");
        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        rootViewPresenter.bind(rootView, env);
    }

    @Override
    public void onDestroy() {
        ScreenBase rootViewPresenter = this.rootViewPresenter;
        if (rootViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }
        // The screen is released before the controller's state is torn down below.
        rootViewPresenter.release();

        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        env.active.set(false);

        final BaseServiceConnector playbackHost = env.playbackHost;
        // The service is unbound only when a connection was requested. shouldConnect is cleared
        // first, so a later pass through this block skips the unbind.
        if (playbackHost.shouldConnect) {
            playbackHost.shouldConnect = false;
            playbackHost.holder.clear();
            playbackHost.unbindService();

        }
        // Both data sources are disposed last, after the service binding is gone.
        env.uiEnvDataFavor.dispose();
        env.uiEnvData.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        ActivityCallbacks uiState = env.uiState;
        // Same routing as onActivityResult: only a listener stored under this request code is
        // told, and the superclass always is.
        ActivityCallbacks.PermissionListener listener = uiState.permissionListeners.get(requestCode);
        if (listener != null) {
            listener.onPermissionResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainScreen rootViewPresenter = this.rootViewPresenter;
        if (rootViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }

        ExpandedViewPresenter expandedViewPresenter;
        BannerRefresher nativeAdHelper;
        SideBarHolder sideBarViewPresenter;
        sideBarViewPresenter = rootViewPresenter.navPresenter;
        if (sideBarViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
            throw null;
        }

        nativeAdHelper = sideBarViewPresenter.nativeAd;
        // A refresher is touched only when it exists and is inactive, so repeated resumes don't
        // schedule extra refreshes. The flag is set before scheduleRefresh is called.
        if (nativeAdHelper != null && !nativeAdHelper.active) {
            nativeAdHelper.active = true;
            nativeAdHelper.scheduleRefresh();
        }

        expandedViewPresenter = rootViewPresenter.expandedViewPresenter;
        if (expandedViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
            throw null;
        }

        final AdHolder expandedViewAdHolder = expandedViewPresenter.adHolder;
        if (expandedViewAdHolder != null) {
            // Whatever the holder carries is cast to BannerRefresher, so any other content type
            // throws ClassCastException here.
            nativeAdHelper = (BannerRefresher) expandedViewAdHolder.content;
            if (nativeAdHelper != null && !nativeAdHelper.active) {
                nativeAdHelper.active = true;
                nativeAdHelper.scheduleRefresh();
            }
        }

        // While this activity is in front, the hardware volume keys adjust the music stream rather
        // than the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onStart() {
        super.onStart();
        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // The resume task is posted to the player manager's handler, so it runs later rather than
        // inside onStart.
        env.playerManager.handler.post(new ActivityResumeTask(env.playerManager, this));
        // Pairs with setPlaying(false) in onStop.
        env.setPlaying(true);
        InAppReview reviewProvider = this.inAppReview;
        if (reviewProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppReview");
            throw null;
        }
        // The runnable is handed to the review flow, and only its run reaches the interstitial
        // logic below.
        reviewProvider.launch(new Runnable() {
            @Override
            public final void run() {

                MainController env = MainActivity.this.env;
                if (env == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("env");
                    throw null;
                }

                // Shows a loaded interstitial at most once a minute and then loads the next one.
                final class ShowInterstitialAction extends Lambda implements Function1 {
                    public ShowInterstitialAction() {
                        // Arity 1: invoke takes a single argument, the ads initializer.
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        AdsInitializer ads = (AdsInitializer) o;
                        MainActivity activity = MainActivity.this;
                        if (AdConfig.enabled) {
                            InterstitialManager interstitial = ads.interstitial;
                            long currentTimeMillis = System.currentTimeMillis();
                            // lastShowTime is static and shared. Shown 45000 ms ago, the check
                            // fails and nothing happens, not even a load. Shown 61000 ms ago, it
                            // passes.
                            if (currentTimeMillis - AdRequests.lastShowTime > DateUtils.MINUTE_IN_MILLIS) {
                                boolean shown;
                                // With no ad loaded, a load starts and lastShowTime stays the
                                // same, so the next call after the minute checks again.
                                if (interstitial.ad == null) {
                                    interstitial.load();
                                    shown = false;
                                } else {
                                    EmptyAdCallback callback = new EmptyAdCallback();
                                    j2.a_2 ad = interstitial.ad;
                                    if (ad != null) {
                                        ad.b(callback);
                                        ad.d(activity);
                                    }
                                    // The held ad is cleared and a new load starts right away, so
                                    // one loaded ad is used only once.
                                    interstitial.ad = null;
                                    interstitial.load();
                                    shown = true;
                                }
                                if (shown) {
                                    // The timestamp moves only when an ad was actually shown.
                                    AdRequests.lastShowTime = currentTimeMillis;
                                } else {
                                    Log.d("AdHelper", "Ad not ready");
                                }
                            }
                        }
                        // Unit is the result every Function1 invocation here returns.
                        return Unit.INSTANCE;
                    }
                }
                env.playerManager.runWithAds(new ShowInterstitialAction());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        MainController env = this.env;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        env.setPlaying(false);

        BannerRefresher nativeAdHelper;
        ExpandedViewPresenter expandedViewPresenter;
        SideBarHolder sideBarViewPresenter;
        MainScreen rootViewPresenter = this.rootViewPresenter;
        if (rootViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootViewPresenter");
            throw null;
        }

        sideBarViewPresenter = rootViewPresenter.navPresenter;
        if (sideBarViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
            throw null;
        }

        nativeAdHelper = sideBarViewPresenter.nativeAd;
        // Mirrors onResume: only active refreshers are switched off and rescheduled, so repeated
        // stops are harmless.
        if (nativeAdHelper != null && nativeAdHelper.active) {
            nativeAdHelper.active = false;
            nativeAdHelper.scheduleRefresh();
        }

        expandedViewPresenter = rootViewPresenter.expandedViewPresenter;
        if (expandedViewPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
            throw null;
        }

        final AdHolder expandedViewAdHolder = expandedViewPresenter.adHolder;
        if (expandedViewAdHolder != null) {
            nativeAdHelper = (BannerRefresher) expandedViewAdHolder.content;
            if (nativeAdHelper != null && nativeAdHelper.active) {
                nativeAdHelper.active = false;
                nativeAdHelper.scheduleRefresh();
            }
        }

    }


}
