// Stand-in for the Play services GoogleApi; no Play services here, so a call is never run.
package gmsapi;

import android.content.Context;

import apicalls.ApiTaskCall;
import tasks.PendingTask;

public class ApiClient<O> {
    public final Context context;
    public final ApiSpec<O> api;

    public ApiClient(Context context, ApiSpec<O> api, O options, CallSettings settings) {
        this.context = context;
        this.api = api;
    }

    public final <T> PendingTask<T> execute(int method, ApiTaskCall call) {
        return new PendingTask<>();
    }

    public static final class CallSettings {
        public static final CallSettings DEFAULT = new CallSettings();
    }
}
