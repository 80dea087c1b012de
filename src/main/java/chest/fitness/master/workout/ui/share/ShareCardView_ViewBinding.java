/*
 * Looks up the four text views of a ShareCardView by id and assigns them to its fields; unbind
 * nulls them again. There are no click listeners, so nothing else needs releasing.
 */
package chest.fitness.master.workout.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ShareCardView_ViewBinding implements Unbinder {
  private ShareCardView target;

  @UiThread
  public ShareCardView_ViewBinding(ShareCardView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout, naming the field in the
    // message.
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_card_title, "field 'mShareTitleTv'", TextView.class);
    target.mShareCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_share_course_name, "field 'mShareCourseNameTv'", TextView.class);
    target.mShareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'mShareTimeTv'", TextView.class);
    target.mShareKcalTv = Utils.findRequiredViewAsType(source, R.id.tv_share_kcal, "field 'mShareKcalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCardView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitleTv = null;
    target.mShareCourseNameTv = null;
    target.mShareTimeTv = null;
    target.mShareKcalTv = null;
  }
}
