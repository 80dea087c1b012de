/*
 * Connects SettingActivity to its layout. The constructor stores the toolbar and the indicator
 * image in the activity's fields and gives each of the five rows a debounced listener that
 * forwards to the activity's OnClick. Each row view is kept in its own field so that unbind can
 * detach its listener. unbind clears the activity fields and listeners and may run only once per
 * binding.
 */
package chest.fitness.master.workout.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SettingActivity target;

  /**
   * The row views are kept only so that unbind can remove the listeners set in the constructor.
   */
  private View view2131755245;

  private View view2131755249;

  private View view2131755247;

  private View view2131755248;

  private View view2131755246;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNew'", ImageView.class);
    // The local view is reused for each row; only the per-row field keeps the reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'OnClick'");
    view2131755245 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot trigger OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "method 'OnClick'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
    view2131755247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'OnClick'");
    view2131755248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_option, "method 'OnClick'");
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's fields releases its references to the layout's views.
    target.mToolbar = null;
    target.mNew = null;

    // Removing each listener drops the anonymous class's reference to the activity, then the view
    // field itself is cleared.
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
  }
}
