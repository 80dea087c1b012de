/*
 * Shows the user's level and experience and a new-version badge, links to the records and about
 * screens, and embeds TrainFragment below them. initViews asks the presenter for the user once;
 * onRefresh asks again and also checks for an update. The update answer sets the badge through
 * setUpdateAvailable.
 */
package chest.fitness.master.workout.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.ui.action.TrainFragment;
import chest.fitness.master.workout.ui.setting.contract.ProfileContract;
import chest.fitness.master.workout.ui.setting.presenter.UserInfoPresenter;

/**
 * The user's level and experience, a row to the experience records, About us with the
 * new-version badge, and the training overview (TrainFragment) below them.
 */
public class ProfileActivity extends BaseMvpActivity implements ProfileContract.View, View.OnClickListener {

    private TextView mLevel;
    private TextView mGrowth;
    private View mNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.common_toolbar), R.string.profile_title);
        setDisplayHomeAsUp(true);
        mLevel = findViewById(R.id.tv_level);
        mGrowth = findViewById(R.id.tv_growth);
        mNew = findViewById(R.id.iv_new);
        findViewById(R.id.ll_growth_record).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        ((ProfileContract.RefreshablePresenter) presenter).onRefresh();
        // commitAllowingStateLoss does not throw when the activity state is already saved; the
        // added fragment may then be missing after a restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_profile_content, new TrainFragment()).commitAllowingStateLoss();
    }

    /** Back from another screen: the user and the badge are read again. */
    @Override
    public void onRefresh() {
        ((ProfileContract.RefreshablePresenter) presenter).onRefresh();
        ((ProfileContract.RefreshablePresenter) presenter).checkUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_growth_record:
                ActivityLauncher.launch(this, GrowthRecordingActivity.class, null);
                break;
            case R.id.ll_about_us:
                ActivityLauncher.launch(this, AboutUsActivity.class, null);
                break;
        }
    }

    @Override
    public void showUser(FitnessUser fitnessUser) {
        // A null user leaves the texts shown before unchanged.
        if (fitnessUser == null) {
            return;
        }
        // Both values go through format strings, so their wording and placement come from the
        // resources.
        mLevel.setText(getString(R.string.profile_level, fitnessUser.getLevel()));
        mGrowth.setText(getString(R.string.profile_growth, fitnessUser.getGrowth()));
    }

    @Override
    public void setUpdateAvailable(boolean flag) {
        // GONE rather than INVISIBLE, so the badge takes no space when no update is known.
        mNew.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
