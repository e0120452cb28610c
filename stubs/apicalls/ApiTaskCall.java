// Stand-in for the Play services TaskApiCall (with its Builder).
package apicalls;

import feature.ApiFeature;

public class ApiTaskCall {
    public final ApiFeature[] features;
    public final boolean autoResolveMissingFeatures;
    public final Object remoteCall;

    public ApiTaskCall(Builder builder) {
        features = builder.features;
        autoResolveMissingFeatures = builder.autoResolveMissingFeatures;
        remoteCall = builder.remoteCall;
    }

    public static final class Builder {
        public ApiFeature[] features;
        public boolean autoResolveMissingFeatures;
        public Object remoteCall;

        /**
         * Unlike TaskApiCall, this accepts a null remoteCall.
         */
        public ApiTaskCall build() {
            return new ApiTaskCall(this);
        }
    }
}
