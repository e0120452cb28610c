/*
 * Manages binding to the audio service and the retry loop around it. restart drops the current
 * binding and posts a task that builds a new AudioServiceConnection with a ConnectorListener,
 * makes it the current connection and calls tryConnect. tryConnect keeps starting and binding once
 * a second until that connection is connected or replaced. ConnectorListener fills service and
 * serviceCallback once the service is established, and the holder reads service through a provider
 * that can itself trigger restart. Connection identity decides which events still count: work for
 * any connection other than the current one does nothing.
 */
package app.servicebridge;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.playback.PlaybackConnector;
import audio.AudioServiceConnection;

import com.galratec.musicplayer.audioservice.AudioService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public abstract class BaseServiceConnector<S extends IInterface,L extends IInterface,C,A extends ForegroundCallback,H extends CallbackBroadcaster<S, C, ?>> {
    
    public S service;
    public A serviceCallback;
    public BaseServiceConnection<?,?,?> connection;
    public boolean active;
    public final Context context;
    public final Handler handler;
    public final H holder;
    public boolean inForeground;
    public boolean reconnectPending;
    public final boolean useForegroundStart;
    /**
     * Starts false; restart's posted task and tryConnect do nothing until it is set.
     */
    public boolean shouldConnect;
    
    public BaseServiceConnector(Context context,Handler handler,boolean useForegroundStart, Function1<? super Function0<? extends S>, ? extends H> holderFactory) {
        // Provider handed to the holder. It returns the current service, and when none is bound
        // but reconnectPending is set, it clears the flag and calls restart once. That call still
        // returns null, so the caller can queue its work.
        class ServiceProvider extends Lambda<S> implements Function0<S> {
            @Override
            public S invoke() {
                S s = BaseServiceConnector.this.service;
                if (s == null && BaseServiceConnector.this.service == null && BaseServiceConnector.this.reconnectPending) {
                    BaseServiceConnector.this.reconnectPending = false;
                    BaseServiceConnector.this.restart();
                }
                return s;
            }

            ServiceProvider() {
                super(0);
            }
        }

        this.handler = handler;
        this.useForegroundStart = useForegroundStart;
        // The application context is kept, not the given one, and it is used for every start, bind
        // and unbind call.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        this.holder = holderFactory.invoke(new ServiceProvider());
        this.active = true;
        this.inForeground = true;
    }
    
    public final boolean isCurrentConnection(BaseServiceConnection<?,?,?> candidate){
        return candidate==this.connection;
    }
    
    public final Intent createServiceIntent(){
        return new Intent(this.context,AudioService.class);
    }

    public final void restart(){
        Log.d("BaseServiceConnector", "restart");
        unbindService();
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Re-checks shouldConnect and unbinds again, because another connection may have
                // been set between posting and running.
                if(shouldConnect){
                    unbindService();
                    Handler h = handler;
                    ConnectorListener listener = new ConnectorListener(BaseServiceConnector.this);
                    Intrinsics.checkNotNullParameter(h, "handler");
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    BaseServiceConnection baseServiceConnection = new AudioServiceConnection(h, listener);
                    // Assumes this connector is a PlaybackConnector; any other subclass makes this
                    // cast fail.
                    PlaybackConnector outer = (PlaybackConnector)BaseServiceConnector.this;
                    Intrinsics.checkNotNullParameter(baseServiceConnection, "connection");
                    PlaybackConnector.AudioServiceListener audioServiceListener = outer.new AudioServiceListener(baseServiceConnection);
                    Intrinsics.checkNotNullParameter(audioServiceListener, "audioServiceListener");
                    // The listener must be in serviceRef before binding, since onServiceConnected
                    // requires it.
                    baseServiceConnection.serviceRef.set(audioServiceListener);
                    connection=baseServiceConnection;
                    tryConnect(baseServiceConnection);
                }
            }
        });
    }

    public final void tryConnect(final BaseServiceConnection<?,?,?> candidate) {
        String msg;
        if(!shouldConnect)return;
        // Ends the retry loop once the candidate is replaced or has connected.
        if(candidate!=connection)return;
        if(candidate.connected)return;
        if(!inForeground){
            msg = "app is not in foreground, so not trying to start service";
        } else {
            if(useForegroundStart){
                Context ctx = context;
                Intent intent = createServiceIntent();
                // On API 26 and later a foreground start is used, since a plain start from the
                // background may be refused.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(ctx, intent);
                } else {
                    ctx.startService(intent);
                }
            } else context.startService(createServiceIntent());
            Context ctx = context;
            Intent intent = createServiceIntent();
            boolean bind = ctx.bindService(intent,candidate,Context.BIND_AUTO_CREATE);
            msg = "tryConnectIfValid() result: "+bind;
        }
        Log.d("BaseServiceConnector",msg);
        // Retries after one second whether or not the bind succeeded; the checks above end the
        // loop.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                tryConnect(candidate);
            }
        },1000L);
    }

    public final void unbindService(){
        this.service=null;
        this.serviceCallback=null;
        BaseServiceConnection<?,?,?> connection = this.connection;
        if(connection==null)return;
        try {
            Context ctx = context;
            Intrinsics.checkNotNull(connection);
            ctx.unbindService(connection);
        } catch(Throwable th){
            try {
                th.printStackTrace();
            } finally {
                this.connection=null;
            }
        }
        this.connection=null;
    }
}
