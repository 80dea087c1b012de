/*
 * Shows the settings screen and routes each tapped row to an action. BaseMvpActivity's hooks
 * supply the layout, the toolbar setup and a RecordDataPresenter. One click handler then sends
 * each row to a feedback call, a store page, a share chooser or another screen. The About Us row
 * also asks the presenter to refresh. setUpdateAvailable, from SwitchContract.View, is the one way
 * back from outside to change what the screen shows.
 */
package chest.fitness.master.workout.ui.setting;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.ui.setting.contract.SwitchContract;
import chest.fitness.master.workout.ui.setting.presenter.RecordDataPresenter;
import chest.fitness.master.workout.util.Analytics;
import chest.fitness.master.workout.util.IntentUtils;

import com.squareup.otto.Subscribe;

/**
 * Settings screen; each row in the layout opens another screen or an external action, and
 * setUpdateAvailable toggles the indicator image bound to iv_new.
 */
public class SettingActivity extends BaseMvpActivity implements SwitchContract.View {

    /**
     * Filled by SettingActivity_ViewBinding before use; it is null again after unbind.
     */
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    /**
     * Shown or removed only by setUpdateAvailable.
     */
    @BindView(R.id.iv_new)
    ImageView mNew;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up by SettingActivity_ViewBinding, or the
        // binding throws when it runs.
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // Uses mToolbar, so the view binding must already have run.
        setupToolbar(mToolbar, R.string.common_setting);
        setDisplayHomeAsUp(true);
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        // OnClick casts this presenter to SwitchContract.RefreshablePresenter, so any replacement
        // must implement that interface or the About Us row throws ClassCastException.
        return new RecordDataPresenter();
    }

    /**
     * These ids must match the listeners that SettingActivity_ViewBinding attaches; clicks reach
     * here through its debounced listeners.
     */
    @OnClick({R.id.ll_feedback, R.id.ll_rate_us, R.id.ll_share, R.id.ll_about_us, R.id.ll_voice_option})
    void OnClick(View v) {
        // The switch has no default branch, so a view id not listed in the annotation does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_feedback:
                Analytics.sendFeedback();
                break;
            case R.id.ll_rate_us:
                // Opens the store listing for the package name written here as a literal, not one
                // read at run time.
                IntentUtils.openAppInStore("chest.fitness.master.workout");
                break;
            case R.id.ll_share:
                // Builds an ACTION_SEND plain-text intent and wraps it in a system chooser titled
                // with the share string, so the user picks the target app.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                Intent chooser = Intent.createChooser(shareIntent, getString(R.string.common_share));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
                break;
            case R.id.ll_about_us:
                // Opens AboutUsActivity with no extras, then triggers the presenter refresh right
                // after the launch call.
                ActivityLauncher.launch(this, AboutUsActivity.class, null);
                ((SwitchContract.RefreshablePresenter) presenter).onRefresh();
                break;
            case R.id.ll_voice_option:
                OptionVoiceActivity.start(this);
                break;
        }
    }

    /**
     * Any FinishEvent posted on the event bus closes this screen, along with every other
     * subscriber that finishes on it.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    public void setUpdateAvailable(boolean updateAvailable) {
        // GONE removes the indicator from layout entirely rather than leaving an empty gap as
        // INVISIBLE would.
        mNew.setVisibility(updateAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
