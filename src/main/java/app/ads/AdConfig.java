/*
 * Holds one mutable global ads switch that starts out enabled.
 */
package app.ads;

public final class AdConfig {

    public static boolean enabled = true;
}
