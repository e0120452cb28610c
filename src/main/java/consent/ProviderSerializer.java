/*
 * A Kotlin function object that turns each available ProviderItem into JSON. It is used by
 * JsonUtils.writeList when ConsentState.toJson writes the providers array.
 */
package consent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderSerializer extends Lambda implements Function1 {

    public static final ProviderSerializer SERIALIZER = new ProviderSerializer();

    public ProviderSerializer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ProviderItem providerItem = (ProviderItem)obj;
        Intrinsics.checkNotNullParameter(providerItem, "it");
        return providerItem.toJson();
    }
}
