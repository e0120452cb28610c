/*
 * Dialog button handler that converts the hours, minutes and seconds pickers into one millisecond
 * total and passes it to the callback.
 */
package app.main;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimerSetListener implements DialogInterface.OnClickListener {
    public final NumberPicker secondsPicker;
    public final NumberPicker minutesPicker;
    public final NumberPicker hoursPicker;
    public final Function1 callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Long millis;
        try {
            NumberPicker picker = this.secondsPicker;
            Intrinsics.checkNotNullExpressionValue(picker, "secondsPicker");
            long seconds = (long)picker.getValue();
            picker = this.minutesPicker;
            Intrinsics.checkNotNullExpressionValue(picker, "minutesPicker");
            long minutes = (long)picker.getValue();
            picker = this.hoursPicker;
            Intrinsics.checkNotNullExpressionValue(picker, "hoursPicker");
            long hours = (long)picker.getValue();
            // hours × 3,600,000 + minutes × 60,000 + seconds × 1,000, floored at zero: 1 h 30 min
            // 15 s gives 3,600,000 + 1,800,000 + 15,000 = 5,415,000.
            long total = Math.max(hours * (long)1000 * (long)60 * (long)60 + (minutes * (long)1000 * (long)60 + seconds * (long)1000), (long)0);
            millis = total;
        } catch (Throwable e) {
            // If reading a picker fails, the error is printed and the callback is not called.
            e.printStackTrace();
            millis = null;
        }

        if (millis != null) {
            long value = (long)millis;
            // All-zero pickers still send 0 here; any rule that turns zero into no timer belongs
            // to the callback.
            callback.invoke(value);
        }

    }

    public TimerSetListener(NumberPicker secondsPicker, NumberPicker minutesPicker, NumberPicker hoursPicker, Function1 callback) {
        this.secondsPicker = secondsPicker;
        this.minutesPicker = minutesPicker;
        this.hoursPicker = hoursPicker;
        this.callback = callback;
    }
}
