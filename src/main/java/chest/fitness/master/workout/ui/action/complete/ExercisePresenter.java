/*
 * Course list presenter whose start and stop hooks are the inherited empty ones.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ui.action.contract.CourseListContract;

public final class ExercisePresenter extends BaseWorkoutPresenter
    implements CourseListContract.CourseListViewContract {

}
