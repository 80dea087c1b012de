/*
 * Shows an update prompt driven by fields set before display: content, shown as HTML when present,
 * and forced. The update button calls an optional clickListener, then opens the store with
 * updateUrl when it is non-empty, or with the app's own id when it is not. When forced is true,
 * the title changes, the close button is hidden, and a tap on update leaves the dialog showing, so
 * no button in it closes the dialog.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;
import chest.fitness.master.workout.util.IntentUtils;

public class UpdateDialog extends BaseDialog
{

    public String content;
    public View.OnClickListener clickListener;
    public boolean forced;
    public String updateUrl;


    public UpdateDialog()
    {
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.widget_dialog_update;
    }

    /**
     * Sets the inherited cancelable field to false and returns this, so it can be chained before
     * show().
     */
    public final UpdateDialog setNotCancelable()
    {
        cancelable = false;
        return this;
    }

    public final UpdateDialog show()
    {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClose()
    {
        dismiss();
    }


    @OnClick(R.id.tv_dialog_btn)
    public void onUpdate(View source)
    {
        if(clickListener != null)
            clickListener.onClick(source);
        // TextUtils.isEmpty treats null and "" the same way, so an updateUrl that was never set
        // falls back to the app id.
        if(TextUtils.isEmpty(updateUrl))
            IntentUtils.openAppInStore("chest.fitness.master.workout");
        else
            IntentUtils.openAppInStore(updateUrl);
        // A forced update keeps the dialog open
        if(!forced)
            dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // When content is null or empty, the text from the layout stays unchanged.
        if(!TextUtils.isEmpty(content))
            mContentTv.setText(Html.fromHtml(content));
        String title;
        if(forced)
            title = getString(R.string.force_update);
        else
            title = getString(R.string.update_dialog_title);
        mTitleTv.setText(title);
        int closeVisibility;
        // A forced update hides the close button and offers no way out.
        if(forced)
            closeVisibility = View.GONE;
        else
            closeVisibility = View.VISIBLE;
        mCloseImg.setVisibility(closeVisibility);
    }

    /**
     * Assigned by UpdateDialog_ViewBinding and set to null by its unbind. They are left without an
     * access modifier so that class, which sits in the same package, can reach them.
     */
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView mContentTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseImg;
}
