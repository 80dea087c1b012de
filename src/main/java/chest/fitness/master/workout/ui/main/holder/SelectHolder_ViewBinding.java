/*
 * Finds the four views of a SelectHolder by id in the source view, checking each one's type, and
 * assigns them to the holder; unbind drops those references and can run only once.
 */
package chest.fitness.master.workout.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class SelectHolder_ViewBinding implements Unbinder {
  private SelectHolder target;

  @UiThread
  public SelectHolder_ViewBinding(SelectHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so a layout lacking one of these views fails
    // when the holder is bound, not later when a field is used.
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.select_bg_img, "field 'mBgImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'mTitleTv'", TextView.class);
    target.mLevelImg = Utils.findRequiredViewAsType(source, R.id.select_level_img, "field 'mLevelImg'", ImageView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.select_state_tv, "field 'mStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHolder target = this.target;
    // Guards against a repeat call, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImg = null;
    target.mTitleTv = null;
    target.mLevelImg = null;
    target.mStateTv = null;
  }
}
