/*
 * Moves AudioPlayerListener callbacks off the caller's thread: each call wraps its arguments in a
 * Runnable posted to the handler, which later invokes the wrapped listener.
 */
package app.audio;

import app.handler.MainTaskHandler;

public final class ThreadSafeListener implements AudioPlayerListener {
    public final MainTaskHandler handler;
    public final AudioPlayerListener listener;

    public ThreadSafeListener(MainTaskHandler handler, AudioPlayerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onPosition(final long positionMs) {
        // Arguments are captured at call time, so each post carries the value from that moment
        // even if newer calls follow before it runs.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPosition(positionMs);
            }
        });
    }

    @Override
    public void onState(final int state) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onState(state);
            }
        });
    }

    @Override
    public void onWorkerChanged(final AudioWorker worker, final boolean isPlaying, final int stateCode) {
        // The worker reference is handed on as is.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWorkerChanged(worker, isPlaying, stateCode);
            }
        });
    }
}
