/*
 * Passes the owning fragment's mShareCardView, read when each value arrives, to
 * ShareCardUtils.prepare; the value itself is ignored.
 */
package chest.fitness.master.workout.ui.action.fragment;

import chest.fitness.master.workout.util.ShareCardUtils;

final class ShareCardPrepareConsumer implements io.reactivex.functions.Consumer {
  final ExerciseCompleteFragment fragment;

  ShareCardPrepareConsumer(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object o) throws Exception {
    ShareCardUtils.prepare(fragment.mShareCardView);
  }
}
