package app.servicebridge;

import android.os.Handler;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import r5.f_2;
import u5.a_2;
import u5.l_2;

/**
 * Fans callbacks out to weakly held listeners and runs service calls once a service is available.
 * Listeners held only here can be collected at any time.
 */
public abstract class CallbackBroadcaster<S extends IInterface,C,L> {

    public final Handler handler;
    public final a_2<S> serviceProvider;
    public final ArrayList<WeakReference<C>> listeners;
    public final LinkedList<C> removedListeners;
    public LinkedList<ServiceCallback<S>> pendingCallbacks;

    public CallbackBroadcaster(Handler handler,u5.a_2<? extends S> serviceProvider){
        this.handler=handler;
        this.serviceProvider=(a_2<S>)serviceProvider;
        this.listeners=new ArrayList<>();
        this.removedListeners=new LinkedList<>();
        this.pendingCallbacks=new LinkedList<>();
    }

    public abstract void onBind();
    public abstract void onUnbind();

    /**
     * Drains every queued removal, dropping each listener compared by identity. Removed entries
     * whose referent was already collected simply match nothing.
     */
    public final void purgeRemovedListeners(){
        do {
            C listener;
            if((listener=this.removedListeners.pollFirst())==null) break;
            int i=this.listeners.size();
            // Walks backwards so removing index i does not shift entries that are still to be
            // checked.
            while(--i>=0){
                WeakReference<C> wref=(this.listeners.get(i));
                if(wref.get()==(listener)) this.listeners.remove(i);
            }
        } while(true);
    }
    
    /**
     * Always runs on the handler thread, so listener and pending lists are touched from one thread
     * only.
     */
    public final void dispatchCallback(final boolean enqueueIfNull, final ServiceCallback<S> callback) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CallbackBroadcaster.this.invokeCallback(callback, enqueueIfNull);
            }
        });
    }

    public final void forEachListener(l_2<? super C, f_2> block) {
        // Removals are applied first so a listener removed before this call is not invoked.
        this.purgeRemovedListeners();
        for (WeakReference<C> weakRef : listeners) {
            C listener = weakRef.get();
            if (listener != null) block.c(listener);
        }
    }

    /**
     * With no service, the callback is queued only when enqueueIfNull is true; otherwise it is
     * dropped. Any throw from the callback is printed and swallowed.
     */
    public final void invokeCallback(ServiceCallback<S> callback, boolean enqueueIfNull){
        S s = this.serviceProvider.b();
        if(s==null){
            if(enqueueIfNull)this.pendingCallbacks.add(callback);
            return;
        }
        try {
            callback.onService(s);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
