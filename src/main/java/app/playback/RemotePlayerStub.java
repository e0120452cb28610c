/*
 * Implements the audio service's binder interface. Each incoming call (sync, seek, play state,
 * payload or callback registration) is wrapped in a Runnable and handed to postToDataQueue. That
 * method holds callers back while the data queue is large and then posts the work to the main
 * handler, so the player work for every call runs from there. Registration continues through
 * RegisterConnectionTask, PostCallbackTask and RegisterCallbackTask.
 */
package app.playback;

import android.util.Log;

import app.audio.AudioController;
import app.audio.PayloadTask;
import app.audio.SeekableAudioWorker;
import app.audio.WorkerProvider;
import app.client.ServiceClient;
import app.connections.ActiveConnectionsTracker;
import app.handler.MainTaskHandler;
import app.queue.DataTaskHandler;
import app.queue.TaskQueue;
import ipc.audioservice.AudioService;
import ipc.audioservice.ServiceCallback;

import java.util.concurrent.locks.Lock;

public final class RemotePlayerStub extends AudioService.AudioServiceStub
{
    public final DataTaskHandler dataHandler;
    public final MainTaskHandler mainHandler;
    public final ActiveConnectionsTracker<ServiceCallback> connectionTracker;
    public final AudioController player;
    
    public RemotePlayerStub(final MainTaskHandler mainHandler, final DataTaskHandler dataHandler, final ActiveConnectionsTracker<ServiceCallback> connectionTracker, final AudioController player) {
        this.mainHandler = mainHandler;
        this.dataHandler = dataHandler;
        this.connectionTracker = connectionTracker;
        this.player = player;
    }
    
    // Waits while the data queue holds more than 128 tasks, then posts to the main handler.
    public final void postToDataQueue(final Runnable runnable) {
        // The queue's size is only read here; the runnable itself goes to the main handler, not
        // into this queue.
        final TaskQueue queue = this.dataHandler.queue;
        final Lock lock = queue.lock;
        lock.lock();
        try {
            if (queue.tasks.size() > 128) {
                // Example: with 129 tasks queued, the caller blocks on the changed condition until
                // the size falls to 128 or the queue stops running; with 128 tasks it continues at
                // once. An interrupt is logged and the wait resumes while both conditions still
                // hold.
                while (queue.running.get() && queue.tasks.size() > 128) {
                    try {
                        queue.changed.await();
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        finally {
            lock.unlock();
        }
        // Posting happens after the lock is released, so the main handler is not called while the
        // queue lock is held.
        this.mainHandler.post(runnable);
    }
    
    @Override
    public void requestSync() {
        this.postToDataQueue(new Runnable() {
            @Override
            public final void run() {
                RemotePlayerStub.this.player.syncState();
            }
        });
    }
    
    @Override
    public void seekTo(final long position) {
        this.postToDataQueue(new Runnable() {
            @Override
            public final void run() {
                final WorkerProvider provider = RemotePlayerStub.this.player.workerProvider;
                final SeekableAudioWorker worker;
                // The worker is read under the provider's monitor, so the null check and the
                // pending-position write are atomic with respect to other code using that monitor;
                // the seek itself runs outside it.
                synchronized (provider) {
                    worker = provider.worker;
                    if (worker == null) {
                        // Without a worker only the position is stored
                        provider.pendingSeekPosition = position;
                        return;
                    }
                }
                worker.seekTo(position);
            }
        });
    }
    
    @Override
    public void registerCallback(final ServiceCallback serviceCallback, final ServiceClient client) {
        // A null callback or client is logged with a stack trace, and the call is otherwise
        // ignored, so nothing is queued.
        if (serviceCallback == null) {
            Log.e("Misc", "should be non-null value", new Exception());
        }
        if (serviceCallback != null) {
            if (client == null) {
                Log.e("Misc", "should be non-null value", new Exception());
            }
            if (client != null) {
                this.postToDataQueue(new RegisterConnectionTask(this, serviceCallback, client));
            }
        }
    }
    
    @Override
    public void setPlaying(final boolean playing) {
        this.postToDataQueue(new Runnable() {
            @Override
            public final void run() {
                if (playing) {
                    RemotePlayerStub.this.player.startPlayer();
                }
                else {
                    RemotePlayerStub.this.player.stopPlayer();
                }
            }
        });
    }
    
    @Override
    public void sendPayload(final int typeId, final int id, final String payload) {
        this.postToDataQueue(new Runnable() {
            @Override
            public final void run() {
                final AudioController player = RemotePlayerStub.this.player;
                String string = payload;
                // A null payload is passed on as an empty string, so PayloadTask always receives a
                // non-null string.
                if (string == null) {
                    string = "";
                }
                player.audioThread.enqueue(new PayloadTask(typeId, id, string));
            }
        });
    }
}
