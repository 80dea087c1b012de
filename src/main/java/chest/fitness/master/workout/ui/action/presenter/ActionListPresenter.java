/*
 * Presenter for a course's action list. Both of its calls are forwarded to a
 * CourseActionRepository model, cast to the course-action view contract: one fetches the actions
 * of a course and the other starts recording a course.
 */
package chest.fitness.master.workout.ui.action.presenter;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.complete.CourseActionRepository;
import chest.fitness.master.workout.ui.action.contract.CourseActionContract;
import chest.fitness.master.workout.util.CommonUtils;

import java.util.ArrayList;

public final class ActionListPresenter extends BasePresenter implements CourseActionContract.CourseActionPresenterContract{
   @Override
   public final MvpContract.MvpModel createModel() {
      // The returned model must implement CourseActionContract.CourseActionViewContract, because
      // both methods cast model to it and the cast would fail otherwise.
      return new CourseActionRepository();
   }

   @Override
   public final ArrayList<SportsAction> getCourseActions(SportsCourse course) {
      // Unlike startCourseRecord, this does not check the model for null first.
      return ((CourseActionContract.CourseActionViewContract) model).getCourseActions(course);
   }

   @Override
   public final void startCourseRecord(SportsCourse course) {
      // CommonUtils.isNotNull guards the call, so starting a record does nothing when no model is
      // set.
      if (CommonUtils.isNotNull(model)) {
         ((CourseActionContract.CourseActionViewContract) model).startCourseRecord(course);
      }
   }

}
