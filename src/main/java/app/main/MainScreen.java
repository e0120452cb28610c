/*
 * Builds the main screen when its view is created. It attaches the expanded effects panel and the
 * side bar, wires the settings, drawer, noise-color, play and timer buttons, and registers a timer
 * listener. Data flows both ways through the shared timer handle. Button callbacks send boolean
 * play events and long timer events into its channel. The timer source calls back with the playing
 * state and the remaining milliseconds, which update the play icon and the timer text. Fields are
 * filled in a fixed order during onCreate, so callbacks that can run before a field is set check
 * it for null.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.galratec.noise.R;

import app.effects.ui.ColorEffect;
import app.servicebridge.AddListenerTask;
import app.time.HoursMinutesSeconds;
import app.util2.AppUtils;
import kotlin.jvm.internal.Lambda;
import components.EffectComponents;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import navigation.DrawerHelper;
import playback.BooleanEvent;
import playback.LongEvent;
import playback.TimerHandle;
import playback.TimerListener;
import playback.TimerSource;
import presenter.ExpandedViewPresenter;
import providers.Provider;
import kotlin.jvm.internal.Intrinsics;
import app.screen.ScreenBase;
import ui.Dimensions;

import java.util.Objects;

public final class MainScreen extends ScreenBase<MainController> {
    /**
     * Set in onCreate. The settings button and the noise-color setup read it and throw an
     * uninitialized-property error if it is still null.
     */
    public ExpandedViewPresenter expandedViewPresenter;
    public SideBarHolder navPresenter;
    public TimerHandle timer;
    public TimerButtons timerView;

    /**
     * Kept so that ShowInterstitialOnPauseAction can reach the activity through PlaybackCallback
     * after onCreate returns.
     */
    public MainController env;

    @Override
    public void onCreate(View v, MainController arg) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(arg, "arg");

        this.env = arg;

        ExpandedViewPresenter expandedViewPresenter = new ExpandedViewPresenter(this, true);
        // Created first because the noise-color button below takes its effect components from this
        // presenter.
        expandedViewPresenter.create(v, arg);
        this.expandedViewPresenter = expandedViewPresenter;

        SideBarHolder sideBarHolder = new SideBarHolder(this);
        View findViewById = v.findViewById(R.id.navView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.navView)");
        sideBarHolder.create(findViewById, arg);
        this.navPresenter = sideBarHolder;

        DrawerHelper drawerHelper = arg.drawerHelper;
        // Fails fast if the controller has no drawer helper, before this screen is registered as
        // its owner.
        Objects.requireNonNull(drawerHelper);
        drawerHelper.owner = this;

        v.findViewById(R.id.buttonMainSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpandedViewPresenter presenter = MainScreen.this.expandedViewPresenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
                    throw null;
                }
                // Expands only when the panel is collapsed, so repeated taps do not run the
                // expansion again.
                if (true != presenter.expanded) {
                    presenter.expand();
                }
            }
        });

        v.findViewById(R.id.buttonMainMore).setOnClickListener(new DrawerToggleListener(arg));

        final MaterialButton noiseTypeButton = (MaterialButton) v.findViewById(R.id.buttonMainNoiseType);
        ExpandedViewPresenter presenter = this.expandedViewPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
            throw null;
        }
        EffectComponents effects = presenter.effectComponents;
        Intrinsics.checkNotNull(effects);
        // One holder is shared by the click listener and the tint updater, so both act on the same
        // color effect and its slider.
        ColorEffect.ValueCallbackHolder holder = (ColorEffect.ValueCallbackHolder) ((Provider) effects.holderProvider).get();
        noiseTypeButton.setOnClickListener(new NoiseColorListener(holder, arg, noiseTypeButton));

        // Whenever the color value changes, the button background is retinted to match it.
        holder.onValueChange = new TintUpdater(noiseTypeButton);

        // The play button reports presses through this callback, which forwards them to the timer
        // channel.
        PlaybackCallback listener = new PlaybackCallback(arg);

        PlayButtonController playPauseIcon = new PlayButtonController(v, listener);

        TimerSource timerSource = arg.playbackHost.timerSource;
        {
            // The listener's two callbacks drive the timer text and the play icon; the returned
            // handle is kept so events can be sent to the timer later.
            Object handle = timerSource.createHandle(new TimerListener() {

                @Override
                public void onTimerChanged(long millis) {
                    TimerButtons timerView = MainScreen.this.timerView;
                    // timerView is assigned only at the end of onCreate, so updates that arrive
                    // before then are dropped.
                    if (timerView != null) {
                        timerView.timerMillis = millis;
                        Button discardButton;
                        int visibility;
                        // A negative value means no timer is set.
                        if (millis < 0L) {
                            Button timerButton = timerView.timerButton;
                            Intrinsics.checkNotNullExpressionValue(timerButton, "timerView");
                            timerButton.setText("");

                            Button timerButton2 = timerView.timerButton;
                            Intrinsics.checkNotNullExpressionValue(timerButton2, "timerView");
                            LinearLayout.LayoutParams params = timerView.createLayoutParams();
                            Context context = timerView.context;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            // With no time set, the timer button gets a fixed 48 dp width and the
                            // discard button is hidden.
                            params.width = Dimensions.dpToPx(context, 48);
                            timerButton2.setLayoutParams(params);

                            discardButton = timerView.discardButton;
                            Intrinsics.checkNotNullExpressionValue(discardButton, "timerViewDiscard");
                            visibility = View.GONE;
                        } else {
                            Button timerButton = timerView.timerButton;
                            Intrinsics.checkNotNullExpressionValue(timerButton, "timerView");
                            HoursMinutesSeconds parts = AppUtils.toHoursMinutesSeconds(millis);
                            StringBuilder builder = new StringBuilder();
                            // At one hour or more (3,600,000 ms) the text is H:MM:SS with minutes
                            // zero-padded. Below one hour it is M:SS with unpadded minutes. For
                            // example, parts of 1 h 2 min 5 s give 1:02:05, and 5 min 7 s gives
                            // 5:07.
                            if (millis >= 3600000) {
                                builder.append(parts.hours);
                                builder.append(':');
                                if (parts.minutes < 10) {
                                    builder.append('0');
                                }
                            }

                            builder.append(parts.minutes).append(':');

                            if (parts.seconds < 10) {
                                builder.append('0');
                            }

                            builder.append(parts.seconds);

                            String sb = builder.toString();
                            Intrinsics.checkNotNullExpressionValue(sb, "sb.toString()");
                            timerButton.setText(sb);

                            Button timerButton2 = timerView.timerButton;
                            Intrinsics.checkNotNullExpressionValue(timerButton2, "timerView");
                            // Replaces the fixed 48 dp width from the no-timer case with freshly
                            // created layout params.
                            timerButton2.setLayoutParams(timerView.createLayoutParams());

                            discardButton = timerView.discardButton;
                            Intrinsics.checkNotNullExpressionValue(discardButton, "timerViewDiscard");
                            visibility = View.VISIBLE;
                        }
                        discardButton.setVisibility(visibility);
                    }
                }

                @Override
                public void onPlayingChanged(boolean playing) {
                    // Records the state and swaps the icon: pause while playing, play while
                    // stopped.
                    playPauseIcon.playing = playing;
                    playPauseIcon.playButton.setImageResource(playing ? R.drawable.pause_circle : R.drawable.play_circle);
                }
            });
            // Registration is posted to the timer source's handler, so it runs on that handler's
            // queue rather than inline here.
            timerSource.handler.post(new AddListenerTask(timerSource, handle));
            this.timer = (TimerHandle) handle;
        }

        View topRow = v.findViewById(R.id.mainTopRow);
        Intrinsics.checkNotNullExpressionValue(topRow, "v.findViewById(R.id.mainTopRow)");

        // Given to TimerButtons. It converts the chosen value to a long and sends it as a timer
        // event, and skips the send when no timer handle exists yet.
        final class TimerCallback extends Lambda implements Function1 {

            public TimerCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                long num = ((Number) value).longValue();
                TimerHandle timerHandle = MainScreen.this.timer;
                if (timerHandle != null) {
                    timerHandle.channel.send(true, new LongEvent<>(num));
                }

                return Unit.INSTANCE;
            }
        }

        TimerCallback timerCallback = new TimerCallback();
        // Built after the timer handle is created, so events from these buttons normally find a
        // handle to go to.
        this.timerView = new TimerButtons(topRow, timerCallback);

    }

    public MainScreen() {
        super(null);
    }

    /**
     * Sends play/pause state to the timer channel; on pause it also asks the player manager to run
     * ShowInterstitialOnPauseAction once ready.
     */
    public final class PlaybackCallback extends Lambda implements Function1 {
        /**
         * Exposes the enclosing screen so that ShowInterstitialOnPauseAction can read its env.
         */
        public final MainScreen mainScreen = MainScreen.this;
        private final MainController arg;

        public PlaybackCallback(MainController arg) {
            super(1);
            this.arg = arg;
        }

        @Override
        public Object invoke(Object value) {
            boolean playing = ((Boolean) value).booleanValue();

            TimerHandle handle = MainScreen.this.timer;
            // Throws if a play event arrives before the timer handle has been assigned in
            // onCreate.
            Intrinsics.checkNotNull(handle);
            handle.channel.send(true, new BooleanEvent<>(playing));

            if (!playing) {
                arg.playerManager.whenReady(new ShowInterstitialOnPauseAction(this));
            }
            return Unit.INSTANCE;
        }
    }

}
