// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad web view as the JS engine calls it.
package e3;

import org.json.JSONObject;

public interface cv {
    void B(String functionName, JSONObject request);
}
