package consent;

import collections.FunctionBase;

import functions.UnaryFunction;

import intrinsics.KotlinIntrinsics;

/**
 * Element mapper for JsonUtils.writeList that writes each provider with ProviderItem.toJson.
 */
public final class ProviderSerializer extends FunctionBase implements UnaryFunction {

    public static final ProviderSerializer SERIALIZER = new ProviderSerializer();

    public ProviderSerializer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ProviderItem providerItem = (ProviderItem)obj;
        KotlinIntrinsics.checkNotNullParameter(providerItem, "it");
        return providerItem.toJson();
    }
}
