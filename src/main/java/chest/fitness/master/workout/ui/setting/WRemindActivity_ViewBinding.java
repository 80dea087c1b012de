/*
 * Binds WRemindActivity's fields to views in its layout and routes clicks to the activity through
 * debounced listeners. The time row goes to onclick and the save button to saveData. The delete
 * icon, the three course labels, the course header and the back control all go to onViewClicked. A
 * view that is both a field and a click target is looked up once and cast into the field. The
 * eight listener views are kept so that unbind can detach them after nulling every bound field,
 * and unbind throws on a second call.
 */
package chest.fitness.master.workout.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.view.SmoothCheckBox;

public class WRemindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private WRemindActivity target;

  /**
   * Each listener view is kept in its own field only so that unbind can remove its click listener.
   */
  private View view2131755271;

  private View view2131755264;

  private View view2131755268;

  private View view2131755269;

  private View view2131755270;

  private View view2131755238;

  private View view2131755265;

  private View view2131755262;

  @UiThread
  public WRemindActivity_ViewBinding(WRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mRepeat'", TextView.class);
    target.mGroupSunday = Utils.findRequiredViewAsType(source, R.id.ll_sunday, "field 'mGroupSunday'", ViewGroup.class);
    target.mGroupMonday = Utils.findRequiredViewAsType(source, R.id.ll_monday, "field 'mGroupMonday'", ViewGroup.class);
    target.mGroupTuesday = Utils.findRequiredViewAsType(source, R.id.ll_tuesday, "field 'mGroupTuesday'", ViewGroup.class);
    target.mGroupWednesday = Utils.findRequiredViewAsType(source, R.id.ll_wednesday, "field 'mGroupWednesday'", ViewGroup.class);
    target.mGroupThursday = Utils.findRequiredViewAsType(source, R.id.ll_thursday, "field 'mGroupThursday'", ViewGroup.class);
    target.mGroupFriday = Utils.findRequiredViewAsType(source, R.id.ll_friday, "field 'mGroupFriday'", ViewGroup.class);
    target.mGroupSaturday = Utils.findRequiredViewAsType(source, R.id.ll_saturday, "field 'mGroupSaturday'", ViewGroup.class);
    target.mFont = Utils.findRequiredViewAsType(source, R.id.fl_font, "field 'mFont'", FrameLayout.class);
    // One lookup serves both the timeGroup field and the click listener; the message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeGroup' and method 'onclick'");
    // castView throws if the found view is not a ViewGroup.
    target.timeGroup = Utils.castView(view, R.id.ll_time, "field 'timeGroup'", ViewGroup.class);
    view2131755271 = view;
    // The debounced listener drops rapid repeat taps, so one tap opens only one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only the check boxes are bound here; their change listeners are attached later in initViews.
    target.mSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'mSunday'", SmoothCheckBox.class);
    target.mMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'mMonday'", SmoothCheckBox.class);
    target.mTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'mTuesday'", SmoothCheckBox.class);
    target.mWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'mWednesday'", SmoothCheckBox.class);
    target.mThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'mThursday'", SmoothCheckBox.class);
    target.mFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'mFriday'", SmoothCheckBox.class);
    target.mSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'mSaturday'", SmoothCheckBox.class);
    // The course name label and the course list are bound as fields so that onViewClicked and
    // hideCourseList can swap their visibility.
    target.mCurrentMovementName = Utils.findRequiredViewAsType(source, R.id.current_movement_name, "field 'mCurrentMovementName'", TextView.class);
    target.mSelectSportsRoot = Utils.findRequiredViewAsType(source, R.id.select_sports_root, "field 'mSelectSportsRoot'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
    // The delete icon is bound both as mDelete, which initViews may hide, and as a click target for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three course labels are bound as fields, whose text initViews sets, and as click targets
    // that reach selectCourse through onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_one_tv, "field 'mOneTv' and method 'onViewClicked'");
    target.mOneTv = Utils.castView(view, R.id.select_one_tv, "field 'mOneTv'", TextView.class);
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_two_tv, "field 'mTwoTv' and method 'onViewClicked'");
    target.mTwoTv = Utils.castView(view, R.id.select_two_tv, "field 'mTwoTv'", TextView.class);
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_three_tv, "field 'mThreeTv' and method 'onViewClicked'");
    target.mThreeTv = Utils.castView(view, R.id.select_three_tv, "field 'mThreeTv'", TextView.class);
    view2131755270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save is bound only as a click target; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveData'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData(p0);
      }
    });
    // The course header toggles the course list through onViewClicked.
    view = Utils.findRequiredView(source, R.id.reminders_for, "method 'onViewClicked'");
    view2131755265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control reaches the finish() call in onViewClicked.
    view = Utils.findRequiredView(source, R.id.training_program_back, "method 'onViewClicked'");
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WRemindActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Every bound field is nulled, including those also used as click targets, so the activity no
    // longer references the layout's views.
    target.mTime = null;
    target.mRepeat = null;
    target.mGroupSunday = null;
    target.mGroupMonday = null;
    target.mGroupTuesday = null;
    target.mGroupWednesday = null;
    target.mGroupThursday = null;
    target.mGroupFriday = null;
    target.mGroupSaturday = null;
    target.mFont = null;
    target.timeGroup = null;
    target.mSunday = null;
    target.mMonday = null;
    target.mTuesday = null;
    target.mWednesday = null;
    target.mThursday = null;
    target.mFriday = null;
    target.mSaturday = null;
    target.mCurrentMovementName = null;
    target.mSelectSportsRoot = null;
    target.mArrow = null;
    target.mDelete = null;
    target.mOneTv = null;
    target.mTwoTv = null;
    target.mThreeTv = null;

    // Each listener is removed before its field is cleared, dropping the anonymous class's
    // reference to the activity.
    view2131755271.setOnClickListener(null);
    view2131755271 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755270.setOnClickListener(null);
    view2131755270 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755265.setOnClickListener(null);
    view2131755265 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
  }
}
