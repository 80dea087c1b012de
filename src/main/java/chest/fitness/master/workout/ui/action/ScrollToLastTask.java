/*
 * Scrolls the date list to its last item, at the adapter's count minus one, which is -1 when the
 * adapter is empty.
 */
package chest.fitness.master.workout.ui.action;

final class ScrollToLastTask implements Runnable {
	private final TrainRecordingActivity activity;

	ScrollToLastTask(TrainRecordingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.mDateList.scrollToPosition(activity.dateAdapter.getItemCount() - 1);
	}
}
