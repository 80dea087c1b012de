/*
 * Runs the timers of an active workout and shares their counts through the WorkoutSession
 * singleton. startReadyCountdown counts down before an action and speaks cues at fixed counts.
 * startActionTicker ticks through an action via StepCounterObserver, and startTotalTimer adds one
 * second of elapsed time per tick. Each timer keeps its own Disposable, which is disposed before
 * that timer restarts; stopTimers disposes all three and also runs on detach.
 * computeProgressRatios separately stores each action's share of the course total.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.ui.action.complete.ExercisePresenter;
import chest.fitness.master.workout.ui.action.contract.CourseListContract;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.util.TtsLanguageUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class TrainingCountdownPresenter extends ActionBasePresenter implements CourseListContract.CourseListPresenterContract {
	/**
	 * There is one subscription per timer: the ready countdown, the total timer and the action
	 * ticker.
	 */
	private io.reactivex.disposables.Disposable countdownDisposable;
	private io.reactivex.disposables.Disposable stepDisposable;
	private io.reactivex.disposables.Disposable actionDisposable;

	@Override
	public final void computeProgressRatios(ArrayList<SportsAction> actions) {
		ArrayList<Integer> progress = new ArrayList<>();
		ArrayList<Float> barPercentages = new ArrayList<>();
		// Each action weighs time times duration, and a zero duration counts as 1000. Example:
		// (time 10, duration 2000) and (time 20, duration 0) each weigh 20000, giving ratios 0.5
		// and 0.5.
		int duration = 0;
		for(SportsAction action : actions) {
			// Null actions are skipped and get no ratio, so the stored list can be shorter than
			// the action list.
			if(CommonUtils.isNotNull(action)) {
				boolean noDuration = (action.getDuration() == 0);
				// actions without a duration count 1000 per repetition
				int unitDuration = noDuration ? 1000 : action.getDuration();
				progress.add(action.getTime()* unitDuration);
				duration += action.getTime() * unitDuration;
			}
		}

		// Float division of each weight by the total makes the ratios add up to about 1. An empty
		// list stores no ratios, and a zero total gives NaN for every ratio.
		for(Integer i : progress) {
			barPercentages.add(i / (float)duration);
		}
		// Replaces any earlier list on the session, where the view reads it.
		WorkoutSession.getInstance().progressRatios = barPercentages;
	}

	@Override
	public final void startActionTicker(SportsAction action) {
		// Only the subscription is replaced here, and actionProgress is kept; only
		// stopActionTicker resets the count.
		dispose(actionDisposable);
		// Ticks every action.getDuration() milliseconds on an io thread and delivers on the main
		// thread. take allows time + 2 minus the ticks already counted, so a restarted ticker
		// continues. Example: time 10 with progress 4 allows 8 more ticks.
		actionDisposable = io.reactivex.Observable.interval(action.getDuration(), TimeUnit.MILLISECONDS)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.map(Long::intValue)
				.take(action.getTime() + 2 - WorkoutSession.getInstance().actionProgress)
				.subscribe(new StepCounterObserver(this));
	}

	@Override
	public final void startReadyCountdown(final SportsAction selectedAction, final int actionCount) {
		// Without a view nothing starts, and any running countdown is left as it is.
		if (getView() != null) {
			// Devices in English count from 10, so the action description at count 10 is spoken;
			// other devices start at 5 and never reach that case.
			int countdownStart = TtsLanguageUtils.isEnglishDevice() ? 10 : 5;
			dispose(countdownDisposable);
			countdownDisposable = DateUtils.countdown(countdownStart).subscribe(new io.reactivex.functions.Consumer() {
				@Override
				public final void accept(Object obj) throws Exception {
					Integer count = (Integer) obj;
					((CourseListContract.CourseListDetailContract) getView()).showCount(count);
					// Each count is shown. Counts 5 down to 1 speak ready, 3, 2, 1 and go, so each
					// spoken number is one less than the count shown, and count 0 begins the
					// action.
					switch (count) {
						case 0:
							((CourseListContract.CourseListDetailContract) getView()).beginAction();
							break;
						case 5:
							((CourseListContract.CourseListDetailContract) getView()).speak(TtsLanguageUtils.getLocalizedString(R.string.tts_workout_ready));
							break;
						case 4:
							((CourseListContract.CourseListDetailContract) getView()).speak(Integer.toString(3));
							break;
						case 3:
							((CourseListContract.CourseListDetailContract) getView()).speak(Integer.toString(2));
							break;
						case 2:
							((CourseListContract.CourseListDetailContract) getView()).speak(Integer.toString(1));
							break;
						case 1:
							((CourseListContract.CourseListDetailContract) getView()).speak(TtsLanguageUtils.getLocalizedString(R.string.tts_workout_go));
							break;
						case 10:
							// actionIndex is treated as 1-based. Index 1 gets the first-action
							// phrase before actionCount is checked, so a one-action course uses
							// the first phrase; with 8 actions, index 8 gets the last phrase.
							int actionIndex = WorkoutSession.getInstance().actionIndex;
							String title = selectedAction.getName();
							String time;
							String unit;
							String msg;

							// A unit marks a timed action (as in the fragment's isTimeBased): its time is seconds.
							if (CommonUtils.isNotBlank(selectedAction.getUnit())) {
								// The unit only changes the appended word. For example, time 30
								// becomes 30 followed by the seconds string.
								unit = ChestApplication.getInstance().getString(R.string.tts_unit_seconds);
								time = String.valueOf(selectedAction.getTime()) + unit;
							} else {
								unit = ChestApplication.getInstance().getString(R.string.tts_unit_times);
								time = String.valueOf(selectedAction.getTime()) + unit;
							}

							if (actionIndex == 1) {
								msg = ResourceUtils.getString(R.string.tts_workout_action_desc_first, title, time);
							} else if (actionIndex == actionCount) {
								msg = ResourceUtils.getString(R.string.tts_workout_action_desc_last, title, time);
							} else {
								msg = ResourceUtils.getString(R.string.tts_workout_action_desc_next, title, time);
							}
							((CourseListContract.CourseListDetailContract) getView()).speak(msg);
							break;
						default:
							break;
					}
				}
			});


		}
	}

	@Override
	public final void startTotalTimer() {
		dispose(stepDisposable);
		// Emits once a second from the io scheduler onto the main thread. The emitted index is not
		// used: each tick increments the session's totalTime, so a restarted timer continues from
		// that total instead of from zero.
		stepDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.map(new io.reactivex.functions.Function() {
					@Override
					public final Object apply(Object obj) throws Exception {
						return ((Long) obj).intValue();
					}
				})
				.subscribe(new io.reactivex.functions.Consumer() {
					@Override
					public final void accept(Object obj) throws Exception {
						// totalTime counts seconds, and formatDuration turns it into the text
						// shown.
						WorkoutSession.getInstance().totalTime++;
						((CourseListContract.CourseListDetailContract) getView()).showTotalTime(DateUtils.formatDuration(WorkoutSession.getInstance().totalTime));
					}
				});
	}

	@Override
	public final void stopActionTicker() {
		dispose(actionDisposable);
		// Resets the tick count so the next startActionTicker starts its limit from zero.
		WorkoutSession.getInstance().actionProgress = 0;
	}

	@Override
	public final MvpContract.MvpModel createModel() {
		return new ExercisePresenter();
	}

	/**
	 * All three subscriptions are disposed, but the session's actionProgress and totalTime keep
	 * their values.
	 */
	@Override
	public final void stopTimers() {
		dispose(countdownDisposable);
		dispose(actionDisposable);
		dispose(stepDisposable);
	}

	@Override
	public final void onDetach() {
		// Timers are stopped before the base detach, so none keeps firing for a detached
		// presenter.
		stopTimers();
		super.onDetach();
	}
}
