/*
 * First hop of callback registration, run on the main handler. It wraps a RegisterCallbackTask in
 * a PostCallbackTask and appends it to the data handler's task queue, so registration passes
 * through that queue before returning to the main handler.
 */
package app.playback;

import app.client.ServiceClient;
import kotlin.jvm.functions.Function0;
import app.queue.DataTaskHandler;
import app.queue.TaskQueue;
import ipc.audioservice.ServiceCallback;

import java.util.concurrent.locks.Lock;

public final class RegisterConnectionTask implements Runnable
{
    public final RemotePlayerStub stub;
    public final ServiceCallback callback;
    public final ServiceClient client;
    
    public RegisterConnectionTask(final RemotePlayerStub stub, final ServiceCallback callback, final ServiceClient client) {
        this.stub = stub;
        this.callback = callback;
        this.client = client;
    }
    
    @Override
    public final void run() {
        final RemotePlayerStub stub = this.stub;
        final Function0 actionFunction = new RegisterCallbackTask(this);
        final DataTaskHandler dataHandler = stub.dataHandler;
        final PostCallbackTask postTask = new PostCallbackTask(stub, actionFunction);
        final TaskQueue queue = dataHandler.queue;
        final Lock lock = queue.lock;
        lock.lock();
        try {
            // The append happens under the queue lock without the 128-task wait of
            // postToDataQueue, and signalAll wakes every thread waiting on the queue's changed
            // condition.
            queue.tasks.add(postTask);
            queue.changed.signalAll();
        }
        finally {
            lock.unlock();
        }
    }
}
