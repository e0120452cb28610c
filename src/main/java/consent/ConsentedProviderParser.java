package consent;

import collections.FunctionBase;

import functions.UnaryFunction;

import intrinsics.KotlinIntrinsics;

import org.json.JSONObject;

/**
 * Element mapper for JsonUtils.parseList that turns each "consented_providers" object into a
 * ProviderItem.
 */
public final class ConsentedProviderParser extends FunctionBase implements UnaryFunction {

    public static final ConsentedProviderParser PARSER = new ConsentedProviderParser();

    public ConsentedProviderParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JSONObject jsonObject = (JSONObject)obj;
        KotlinIntrinsics.checkNotNullParameter(jsonObject, "it");
        return new ProviderItem(jsonObject);
    }
}
