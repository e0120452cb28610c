/*
 * Immutable options copied field by field from a PlaybackOptionsBuilder at construction; later
 * changes to the builder do not affect an options object already built.
 */
package parcelable;

import a2.p_2;

@Deprecated
public final class PlaybackOptions {
    public final boolean enabled;
    public final int limit;
    public final int offset;
    public final boolean strict;
    public final int mode;

    public final p_2 policy;
    public final boolean verbose;

    public PlaybackOptions(PlaybackOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.strict = builder.strict;
        this.mode = builder.mode;
        this.policy = builder.policy;
        this.verbose = builder.verbose;
    }

    public static final class PlaybackOptionsBuilder {
        public boolean enabled;
        public int limit;
        public int mode;

        public p_2 policy;
        public boolean strict;
        public boolean verbose;
        public int offset;

        /**
         * Defaults: disabled, limit -1, offset 0, not strict, mode 1 and not verbose; policy stays
         * null.
         */
        public PlaybackOptionsBuilder() {
            this.enabled = false;
            this.limit = -1;
            this.offset = 0;
            this.strict = false;
            this.mode = 1;

            this.verbose = false;
        }
    }
}
