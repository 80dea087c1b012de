/*
 * Pads the bottom of the recording view by the banner layout's height, read at the moment the task
 * runs.
 */
package chest.fitness.master.workout.ui.action;

final class RecordingPaddingTask implements Runnable {
	private final TrainRecordingActivity activity;

	RecordingPaddingTask(TrainRecordingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.mRecoding.setPadding(0, 0, 0, activity.mBannerLayout.getHeight());
	}
}
