/*
 * Runnable that applies the owner's queued listener removals by calling purgeRemovedListeners when
 * it runs.
 */
package app.servicebridge;

public final class ClearListenersTask implements Runnable {
    public final CallbackBroadcaster owner;
    
    @Override
    public final void run() {
        this.owner.purgeRemovedListeners();
    }
    
    public ClearListenersTask(CallbackBroadcaster owner) {
        this.owner=owner;
    }
}
