/*
 * Connects MainActivity's annotated view fields and its onClick handler to views looked up in a
 * root view, and undoes that link in unbind. The constructor finds each required view by id and
 * throws if one is missing or of the wrong type. It then routes nine clickable views to
 * MainActivity.onClick through debouncing listeners. unbind may run only once: it nulls the
 * activity's fields, removes each listener, drops the held views and throws on any later call.
 */
package chest.fitness.master.workout.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also uses null here to detect a repeated call.
     */
    private MainActivity target;

    /**
     * One field per click target, kept so unbind can detach its listener.
     */
    private View view2131755478;
    private View view2131755242;
    private View view2131755482;
    private View view2131755483;
    private View view2131755484;
    private View view2131755486;
    private View view2131755378;
    private View view2131755485;
    private View view2131755487;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup checks the view against the given class, so a view of another type in the
        // layout fails here rather than later.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mDayRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mDayRecycler'", RecyclerView.class);
        target.mLevelBgIv = Utils.findRequiredViewAsType(source, R.id.iv_level_bg_img, "field 'mLevelBgIv'", ImageView.class);
        // mShadow is used as a plain View, so no type check is made.
        target.mShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mShadow'");
        target.mPointImg = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPointImg'", ImageView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
        target.mNewImg = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNewImg'", ImageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
        // All nine listeners forward to the same onClick, which switches on the view id; the
        // debouncing wrapper drops a click that arrives too soon after another.
        view2131755478 = Utils.findRequiredView(source, R.id.iv_sliding_bar_layout, "method 'onClick'");
        view2131755478.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755242 = Utils.findRequiredView(source, R.id.tv_total, "method 'onClick'");
        view2131755242.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755482 = Utils.findRequiredView(source, R.id.tv_workout_record, "method 'onClick'");
        view2131755482.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755483 = Utils.findRequiredView(source, R.id.tv_physical_date, "method 'onClick'");
        view2131755483.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755484 = Utils.findRequiredView(source, R.id.tv_select_plan, "method 'onClick'");
        view2131755484.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755378 = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
        view2131755378.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755485 = Utils.findRequiredView(source, R.id.tv_facebook, "method 'onClick'");
        view2131755485.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755486 = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onClick'");
        view2131755486.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131755487 = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
        view2131755487.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so the guard above trips on every later call.
        this.target = null;

        target.mToolbar = null;
        target.mDayRecycler = null;
        target.mLevelBgIv = null;
        target.mShadow = null;
        target.mPointImg = null;
        target.mBannerLayout = null;
        target.mNewImg = null;
        target.mDrawerLayout = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped; otherwise the views would keep pointing back at the activity.
        view2131755478.setOnClickListener(null);
        view2131755478 = null;
        view2131755242.setOnClickListener(null);
        view2131755242 = null;
        view2131755482.setOnClickListener(null);
        view2131755482 = null;
        view2131755483.setOnClickListener(null);
        view2131755483 = null;
        view2131755484.setOnClickListener(null);
        view2131755484 = null;
        view2131755378.setOnClickListener(null);
        view2131755378 = null;
        view2131755485.setOnClickListener(null);
        view2131755485 = null;
        view2131755486.setOnClickListener(null);
        view2131755486 = null;
        view2131755487.setOnClickListener(null);
        view2131755487 = null;
    }
}
