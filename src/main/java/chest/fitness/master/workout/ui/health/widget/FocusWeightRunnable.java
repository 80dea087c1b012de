/*
 * Gives the dialog's weight field focus, including in touch mode, asks for the soft keyboard and
 * clears the weight error text; whoever runs it decides when.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.view.inputmethod.InputMethodManager;

final class FocusWeightRunnable implements Runnable {
    private final AddWeightDiaLog dialog;

    FocusWeightRunnable(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.mWeight.setFocusable(true);
        dialog.mWeight.setFocusableInTouchMode(true);
        dialog.mWeight.requestFocus();
        dialog.inputMethod.showSoftInput(dialog.mWeight, InputMethodManager.SHOW_IMPLICIT);
        dialog.weightError.setText(null);
    }
}
