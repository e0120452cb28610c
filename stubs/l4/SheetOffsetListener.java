// Stand-in for the bottom sheet's shape interpolation target (Material's MaterialShapeDrawable.setInterpolation).
package l4;

public interface SheetOffsetListener {
    void onOffsetChanged(float value);
}
