// Stand-in for the Google Mobile Ads SDK's AppEventListener.
package appevents;

public interface AppEventHandler {
    void onAppEvent(String name, String data);
}
