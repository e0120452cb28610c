/*
 * Second hop of callback registration. When run from the data queue, it does not call the function
 * itself but posts it to the main handler, so the registration work executes there.
 */
package app.playback;

import kotlin.jvm.functions.Function0;

public final class PostCallbackTask implements Runnable
{
    public final RemotePlayerStub stub;
    public final Function0 callback;
    
    public PostCallbackTask(final RemotePlayerStub stub, final Function0 callback) {
        this.stub = stub;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        this.stub.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                PostCallbackTask.this.callback.invoke();
            }
        });
    }
}
