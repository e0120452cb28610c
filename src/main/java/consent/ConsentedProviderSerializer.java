/*
 * A Kotlin function object that turns each consented ProviderItem into its JSON object. It is
 * passed to JsonUtils.writeList when ConsentState.toJson saves the consented list.
 */
package consent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentedProviderSerializer extends Lambda implements Function1 {
    public static final ConsentedProviderSerializer SERIALIZER = new ConsentedProviderSerializer();

    public ConsentedProviderSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ProviderItem providerItem = (ProviderItem)obj;
        Intrinsics.checkNotNullParameter(providerItem, "it");
        return providerItem.toJson();
    }
}
