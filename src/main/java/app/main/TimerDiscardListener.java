/*
 * Click handler that clears the timer by sending -1 to onTimerSet, the value TimerButtons also
 * uses for a zero-length timer.
 */
package app.main;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TimerDiscardListener implements View.OnClickListener {
    public final Function1 onTimerSet;

    @Override
    public final void onClick(View it) {
        this.onTimerSet.invoke(-1L);
    }

    public TimerDiscardListener(Function1 onTimerSet) {
        this.onTimerSet = onTimerSet;
    }
}
