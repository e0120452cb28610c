/*
 * Helpers for color state lists. a picks a state's color from a list and, on API 21 and above,
 * doubles its alpha up to 255. b replaces a null list with a transparent single-color list and
 * logs a warning when a list's default is transparent on API 22–27. c reports whether a state set
 * has the enabled state plus a focus, press or hover state. The int arrays are state-set
 * constants, and b queries with k.
 */
package j4;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.util.Log;

/**
 * A utility class to manage {@link ColorStateList}s
 */
public class b_2 {

  public static final String l = b_2.class.getSimpleName();

  /**
   * True on API 21 or later. It gates the alpha doubling in a.
   */
  public static final boolean a = Build.VERSION.SDK_INT >= 21;

  public static final int[] b = new int[] {android.R.attr.state_pressed};
  public static final int[] c =
      new int[] {android.R.attr.state_hovered, android.R.attr.state_focused};
  public static final int[] d = new int[] {android.R.attr.state_focused};
  public static final int[] e = new int[] {android.R.attr.state_hovered};
  public static final int[] f =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] g =
      new int[] {
        android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused
      };
  public static final int[] h =
      new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
  public static final int[] i =
      new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
  public static final int[] j = new int[] {android.R.attr.state_selected};
  public static final int[] k =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static int a(ColorStateList list, int[] stateSet) {
    int color = 0;
    // A null list gives 0, which is fully transparent. Otherwise the list's default color is used
    // when no entry matches the state set.
    if (list != null) color = list.getColorForState(stateSet, list.getDefaultColor());

    if (a) {
      // Only the alpha changes. For example, alpha 64 becomes 128, while alpha 200 would be 400
      // and is capped at 255.
      color =
          androidx.core.graphics.ColorUtils.setAlphaComponent(
              color,
              Math.min(Color.alpha(color) * 2, 255));
    }
    return color;
  }

  /** Validates color state list default colors */
  public static ColorStateList b(ColorStateList colorStateList) {
    int sdkVersion = Build.VERSION.SDK_INT;
    if (colorStateList != null) {
      // The warning applies from API 22 through API 27, when the default is transparent but the
      // enabled-and-pressed color is not. The list is returned unchanged either way.
      if (sdkVersion >= VERSION_CODES.LOLLIPOP_MR1
          && sdkVersion <= VERSION_CODES.O_MR1
          && Color.alpha(colorStateList.getDefaultColor()) == 0
          && Color.alpha(colorStateList.getColorForState(k, 0)) != 0) {
        Log.w(
            l,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      return colorStateList;
    }

    return ColorStateList.valueOf(0);
  }

  /** Return true if the state set could be interactive */
  public static boolean c(int[] stateSet) {
    boolean enabledState = false;
    boolean interactiveState = false;
    // Order does not matter. For example, {enabled, pressed} gives true, {pressed} alone gives
    // false, and an empty set gives false.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabledState = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        interactiveState = true;
      }
    }
    return enabledState && interactiveState;
  }
}
