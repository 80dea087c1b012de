/*
 * Course detail presenter relying wholly on the inherited empty start hook and final stop hook.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.ui.action.contract.CourseDetailContract;

public final class CoursePresenter extends BaseWorkoutPresenter
    implements CourseDetailContract.CourseDetailViewBase {

}
