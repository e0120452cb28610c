/*
 * Holds a numeric type id. The inner EffectType pairs its own id with a payload JsonCodec and,
 * being non-static, needs an enclosing Declaration.
 */
package app.json;

public abstract class Declaration {
    public final int typeId;

    public final class EffectType<MSG> {
        public final int id;
        public final JsonCodec<MSG> codec;

        public EffectType(int id, JsonCodec<MSG> codec) {
            this.id = id;
            this.codec = codec;
        }
    }

    public Declaration(int typeId) {
        this.typeId = typeId;
    }
}
