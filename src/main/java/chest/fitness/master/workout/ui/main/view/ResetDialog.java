/*
 * Dialog with a title, a hint and two buttons, whose texts can be replaced through the title,
 * hint, cancelText and okText fields. onViewCreated copies each non-empty one onto its TextView
 * and otherwise keeps the text from the layout. Either button leads to onClickBtn, which dismisses
 * the dialog.
 */
package chest.fitness.master.workout.ui.main.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

/**
 * 休息的dialog
 */
public class ResetDialog extends BaseDialog {

  private OnResetListener listener;
  private String hint;
  private String title;
  private String cancelText;
  private String okText;

  public interface OnResetListener {
  }

  @Override
  public final int getLayoutId() {
    return R.layout.widget_dialog_rest;
  }

  @BindView(R.id.tv_title)
  TextView mTitleTv;

  @BindView(R.id.tv_hint)
  TextView mHintTv;

  @BindView(R.id.tv_cancel)
  TextView mCancelTv;

  @BindView(R.id.tv_yes)
  TextView mOkTv;

  @OnClick({R.id.tv_cancel, R.id.tv_yes})
  public void onClickBtn(View view) {
    // Dismisses before checking the listener, so the dialog closes on either button whether or not
    // a listener is set.
    dismiss();
    if (listener != null) {
      switch (view.getId()) {

      }
    }
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Null and empty strings both count as unset here and leave the text from widget_dialog_rest
    // in place; the same test applies to the three texts below.
    if (!TextUtils.isEmpty(title)) {
      mTitleTv.setText(title);
    }

    if (!TextUtils.isEmpty(hint)) {
      mHintTv.setText(hint);
    }

    if (!TextUtils.isEmpty(cancelText)) {
      mCancelTv.setText(cancelText);
    }


    if (!TextUtils.isEmpty(okText)) {
      mOkTv.setText(okText);
    }
  }
}
