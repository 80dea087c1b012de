/*
 * A confirmation-style dialog with a message and two buttons, each shown only when its text is
 * set. Callers create it with newInstance, which stores the FragmentManager, then fill the public
 * text and listener fields and call show, which returns the same dialog so the calls can chain.
 * The fields are read once in onViewCreated, so setting them after the view exists changes nothing
 * on screen. Either button runs its listener, if there is one, and then dismisses.
 */
package chest.fitness.master.workout.ui.setting.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

public class TTSDialog extends BaseDialog {

    @BindView(R.id.personal_dialog_msg)
    TextView mContentTv;
    @BindView(R.id.personal_dialog_ok)
    TextView mOkTv;
    @BindView(R.id.personal_dialog_cancel)
    TextView mCancelTv;

    /**
     * Both listeners are optional; a null one just lets its button close the dialog.
     */
    public DialogButtonListener cancelListener;
    public DialogButtonListener okListener;
    public String             cancelText;
    public String             okText;
    public String             contentText;

    public static TTSDialog newInstance(FragmentManager manager) {
        TTSDialog dialog = new TTSDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override public final int getLayoutId() {
        return R.layout.widget_dialog_content_tts;
    }

    public final TTSDialog show() {
        this.showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.personal_dialog_cancel) public void onCancel() {
        if (cancelListener != null) {
            cancelListener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.personal_dialog_ok) public void onOK() {
        if (okListener != null) {
            okListener.onConfirm();
        }
        dismiss();
    }

    /**
     * An empty or null text hides its view with GONE, so a dialog given only okText shows a single
     * button.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(contentText)) {
            mContentTv.setText(contentText);
        } else {
            mContentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(okText)) {
            mOkTv.setText(okText);
        } else {
            mOkTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTv.setText(cancelText);
        } else {
            mCancelTv.setVisibility(View.GONE);
        }
    }

    public interface DialogButtonListener {
        void onConfirm();
    }
}
