/*
 * Contracts for a course's action list. The presenter and the model declare the same two calls:
 * one fetches a course's actions as an ArrayList, and the other starts its record. The detail view
 * adds nothing to MvpView.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;

import java.util.ArrayList;

public interface CourseActionContract extends MvpContract {

    interface CourseActionPresenterContract extends MvpPresenter<CourseActionDetailContract> {
        ArrayList<SportsAction> getCourseActions(SportsCourse course);

        void startCourseRecord(SportsCourse course);
    }

    interface CourseActionViewContract extends MvpModel {
        ArrayList<SportsAction> getCourseActions(SportsCourse course);

        void startCourseRecord(SportsCourse course);
    }

    interface CourseActionDetailContract extends MvpView {

    }
}
