package chest.fitness.master.workout.ui.action;

final class RecordingPaddingTask implements Runnable {
	private final TrainRecordingActivity$2 task;

	RecordingPaddingTask(TrainRecordingActivity$2 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		TrainRecordingActivity$2 task = this.task;
		// The bottom padding equals the banner height so the list is not hidden under the banner.
		// It has to run after layout, when getHeight() is non-zero.
		task.activity.mRecoding.setPadding(0, 0, 0, task.activity.mBannerLayout.getHeight());
	}
}
