package consent;

import collections.FunctionBase;

import functions.UnaryFunction;

import intrinsics.KotlinIntrinsics;

import org.json.JSONObject;

/**
 * Element mapper for JsonUtils.parseList that turns each "providers" object into a ProviderItem.
 */
public final class ProviderParser extends FunctionBase implements UnaryFunction {

    public static final ProviderParser PARSER = new ProviderParser();

    public ProviderParser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JSONObject jsonObject = (JSONObject)obj;
        KotlinIntrinsics.checkNotNullParameter(jsonObject, "it");
        return new ProviderItem(jsonObject);
    }
}
