/*
 * Holds six settings copied once from a mutable Builder into final fields, so later edits to the
 * Builder do not change an AppConfig already built.
 */
package app.config;

import a2.p_2;

public final class AppConfig
{
    public final boolean enabled;

    public final int offset;

    public final boolean sticky;

    public final int duration;

    public final p_2 interpolator;

    public final boolean visible;

    public AppConfig(Builder builder)
    {
        enabled = builder.enabled;
        offset = builder.offset;
        sticky = builder.sticky;
        duration = builder.duration;
        interpolator = builder.interpolator;
        visible = builder.visible;
    }

    /**
     * Starts with everything off, offset 0, duration 1 and no interpolator until one is assigned.
     */
    public static final class Builder
    {
        public boolean enabled = false;
        public int offset = 0;
        public boolean sticky = false;
        public int duration = 1;
        public p_2 interpolator;
        public boolean visible = false;
    }
}
