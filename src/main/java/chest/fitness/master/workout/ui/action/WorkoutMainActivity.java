/*
 * Hosts a running workout. It shows the session's page, owns the banner, pause native, rest native
 * and completion interstitial ads, and binds to PlayerService for music and timing sounds. Other
 * screens reach it through its public fields and methods, such as showPauseNativeAd, the ad layout
 * setters and the closed flags. Bus events drive the rest: end and finish events reset
 * CurrentCourse and WorkoutSession and close the activity, and IntHolder events control the
 * players. Lifecycle methods pause and resume the music, keep the screen on while resumed, and
 * release the service and ads on destroy.
 */
package chest.fitness.master.workout.ui.action;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.adkit.core.exit.AdBackGuard;
import com.squareup.otto.Subscribe;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ads.BannerAd;
import chest.fitness.master.workout.ads.InterstitialAd;
import chest.fitness.master.workout.ads.NativeAd;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.base.BaseActivity;
import chest.fitness.master.workout.data.event.model.IntHolder;
import chest.fitness.master.workout.data.event.model.EndWorkoutEvent;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.repository.SportsActionRepo;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.service.PlayerService;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.NotificationHelper;
import chest.fitness.master.workout.util.PreferenceHelper;

import java.io.IOException;

public class WorkoutMainActivity extends BaseActivity {
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected. It stays null until the
	 * asynchronous bind completes, so each use outside onServiceConnected checks it first.
	 */
	private PlayerService playerService;
	@BindView(R.id.content_layout) FrameLayout mContentLayout;

	public BannerAd bannerAd;
	public NativeAd pauseNativeAd;
	public NativeAd restNativeAd;
	public InterstitialAd completeInterAd;
	public FrameLayout primaryAdLayout;
	public FrameLayout secondaryAdLayout;
	public FrameLayout tertiaryAdLayout;
	/**
	 * These flags are set by the ads' onAdFailed callbacks and after showPauseNativeAd shows the ad.
	 * This class only writes them.
	 */
	public boolean pauseNativeClosed;
	public boolean restNativeClosed;

	@Override protected final int getLayoutId() {
		return R.layout.activity_workout_main;
	}

	@Override protected final void initAds() {
		setupVolumeControl(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		showFragment(WorkoutSession.getInstance().getStateFragment(1), false);
		// The completion interstitial is only created here; this class never loads or shows it.
		completeInterAd = new InterstitialAd(this,
				getResources().getStringArray(R.array.complete_inter));

		pauseNativeAd = new NativeAd(this, getResources().getStringArray(R.array.pause_native));
		// A loaded pause ad is announced on the bus as TYPE_SHOW_NATIVE, and a failed load sets
		// pauseNativeClosed.
		pauseNativeAd.load(new PlaybackListener() {
			@Override public final void onAdLoaded() {
				EventBus.post("TYPE_SHOW_NATIVE");
			}

			@Override public final void onAdClosed() {
			}

			@Override public final void onAdFailed() {
				pauseNativeClosed = true;
			}
		});
		restNativeAd = new NativeAd(this, getResources().getStringArray(R.array.rest_native));
		// The rest ad is never announced when it loads; only a failure is recorded, through
		// restNativeClosed.
		restNativeAd.load(new PlaybackListener() {
			@Override public final void onAdLoaded() {
			}

			@Override public final void onAdClosed() {
			}

			@Override public final void onAdFailed() {
				restNativeClosed = true;
			}
		});

		// The banner is created only when the ads config passes its chance check, so bannerAd can
		// stay null. setPrimaryAdLayout runs only once it is ready or has loaded.
		if (AdsConfigModel.isWithinChance(ChestApplication.getAdConfig().bannertrainingFrequency)) {
			bannerAd = new BannerAd(this, getResources().getStringArray(R.array.all_banner));
			// A loaded banner is announced on the bus as TYPE_SHOW_BANNER.
			bannerAd.load(new PlaybackListener() {
				@Override public final void onAdLoaded() {
					EventBus.post("TYPE_SHOW_BANNER");
				}

				@Override public final void onAdClosed() {
				}

				@Override public final void onAdFailed() {
				}
			});
		}
	}

	@Override protected final void initListeners() {

	}

	/**
	 * Runs the base version first. Then, outside session state 6 and only while a current action
	 * exists, it posts a notification naming that action, and tapping it reopens this activity.
	 */
	@Override public final void showStopNotification() {
		super.showStopNotification();
		if (WorkoutSession.getInstance().state == 6) {
			return;
		}

		SportsAction action = WorkoutSession.getInstance().currentAction;
		if (CommonUtils.isNotNull(action)) {
			String actionText = SportsActionRepo.getActionName(action.getActionId());
			Intent intent = new Intent(this, WorkoutMainActivity.class);
			PendingIntent pIntent =
					PendingIntent.getActivity(this, 1, intent,
							0);
			NotificationHelper.showCustomNotification(this, pIntent,
					getString(R.string.notify_workout_stop_title),
					getString(R.string.notify_workout_stop_text, actionText),
					2, 1);
		}
	}

	/**
	 * Shows the pause ad in the container only when it is ready, then sets pauseNativeClosed. A
	 * not-ready ad leaves the flag unchanged.
	 */
	public final void showPauseNativeAd(ViewGroup container) {
		if (pauseNativeAd.isReady()) {
			pauseNativeAd.show(container);
			pauseNativeClosed = true;
		}
	}

	/**
	 * Receives String events from the bus and only logs them.
	 */
	@Subscribe
	public void receive(String event) {
		Logger.log("closeFlag");
	}

	/**
	 * Both singletons are cleared before finish, so the next workout does not start from this
	 * session's course or state.
	 */
	@Subscribe
	public void onEndWorkoutEvent(EndWorkoutEvent event) {
		CurrentCourse.getInstance().reset();
		WorkoutSession.getInstance().reset();
		finish();
	}

	@Subscribe
	public void onMusicComEvent(IntHolder event) {
		Logger.log("onMusicComEvent", event.value);
		// 0/1 pause/play background music, 2 rewinds it, 3/4 count-up sound, 5/6 timer sound
		// Before the player is bound, or after it is gone, there is nothing to play.
		if (playerService == null) return;
		switch (event.value) {
			case 0: {
				playerService.pause();
				break;
			}
			case 1: {
				playerService.play();
				break;
			}
			case 2: {
				// Stopping, preparing and seeking to 0 leaves the background track at its start.
				// An IOException from prepare is only printed.
				PlayerService service = playerService;
				if (service.backgroundPlayer != null) {
					try {
						service.backgroundPlayer.stop();
						service.backgroundPlayer.prepare();
						service.backgroundPlayer.seekTo(0);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 3: {
				PlayerService service = playerService;
				// The isPlaying check turns a repeated pause or start of the same player into a
				// no-op. Cases 5 and 6 do the same for timerPlayer.
				if (service.timeUpPlayer != null && service.timeUpPlayer.isPlaying()) {
					service.timeUpPlayer.pause();
				}
				break;
			}
			case 4: {
				PlayerService service = playerService;
				if (service.timeUpPlayer != null && !service.timeUpPlayer.isPlaying()) {
					service.timeUpPlayer.start();
				}
				break;
			}
			case 5: {
				PlayerService service = playerService;
				if (service.timerPlayer != null && service.timerPlayer.isPlaying()) {
					service.timerPlayer.pause();
				}
				break;
			}
			case 6: {
				PlayerService service = playerService;
				if (service.timerPlayer != null && !service.timerPlayer.isPlaying()) {
					service.timerPlayer.start();
				}
				break;
			}
		}
	}

	/**
	 * Does the same reset and finish as onEndWorkoutEvent, triggered by a FinishEvent.
	 */
	@Subscribe
	public void onFinishReceive(FinishEvent event) {
		CurrentCourse.getInstance().reset();
		WorkoutSession.getInstance().reset();
		finish();
	}

	/**
	 * BIND_AUTO_CREATE creates the service if needed, but playerService is only set later, when
	 * onServiceConnected runs.
	 */
	@Override protected final void bindPlayerService() {
		Intent service = new Intent(this, PlayerService.class);
		bindService(service, playerConnection, Context.BIND_AUTO_CREATE);
	}

	private ServiceConnection playerConnection = new ServiceConnection() {
		@Override
		public final void onServiceConnected(ComponentName className, IBinder service) {
			// The binder is cast to PlayerBinder, so the service must return that type.
			// MusicStatic defaults to true, so music starts on connection unless that setting is
			// false.
			PlayerService.PlayerBinder binder = (PlayerService.PlayerBinder) service;
			playerService = binder.getService();
			boolean isAuto =
					PreferenceHelper.getInstance().getBoolean("MusicStatic", true);
			if (isAuto) {
				playerService.play();
			}
		}

		@Override
		public final void onServiceDisconnected(ComponentName name) {
			playerService = null;
		}
	};

	@Override
	public void onBackPressed() {
		// Once the fragment state is saved, normal back handling would change fragments too late,
		// so the session is reset and the activity closed directly. Otherwise AdBackGuard gets the
		// first chance, and the default back handling runs only when it returns false.
		if (getSupportFragmentManager().isStateSaved()) {
			CurrentCourse.getInstance().reset();
			WorkoutSession.getInstance().reset();
			finish();
		} else if (!AdBackGuard.handleBackPressed(this)) {
			super.onBackPressed();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// Session state 6 skips restoring the page state; every other state restores it.
		if (WorkoutSession.getInstance().state != 6) {
			restoreState();
		}
		boolean isAuto =
				PreferenceHelper.getInstance().getBoolean("MusicStatic", true);
		// Music resumes only when auto music is on, the player is bound, and the session is in
		// neither state 5 nor state 6. onStop pauses it under the same conditions.
		if (isAuto && playerService != null
				&& WorkoutSession.getInstance().state != 6
				&& WorkoutSession.getInstance().state != 5) {
			playerService.play();
		}
		// While the activity is visible the stop notification is removed, and the screen is kept
		// on until onPause clears the flag.
		NotificationHelper.cancelNotification(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override protected void onStop() {
		super.onStop();
		boolean isAuto =
				PreferenceHelper.getInstance().getBoolean("MusicStatic", true);
		if (isAuto && playerService != null
				&& WorkoutSession.getInstance().state != 6
				&& WorkoutSession.getInstance().state != 5) {
			playerService.pause();
		}
		// Speech is stopped on every stop, whatever the music setting.
		ChestApplication.getInstance().stopSpeaking();
	}

	@Override protected void onRestart() {
		super.onRestart();
	}

	@Override protected void onPause() {
		super.onPause();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public final void setPrimaryAdLayout(FrameLayout adLayout) {
		// Emptying the other containers first keeps the single banner shown in only one place at a
		// time.
		if (secondaryAdLayout != null) {
			secondaryAdLayout.removeAllViews();
		}
		if (tertiaryAdLayout != null) {
			tertiaryAdLayout.removeAllViews();
		}
		primaryAdLayout = adLayout;
		primaryAdLayout.setVisibility(View.VISIBLE);
		bannerAd.show(primaryAdLayout);
	}

	public final void setSecondaryAdLayout(FrameLayout adLayout) {
		if (primaryAdLayout != null) {
			primaryAdLayout.removeAllViews();
		}
		if (tertiaryAdLayout != null) {
			tertiaryAdLayout.removeAllViews();
		}
		secondaryAdLayout = adLayout;
		secondaryAdLayout.setVisibility(View.VISIBLE);
		// Unlike setPrimaryAdLayout, this tolerates a banner that was never created and then just
		// shows the empty container.
		if (bannerAd != null) bannerAd.show(secondaryAdLayout);
	}

	@Override protected void onResumeFragments() {
		super.onResumeFragments();
		// Each time the fragments resume, SHOW_PAUSE is posted on the bus.
		EventBus.post("SHOW_PAUSE");
	}

	public final boolean isBannerReady() {
		// Returns false when the chance check skipped creating the banner.
		return bannerAd != null && bannerAd.isReady();
	}

	/** The number of pages shown: 1 is the exercise page alone, more while rest or pause is on top. */
	public final int getWorkoutStage() {
		// For example, two back stack entries give 3.
		return getSupportFragmentManager().getBackStackEntryCount() + 1;
	}

	/** The workout is over once the complete page shows, so a stop notification left from it goes. */
	public final void onShowCompletePage() {
		NotificationHelper.cancelNotification(this);
	}

	/** The complete page shows the status bar again; completed pages get dark icons on it. */
	public final void setPageCompleted(boolean completed) {
		setLightStatusBar(completed);
	}

	@Override protected void onDestroy() {
		// The service is unbound first. Each ad then has its listener cleared before destroy, so
		// the anonymous listeners holding this activity are dropped, and the field is set to null.
		unbindService(playerConnection);
		super.onDestroy();
		if (bannerAd != null) {
			bannerAd.listener = null;
			bannerAd.destroy();
			bannerAd = null;
		}
		if (pauseNativeAd != null) {
			pauseNativeAd.listener = null;
			pauseNativeAd.destroy();
			pauseNativeAd = null;
		}
		if (restNativeAd != null) {
			restNativeAd.listener = null;
			restNativeAd.destroy();
			restNativeAd = null;
		}
		if (completeInterAd != null) {
			completeInterAd.listener = null;
			completeInterAd.destroy();
			completeInterAd = null;
		}
	}
}
