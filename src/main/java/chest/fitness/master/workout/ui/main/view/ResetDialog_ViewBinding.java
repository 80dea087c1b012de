/*
 * Wires a ResetDialog to its layout: it assigns the title and hint TextViews, and for the cancel
 * and ok buttons it both assigns the field and routes clicks to onClickBtn. The two button views
 * are kept in fields so that unbind can remove their click listeners as well as clear the dialog's
 * references.
 */
package chest.fitness.master.workout.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ResetDialog_ViewBinding implements Unbinder {
  private ResetDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public ResetDialog_ViewBinding(final ResetDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintTv'", TextView.class);
    // findRequiredView followed by castView keeps the untyped view so it can take the listener and
    // be saved; the description names both the field and the method for the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickBtn'");
    target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClickBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mOkTv' and method 'onClickBtn'");
    target.mOkTv = Utils.castView(view, R.id.tv_yes, "field 'mOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mHintTv = null;
    target.mCancelTv = null;
    target.mOkTv = null;

    // Removing the listeners stops them from calling back into a dialog whose view fields are
    // already null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
