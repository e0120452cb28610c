/*
 * Drives the timer controls: the timer button opens a dialog of hour, minute and second pickers
 * filled from timerMillis, and saving reports the chosen length to onTimerSet in milliseconds,
 * with zero turned into -1; the discard button reports -1 directly. TimerSetListener converts the
 * pickers to milliseconds, and OnTimePicked applies the zero rule.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.android.material.button.MaterialButton;
import com.galratec.noise.R;

import androidx.appcompat.app.AlertDialog;

import app.time.HoursMinutesSeconds;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.Dimensions;

public final class TimerButtons {
    public final MaterialButton discardButton;
    public final Context context;
    public final MaterialButton timerButton;
    /**
     * -1 means no timer; the constructor sets it, and this class never changes it afterwards.
     */
    public long timerMillis;

    public TimerButtons(View rootView, final Function1<? super Long, Unit> onTimerSet) {
        this.context = rootView.getContext();
        this.timerMillis = -1L;
        MaterialButton button = (MaterialButton)rootView.findViewById(R.id.buttonMainTimer);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Negative values, such as -1 for no timer, open the pickers at zero.
                long currentMillis = Math.max(0L, TimerButtons.this.timerMillis);
                Context ctx = TimerButtons.this.context;
                Intrinsics.checkNotNullExpressionValue(ctx, "context");
                // A zero duration is reported as -1 (no timer)
                final class OnTimePicked extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        long millis = ((Number) o).longValue();
                        onTimerSet.invoke(millis <= 0L ? -1L : millis);
                        return Unit.INSTANCE;
                    }

                    public OnTimePicked() {
                        super(1);
                    }
                }
                OnTimePicked onTimePicked = new OnTimePicked();
                HoursMinutesSeconds time = AppUtils.toHoursMinutesSeconds(currentMillis);
                // Inflated without a parent; the FrameLayout built below gives it room for margins
                // inside the dialog.
                View pickerView = LayoutInflater.from(ctx).inflate(R.layout.dialog_numberpicker, null);
                int margin = Dimensions.dpToPx(ctx, 8);
                FrameLayout layout = new FrameLayout(ctx);
                // The view ids differ from the variable names: seconds use
                // numberPickerMilliseconds, minutes numberPickerSeconds and hours
                // numberPickerMinutes.
                NumberPicker secondsPicker = (NumberPicker) pickerView.findViewById(R.id.numberPickerMilliseconds);
                Intrinsics.checkNotNullExpressionValue(secondsPicker, "secondsPicker");
                long seconds = time.seconds;
                secondsPicker.setMinValue(0);
                // Seconds and minutes share the 0..59 range; hours allow 0..23.
                int maxValue = 59;
                secondsPicker.setMaxValue(maxValue);
                secondsPicker.setValue((int) seconds);
                // With wrapping off, scrolling stops at the range ends instead of jumping from 59
                // to 0.
                secondsPicker.setWrapSelectorWheel(false);
                NumberPicker minutesPicker = (NumberPicker) pickerView.findViewById(R.id.numberPickerSeconds);
                Intrinsics.checkNotNullExpressionValue(minutesPicker, "minutesPicker");
                long minutes = time.minutes;
                minutesPicker.setMinValue(0);
                minutesPicker.setMaxValue(maxValue);
                minutesPicker.setValue((int) minutes);
                minutesPicker.setWrapSelectorWheel(false);
                NumberPicker hoursPicker = (NumberPicker) pickerView.findViewById(R.id.numberPickerMinutes);
                Intrinsics.checkNotNullExpressionValue(hoursPicker, "hoursPicker");
                long hours = time.hours;
                hoursPicker.setMinValue(0);
                hoursPicker.setMaxValue(23);
                hoursPicker.setValue((int) hours);
                hoursPicker.setWrapSelectorWheel(false);
                // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; the 8dp margins set here
                // work because the picker sits inside the FrameLayout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                params.setMargins(margin, margin, margin, margin);
                pickerView.setLayoutParams(params);
                layout.addView(pickerView);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setView(layout);
                // Save reads the pickers in TimerSetListener and passes the total to onTimePicked:
                // 1 h 2 min 3 s gives 3,723,000 ms, while all zeros give 0, which is reported as
                // -1.
                builder.setPositiveButton(R.string.save, new TimerSetListener(secondsPicker, minutesPicker, hoursPicker, onTimePicked));
                // Cancel only closes the dialog; onTimerSet is not called.
                builder.setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE);
                builder.create().show();
            }
        });
        this.timerButton = button;
        button = (MaterialButton)rootView.findViewById(R.id.buttonMainTimerDiscard);
        // Discard reports -1 without opening any dialog.
        button.setOnClickListener(new TimerDiscardListener(onTimerSet));
        this.discardButton = button;
    }

    /**
     * Layout params with a 48dp height and 8dp margins.
     */
    public final LinearLayout.LayoutParams createLayoutParams() {
        Context ctx = this.context;
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        int height = Dimensions.dpToPx(ctx, 48);
        // Width wraps the content, so only the height is fixed.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        ctx = this.context;
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        int margin = Dimensions.dpToPx(ctx, 8);
        int left = margin;
        int top = margin;
        int right = margin;
        int bottom = margin;

        layoutParams.setMargins(left, top, right, bottom);
        return layoutParams;
    }
}
