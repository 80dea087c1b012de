/*
 * Hosts the health data screen. initViews places a HealthFragment in the content frame with fade
 * animations, and the toolbar's up button runs the same back path as the hardware key. On back,
 * the ad guard may take the press. Otherwise any GuideState stored in the intent under
 * COMPLETE_COURSE is posted on the event bus, the type that MainActivity's
 * onReceiveCompleteCourseInfo subscribes to, and the activity closes. A FinishEvent also closes
 * it.
 */
package chest.fitness.master.workout.ui.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseActivity;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.ui.health.HealthFragment;
import chest.fitness.master.workout.ui.main.state.GuideState;

import com.adkit.core.exit.AdBackGuard;
import com.squareup.otto.Subscribe;

public class PhysicalActivity extends BaseActivity {

    @BindView(R.id.common_toolbar)
    Toolbar                  mToolbar;
    @BindView(R.id.fl_physical_content)
    FrameLayout              mPhysicalContent;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_physical;
    }

    @Override
    protected final void initViews() {
        setupToolbar(mToolbar, R.string.physical_data);
        setDisplayHomeAsUp(true);
        HealthFragment fragment = new HealthFragment();
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction trans = fm.beginTransaction();
        trans.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out,
                R.anim.anim_fade_in, R.anim.anim_fade_out);
        trans.add(R.id.fl_physical_content, fragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of possibly losing it on restore.
        trans.commitAllowingStateLoss();
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initListeners() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up calls onBackPressed, so it also passes through the ad guard and posts the
                // course state.
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // When AdBackGuard.handleBackPressed returns true, back is consumed and nothing else happens.
        if (AdBackGuard.handleBackPressed(this)) {
            return;
        }
        // The extra is optional; without it nothing is posted.
        GuideState courseInfo = (GuideState) getIntent().getSerializableExtra("COMPLETE_COURSE");
        if (courseInfo != null) {
            // Posted before super.onBackPressed, so the event is sent before this screen closes.
            EventBus.post(courseInfo);
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
