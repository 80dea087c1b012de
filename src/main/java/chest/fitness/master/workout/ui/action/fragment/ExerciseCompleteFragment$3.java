package chest.fitness.master.workout.ui.action.fragment;

import chest.fitness.master.workout.util.ShareCardUtils;

/**
 * Timer callback that prepares the share card view for sharing.
 */
final class ExerciseCompleteFragment$3 implements io.reactivex.functions.Consumer {
  final ExerciseCompleteFragment this$0;

  ExerciseCompleteFragment$3(ExerciseCompleteFragment fragment) {
    this$0 = fragment;
  }

  @Override
  public final void accept(Object o) throws Exception {
    ShareCardUtils.prepare(this$0.mShareCardView);
  }
}
