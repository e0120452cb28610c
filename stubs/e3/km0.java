// Stand-in for an obfuscated Google Mobile Ads SDK internal: the JS engine (i holds its response listeners).
package e3;

import org.json.JSONObject;

import com.google.android.gms.internal.ads.p0_2;

public abstract class km0 {
    public p0_2 i;

    public abstract db1 a(String functionName, JSONObject args);
}
