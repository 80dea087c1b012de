/*
 * Shows an upgrade notice whose title comes from the public title field, which is copied into the
 * view in onViewCreated. create builds an instance holding a fragment manager. Callers then set
 * title and optionally call setCancelable, and show displays the dialog through that manager. The
 * close image only dismisses.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

public class UpgradeDialog extends BaseDialog
{

    public String title;

    public UpgradeDialog()
    {
    }

    /**
     * Makes the dialog without showing it; the caller calls show() on the result.
     */
    public static UpgradeDialog create(FragmentManager fragmentManager)
    {
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.widget_dialog_upgrade;
    }

    /**
     * Sets the inherited cancelable field to true and returns this for chaining.
     */
    public final UpgradeDialog setCancelable()
    {
        cancelable = true;
        return this;
    }

    public final UpgradeDialog show()
    {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.iv_upgrade_close)
    public void onClose()
    {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // The title is copied once, so it has to be set before the view is created, and changes
        // made later do not reach the screen. A null title shows as empty text.
        mTitleTv.setText(title);
    }

    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
}
