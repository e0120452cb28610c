/*
 * A Kotlin function object that turns one JSON entry of the consented_providers array into a
 * ProviderItem. It is passed to JsonUtils.parseList when ConsentState is read back.
 */
package consent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ConsentedProviderParser extends Lambda implements Function1 {

    public static final ConsentedProviderParser PARSER = new ConsentedProviderParser();

    public ConsentedProviderParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JSONObject jsonObject = (JSONObject)obj;
        Intrinsics.checkNotNullParameter(jsonObject, "it");
        return new ProviderItem(jsonObject);
    }
}
