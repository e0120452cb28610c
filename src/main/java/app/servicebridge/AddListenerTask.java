/*
 * Registers a listener with a CallbackBroadcaster by adding a weak reference to its listener list,
 * after first removing entries whose referents have been collected.
 */
package app.servicebridge;

import java.lang.ref.WeakReference;

public final class AddListenerTask implements Runnable {
    
    public final CallbackBroadcaster owner;
    public final Object listener;
    
    @Override
    public final void run() {
        int i = this.owner.listeners.size();
        // Walks backwards so removing an index never shifts entries not yet checked.
        while(--i>=0){
            WeakReference<?> wref = (WeakReference<?>)(this.owner.listeners.get(i));
            if(wref.get()==null) this.owner.listeners.remove(i);
        }
        this.owner.listeners.add(new WeakReference<Object>(listener));
    }
    
    public AddListenerTask(CallbackBroadcaster owner, Object listener) {
        this.owner=owner;
        this.listener=listener;
    }
}
