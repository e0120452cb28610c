/*
 * Runs work against a service that may not be bound yet, and keeps a weak list of listeners.
 * dispatchCallback posts each callback to the handler. There, invokeCallback asks serviceProvider
 * for the service and either runs the callback or, when told to, queues it in pendingCallbacks for
 * a later replay. Removals are queued in removedListeners and applied before each forEachListener
 * pass.
 */
package app.servicebridge;

import android.os.Handler;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CallbackBroadcaster<S extends IInterface,C,L> {

    public final Handler handler;
    public final Function0<? extends S> serviceProvider;
    public final ArrayList<WeakReference<C>> listeners;
    public final LinkedList<C> removedListeners;
    /**
     * Not final: the replay swaps in a new list before running the old one, so callbacks queued
     * again land in the fresh list.
     */
    public LinkedList<ServiceCallback<S>> pendingCallbacks;

    public CallbackBroadcaster(Handler handler,Function0<? extends S> serviceProvider){
        this.handler=handler;
        this.serviceProvider=serviceProvider;
        this.listeners=new ArrayList<>();
        this.removedListeners=new LinkedList<>();
        this.pendingCallbacks=new LinkedList<>();
    }

    public abstract void onBind();
    /**
     * Called when the owner stops connecting for good; drops what was waiting for the service.
     */
    public abstract void clear();

    public final void purgeRemovedListeners(){
        do {
            C listener;
            if((listener=this.removedListeners.pollFirst())==null) break;
            int i=this.listeners.size();
            while(--i>=0){
                WeakReference<C> wref=(this.listeners.get(i));
                // Matches by identity, removing every entry that refers to the queued listener.
                if(wref.get()==(listener)) this.listeners.remove(i);
            }
        } while(true);
    }
    
    public final void dispatchCallback(final boolean enqueueIfNull, final ServiceCallback<S> callback) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CallbackBroadcaster.this.invokeCallback(callback, enqueueIfNull);
            }
        });
    }

    public final void forEachListener(Function1<? super C, Unit> block) {
        this.purgeRemovedListeners();
        for (WeakReference<C> weakRef : listeners) {
            C listener = weakRef.get();
            if (listener != null) block.invoke(listener);
        }
    }

    public final void invokeCallback(ServiceCallback<S> callback, boolean enqueueIfNull){
        S s = this.serviceProvider.invoke();
        // With no service, the callback is dropped unless enqueueIfNull is set.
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
