/*
 * Shows the installed version name and a second line that setUpdateAvailable switches between an
 * update notice and a latest-version text. The activity only builds and fills views, and the
 * presenter it creates is a UserDataPresenter.
 */
package chest.fitness.master.workout.ui.setting;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.ui.setting.contract.SettingToggleContract;
import chest.fitness.master.workout.ui.setting.presenter.UserDataPresenter;
import chest.fitness.master.workout.util.Analytics;

/**
 * About the app: its version, and whether the stored update config names a newer one.
 */
public class AboutUsActivity extends BaseMvpActivity implements SettingToggleContract.View {

    /**
     * This is looked up in initViews, so setUpdateAvailable relies on initViews having run first.
     */
    private TextView mNewVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new UserDataPresenter();
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.common_toolbar), R.string.about_title);
        setDisplayHomeAsUp(true);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, Analytics.getVersionName(this)));
        mNewVersion = findViewById(R.id.tv_new_version);
    }

    @Override
    public void setUpdateAvailable(boolean flag) {
        // True shows the update dialog's title string and false shows the latest-version string;
        // both are string resources, so the text follows the device language.
        mNewVersion.setText(flag ? R.string.update_dialog_title : R.string.about_latest);
    }
}
