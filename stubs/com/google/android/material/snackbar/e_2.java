// Stand-in for Material's obfuscated snackbar internal e_2 (the bar's detach listener), holding its bar as a.
package com.google.android.material.snackbar;

public class e_2 {
    public BaseTransientBottomBar<?> a;
}
