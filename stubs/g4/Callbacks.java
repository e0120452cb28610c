// Stand-in for Material's bottom sheet callback holder.
package g4;

public final class Callbacks {
    public interface BottomSheetListener {
    }
}
