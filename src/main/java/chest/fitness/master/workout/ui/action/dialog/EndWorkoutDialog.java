/*
 * Shows the end-workout dialog using the layout named by getLayoutId. Its cancel button and its OK
 * button both just dismiss it, so neither choice starts any further work from here.
 */
package chest.fitness.master.workout.ui.action.dialog;

import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

public class EndWorkoutDialog extends BaseDialog
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.widget_dialog_end_workout;
    }


    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel()
    {
        dismiss();
    }

    /**
     * Although it is wired to the OK button, this handler does exactly what onClickCloseCancel
     * does.
     */
    @OnClick(R.id.btn_close_ok)
    public void onClickClose()
    {
        dismiss();
    }
}
