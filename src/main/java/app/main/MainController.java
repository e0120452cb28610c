/*
 * Builds the state the main screen shares: it looks up the content and drawer root views, reuses
 * or creates the process-wide TalviTiaHelper, and starts a PlaybackConnector as soon as it is
 * built. setPlaying then carries the playing flag into the connector, reconnecting when needed and
 * telling the service callback whether it is in the foreground. The constructor needs the
 * activity's layout to already hold mainContentLayout and mainActivityRoot, or the null checks
 * throw.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galratec.noise.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.talvitia.TalviTiaHelper;
import app.talvitia.ConsentHelperHolder;
import app.talvitia.ConsentPreferences;
import app.queue.DataTaskHandler;
import app.playback.PlaybackConnector;
import app.servicebridge.BaseServiceConnector;
import app.servicebridge.ForegroundCallback;
import navigation.DrawerHelper;
import kotlin.jvm.internal.Intrinsics;
import screen.ActivityCallbacks;

public final class MainController {
    public final Activity activity;
    public final AtomicBoolean playing;
    public final TalviTiaHelper playerManager;
    public final PlaybackConnector playbackHost;
    public final DataTaskHandler uiEnvData = new DataTaskHandler("UIEnvData", 0);
    public final DataTaskHandler uiEnvDataFavor = new DataTaskHandler("UIEnvDataFavor", -1);
    public final ActivityCallbacks uiState = new ActivityCallbacks();
    public final View mainContent;
    public final DrawerHelper drawerHelper;
    public final AtomicBoolean active;

    public MainController(Activity context) {
        this.activity = context;
        // The helper and the connector are both given this handler bound to the main looper.
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        View mainContentLayout = context.findViewById(R.id.mainContentLayout);
        Intrinsics.checkNotNullExpressionValue(mainContentLayout, "activity.findViewById(R.id.mainContentLayout)");
        this.mainContent = mainContentLayout;
        final View mainActivityRoot = context.findViewById(R.id.mainActivityRoot);
        Intrinsics.checkNotNullExpressionValue(mainActivityRoot, "activity.findViewById(R.id.mainActivityRoot)");
        this.drawerHelper = new DrawerHelper(mainActivityRoot);
        // Shared consent helper, created once per process
        TalviTiaHelper consentHelper;
        // Locking the holder makes the check and the creation one step, so two controllers built
        // at once share one helper instead of each making its own.
        synchronized (ConsentHelperHolder.instance) {
            if (ConsentHelperHolder.helper == null) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                ConsentPreferences preferences = new ConsentPreferences(applicationContext);
                ConsentHelperHolder.helper = new TalviTiaHelper(mainThreadHandler, context, preferences);
            }
            consentHelper = ConsentHelperHolder.helper;
            Intrinsics.checkNotNull(consentHelper);
        }
        this.playerManager = consentHelper;
        PlaybackConnector connector = new PlaybackConnector(context, mainThreadHandler);
        this.playbackHost = connector;
        AtomicBoolean activeFlag = new AtomicBoolean(true);
        this.active = activeFlag;
        this.playing = new AtomicBoolean(false);
        // Only a connector not yet told to connect is flagged and restarted.
        if (!connector.shouldConnect) {
            connector.shouldConnect = true;
            connector.restart();
        }
    }

    /**
     * Sets the foreground state even when the connector is not meant to connect; the reconnect and
     * callback steps follow only when it is.
     */
    public final void setPlaying(boolean value) {
        this.playing.set(value);
        BaseServiceConnector playerController = this.playbackHost;
        playerController.inForeground = value;
        if (playerController.shouldConnect) {
            // A reconnect runs only when switching to playing while active, with no bound service
            // and a pending reconnect; clearing reconnectPending first stops the next call from
            // restarting again.
            if (value && playerController.active && playerController.service == null && playerController.reconnectPending) {
                playerController.reconnectPending = false;
                playerController.restart();
            }

            ForegroundCallback foregroundCallback = playerController.serviceCallback;
            if (foregroundCallback != null) {
                try {
                    Intrinsics.checkNotNull(foregroundCallback);
                    foregroundCallback.setForeground(value);
                } catch (Throwable e) {
                    // Callback failures are printed and swallowed, so the flags set above stay in
                    // place.
                    e.printStackTrace();
                }
            }

        }

    }

}
