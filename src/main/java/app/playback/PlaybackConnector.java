package app.playback;

import android.app.Activity;
import android.os.Handler;

import app.servicebridge.BaseServiceConnection;
import app.servicebridge.BaseServiceConnector;
import app.servicebridge.ForegroundCallback;
import app.servicebridge.RunIfConnectedTask;
import ipc.audioservice.AudioService;
import ipc.audioservice.ServiceCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import playback.TimerHandle;
import playback.TimerSource;

/**
 * The app's connection to AudioService; its holder is the play/timer channel the screen uses.
 */
public final class PlaybackConnector extends BaseServiceConnector<AudioService, ServiceCallback, TimerHandle, ForegroundCallback, TimerSource> {
    /**
     * The same object as holder, kept under its concrete type.
     */
    public final TimerSource timerSource;

    public PlaybackConnector(Activity activity, Handler handler) {
        super(activity, handler, true, new TimerSourceFactory(handler));
        // Assigned after super returns, so it is still null while the super constructor runs.
        this.timerSource = this.holder;
    }

    public static final class TimerSourceFactory extends Lambda<TimerSource> implements Function1<Function0<? extends AudioService>, TimerSource> {
        public final Handler handler;

        public TimerSourceFactory(Handler handler) {
            super(1);
            this.handler = handler;
        }

        @Override
        public TimerSource invoke(Function0<? extends AudioService> serviceProvider) {
            // The provider is passed on as given; the factory makes no call on it.
            return new TimerSource(this.handler, serviceProvider);
        }
    }

    /**
     * The callback one connection registers with the service. Each event is moved to the handler
     * and dropped there if its connection is no longer the current one.
     */
    public final class AudioServiceListener extends ServiceCallback.AudioServiceListenerStub {
        public final BaseServiceConnection<?, ?, ?> connection;

        public AudioServiceListener(BaseServiceConnection<?, ?, ?> connection) {
            this.connection = connection;
        }

        /**
         * Every event goes through here. It runs on handler in the order posted, and only while
         * this connection is still current.
         */
        public final void post(Runnable action) {
            PlaybackConnector.this.handler.post(new RunIfConnectedTask(PlaybackConnector.this, this.connection, action));
        }

        /**
         * The holder's handles are walked on the handler thread, never on the thread that
         * delivered the event.
         */
        public final void forEachHandle(final Function1<? super TimerHandle, Unit> block) {
            post(new Runnable() {
                @Override
                public final void run() {
                    PlaybackConnector.this.holder.forEachListener(block);
                }
            });
        }

        @Override
        public void onPositionChanged(final long position) {
            // The value is captured in a final, because the block runs later on the handler.
            forEachHandle(new Function1<TimerHandle, Unit>() {
                @Override
                public Unit invoke(TimerHandle handle) {
                    handle.listener.onTimerChanged(position);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onStateChanged(int state) {
        }

        @Override
        public void onPlayingChanged(final boolean playing) {
            forEachHandle(new Function1<TimerHandle, Unit>() {
                @Override
                public Unit invoke(TimerHandle handle) {
                    handle.listener.onPlayingChanged(playing);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onPlaybackEvent(final int typeId, final int id, final String payload) {
            forEachHandle(new Function1<TimerHandle, Unit>() {
                @Override
                public Unit invoke(TimerHandle handle) {
                    handle.listener.onPlaybackEvent(typeId, id, payload);
                    return Unit.INSTANCE;
                }
            });
        }

        /**
         * The service is quitting: let it go, and bind again only when the app next needs it.
         */
        @Override
        public void onQuit() {
            post(new Runnable() {
                @Override
                public final void run() {
                    // Unbinds first; the flag then marks that the next use must bind again.
                    PlaybackConnector.this.unbindService();
                    PlaybackConnector.this.reconnectPending = true;
                }
            });
        }
    }
}
