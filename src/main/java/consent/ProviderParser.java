/*
 * A Kotlin function object that turns one entry of the providers JSON array into a ProviderItem.
 * It is used by JsonUtils.parseList when ConsentState is loaded.
 */
package consent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ProviderParser extends Lambda implements Function1 {

    public static final ProviderParser PARSER = new ProviderParser();

    public ProviderParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JSONObject jsonObject = (JSONObject)obj;
        Intrinsics.checkNotNullParameter(jsonObject, "it");
        return new ProviderItem(jsonObject);
    }
}
