/*
 * Shows a rating prompt with five star images and one other image. The first three stars count as
 * feedback, while the last two stars and the image open the app's store page. Both paths pass the
 * tapped view to an optional clickListener, dismiss the dialog, and set a CLICK_RATE flag in
 * preferences. Every dismissal, whatever its cause, stores the close time and increases a show
 * counter.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;
import chest.fitness.master.workout.util.Analytics;
import chest.fitness.master.workout.util.IntentUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;

public class RateDialog extends BaseDialog
{

    public RateDialog()
    {
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.widget_dialog_rate;
    }

    /**
     * Shows the dialog through the fragmentManager field inherited from BaseDialog and returns
     * this, so the call can follow other setup in a chain.
     */
    public final RateDialog show()
    {
        showDialog(fragmentManager);
        return this;
    }


    @OnClick({
        R.id.rate_dialog_star_one_img, R.id.rate_dialog_star_two_img, R.id.rate_dialog_star_three_img
    })
    public void onClickFeedback(View source)
    {
        // A caller hook that receives the tapped star, so it can tell which one was chosen. When
        // it is null, the code skips it.
        if(clickListener != null)
            clickListener.onClick(source);
        dismiss();
        Analytics.sendFeedback();
        // The flag is written on both the feedback path and the rate path, so a tap on any star
        // marks the prompt as answered.
        PreferenceHelper.getInstance().putBoolean("CLICK_RATE", true);
    }

    @OnClick({
        R.id.rate_dialog_star_four_img, R.id.rate_dialog_star_five_img, R.id.rate_dialog_svg_img
    })
    public void onClickRate(View source)
    {
        if(clickListener != null)
            clickListener.onClick(source);
        dismiss();
        IntentUtils.openAppInStore("chest.fitness.master.workout");
        PreferenceHelper.getInstance().putBoolean("CLICK_RATE", true);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        super.onDismiss(dialogInterface);
        Logger.logDebugPair("RateDialog", "=============onDismiss=============>>>1:");
        // This runs on every dismissal, including those that star taps cause. With a default of 0,
        // the first close stores RATE_SHOW_NUM as 1.
        PreferenceHelper.getInstance().putLong("RATE_CLOSE_TIME", System.currentTimeMillis());
        int showCount = PreferenceHelper.getInstance().getInt("RATE_SHOW_NUM", 0);
        PreferenceHelper.getInstance().putInt("RATE_SHOW_NUM", showCount + 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle)
    {
        super.onViewCreated(view, bundle);
    }

    public View.OnClickListener clickListener;
}
