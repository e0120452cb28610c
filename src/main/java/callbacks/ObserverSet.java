package callbacks;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function1;

/**
 * Holds observers, either as a concurrent set or as a single callback.
 */
public class ObserverSet {



    /**
     * Volatile, so that a value written on one thread is visible to readers on other threads.
     */
    public volatile Object current;
    // Holds either an observer set or a single callback, depending on the constructor used.
    public final Object listeners;

    public ObserverSet()
    {
        // A copy-on-write set lets observers be added while it is being iterated, without locking.
        this.listeners = new CopyOnWriteArraySet();
    }


    public ObserverSet(Function1 callbackListener){
        this.listeners = callbackListener;
    }

}
