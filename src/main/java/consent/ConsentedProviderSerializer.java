package consent;

import collections.FunctionBase;

import functions.UnaryFunction;

import intrinsics.KotlinIntrinsics;

/**
 * Element mapper for JsonUtils.writeList that writes each consented provider with
 * ProviderItem.toJson.
 */
public final class ConsentedProviderSerializer extends FunctionBase implements UnaryFunction {
    public static final ConsentedProviderSerializer SERIALIZER = new ConsentedProviderSerializer();

    public ConsentedProviderSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ProviderItem providerItem = (ProviderItem)obj;
        KotlinIntrinsics.checkNotNullParameter(providerItem, "it");
        return providerItem.toJson();
    }
}
