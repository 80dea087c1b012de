/*
 * Connects a TTSDialog to its inflated views. The constructor looks up the message, OK and cancel
 * views by id, stores them in the dialog's fields, and routes clicks to onOK and onCancel; unbind
 * undoes all of it.
 */
package chest.fitness.master.workout.ui.setting.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class TTSDialog_ViewBinding implements Unbinder {
  private TTSDialog target;

  /**
   * Kept here so unbind can still remove the click listeners after the dialog's own fields are
   * cleared.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public TTSDialog_ViewBinding(final TTSDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.personal_dialog_msg, "field 'mContentTv'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.personal_dialog_ok, "field 'mOkTv' and method 'onOK'");
    target.mOkTv = Utils.castView(view, R.id.personal_dialog_ok, "field 'mOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_dialog_cancel, "field 'mCancelTv' and method 'onCancel'");
    target.mCancelTv = Utils.castView(view, R.id.personal_dialog_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mOkTv = null;
    target.mCancelTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
