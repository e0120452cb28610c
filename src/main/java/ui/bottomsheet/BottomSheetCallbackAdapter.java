/*
 * Implements Callbacks.BottomSheetListener and only stores the bottom sheet behavior given to its
 * constructor.
 */
package ui.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g4.Callbacks;

public class BottomSheetCallbackAdapter implements Callbacks.BottomSheetListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetCallbackAdapter(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
