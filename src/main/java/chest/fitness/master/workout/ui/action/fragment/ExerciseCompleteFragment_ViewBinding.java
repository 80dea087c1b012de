/*
 * Binds the fragment's annotated view fields to views in the inflated layout and attaches click
 * listeners that call its click methods; unbind undoes both. The constructor must run on the UI
 * thread once the layout exists, and each listener keeps a reference to the fragment until unbind
 * removes it.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.share.ShareCardView;

/**
 * Keeps the target and each clicked view so unbind can detach exactly the listeners it attached.
 */
public class ExerciseCompleteFragment_ViewBinding implements Unbinder {
  private ExerciseCompleteFragment target;

  private View lightView;

  private View moderateView;

  private View hardView;

  private View currentLayoutView;

  private View shareView;

  private View backView;

  /**
   * Each findRequired lookup throws if the id is missing from the layout or the view has the wrong
   * type, naming the field or method in the message.
   */
  @UiThread
  public ExerciseCompleteFragment_ViewBinding(final ExerciseCompleteFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, which is also stored in its own field for
    // unbind.
    View view;
    target.mCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCompleteTimeTv'", TextView.class);
    target.mCompleteGroupTv = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mCompleteGroupTv'", TextView.class);
    target.mCompleteKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mCompleteKcalTv'", TextView.class);
    target.mShareCardView = Utils.findRequiredViewAsType(source, R.id.share_card, "field 'mShareCardView'", ShareCardView.class);
    target.mCompleteTypeTet = Utils.findRequiredViewAsType(source, R.id.complete_type_tet, "field 'mCompleteTypeTet'", TextView.class);
    target.mCompleteDayTet = Utils.findRequiredViewAsType(source, R.id.complete_day_tet, "field 'mCompleteDayTet'", TextView.class);
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'", RelativeLayout.class);
    target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.reminder_time, "field 'mReminderTime'", TextView.class);
    target.mCompleteReminderSwitch = Utils.findRequiredViewAsType(source, R.id.complete_reminder_switch, "field 'mCompleteReminderSwitch'", SwitchCompat.class);
    target.mCompleteMotionWoman = Utils.findRequiredViewAsType(source, R.id.complete_motion_woman, "field 'mCompleteMotionWoman'", ImageView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    // The three difficulty buttons are both bound fields and click sources, so each one is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.ivLight, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = Utils.castView(view, R.id.ivLight, "field 'mIvLight'", RadioButton.class);
    lightView = view;
    // The debouncing listener passes the clicked view, so onViewClicked can tell the three buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivModerate, "field 'mIvModerate' and method 'onViewClicked'");
    target.mIvModerate = Utils.castView(view, R.id.ivModerate, "field 'mIvModerate'", RadioButton.class);
    moderateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHard, "field 'mIvHard' and method 'onViewClicked'");
    target.mIvHard = Utils.castView(view, R.id.ivHard, "field 'mIvHard'", RadioButton.class);
    hardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout has no field; it exists only to open the weight dialog.
    view = Utils.findRequiredView(source, R.id.complete_current_layout, "method 'onClickCurrentLayout'");
    currentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickCurrentLayout();
      }
    });
    // The toolbar share icon opens the share bottom sheet.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onClickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickShare();
      }
    });
    // The toolbar back icon goes through onClose, the same path the back key takes.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClose();
      }
    });
  }

  /**
   * Fails on a second call, because the target is cleared on the first one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExerciseCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding onto views once they are gone.
    target.mCompleteTimeTv = null;
    target.mCompleteGroupTv = null;
    target.mCompleteKcalTv = null;
    target.mShareCardView = null;
    target.mCompleteTypeTet = null;
    target.mCompleteDayTet = null;
    target.mReminderLayout = null;
    target.mReminderTime = null;
    target.mCompleteReminderSwitch = null;
    target.mCompleteMotionWoman = null;
    target.mBannerLayout = null;
    target.mIvLight = null;
    target.mIvModerate = null;
    target.mIvHard = null;

    // Each stored view drops its listener, so it no longer keeps a reference to the fragment.
    lightView.setOnClickListener(null);
    lightView = null;
    moderateView.setOnClickListener(null);
    moderateView = null;
    hardView.setOnClickListener(null);
    hardView = null;
    currentLayoutView.setOnClickListener(null);
    currentLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
