/*
 * Shows the activity_start_up layout while StartUpPresenter runs and, depending on the open-app ad
 * frequency, loads and shows an interstitial. loadSplashAd and finishSplash are the SplashView
 * side that the presenter drives. The ad callbacks report back through onAdFinished or
 * onAdSkipped. The ad object is created in initData and released in onDestroy, and resetFlags
 * calls register(this) as well as clearing the base flags.
 */
package chest.fitness.master.workout.ui.splash;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.InterstitialAd;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.ui.splash.contract.SplashContract;
import chest.fitness.master.workout.ui.splash.presenter.StartUpPresenter;

import com.squareup.otto.Subscribe;

/**
 * Start-up screen that may show an interstitial ad on app open. It closes when the presenter's
 * timer ends, when the ad closes, or when a FinishEvent arrives.
 */
public class StartUpActivity extends BaseMvpActivity implements SplashContract.SplashView {
    @BindView(R.id.splash_layout)
    RelativeLayout mSplashLayout;
    /**
     * Created in initData from the openapp_inter string array and set to null in onDestroy, which
     * is why the callbacks check it before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * Only ever true here, so back presses always reach the default handling.
     */
    private boolean allowBack = true;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_start_up;
    }

    @Override
    protected final void initData() {
        super.initData();
        interstitialAd = new InterstitialAd(this, getResources().getStringArray(R.array.openapp_inter));
    }

    @Override
    protected final void resetFlags() {
        register(this);
        isPrepared = false;
        isLoaded = false;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new StartUpPresenter();
    }

    @Override
    public final void finishSplash() {
        finish();
    }

    @Override
    public final void loadSplashAd() {
        // The ad is attempted only when isWithinChance accepts openappFrequency from the app's ad
        // config; otherwise the presenter is told the ad was skipped.
        if (AdsConfigModel.isWithinChance(ChestApplication.getAdConfig().openappFrequency)) {
            interstitialAd.load(new PlaybackListener() {
                @Override
                public final void onAdLoaded() {
                    // The presenter hears that the ad finished before the ad is shown. A null
                    // presenter skips only that call, not the show.
                    if (StartUpActivity.this.presenter != null) {
                        ((SplashContract.Presenter) StartUpActivity.this.presenter)
                                .onAdFinished();
                    }

                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }

                @Override
                public final void onAdClosed() {
                    if (StartUpActivity.this.presenter != null) {
                        // Closing the ad finishes the screen, but only while a presenter is still
                        // set.
                        finish();
                    }
                }

                @Override
                public final void onAdFailed() {
                    // A failed load is reported like a finished ad, and the screen closes at once.
                    if (StartUpActivity.this.presenter != null) {
                        ((SplashContract.Presenter) StartUpActivity.this.presenter)
                                .onAdFinished();
                        finish();
                    }
                }
            });
        } else {
            if (presenter != null) {
                ((SplashContract.Presenter) presenter).onAdSkipped();
            }
        }
        // These two calls run whether or not the splash ad was attempted.
        ChestApplication.loadInterstitial();
        AdsConfigModel.isWithinChance(ChestApplication.getAdConfig().shuffleFrequency);
    }

    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field makes a late onAdLoaded skip show() on a destroyed ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        // Any FinishEvent delivered to this subscriber closes the screen.
        finish();
    }
}
