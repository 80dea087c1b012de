/*
 * Contracts for picking a course. The model supplies the training summary, a course list and a
 * full course list. The presenter loads or refreshes courses and maps a list position to a course.
 * The view shows a level-up, the summary, a fresh course list, or more courses appended to the
 * current list.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.base.MvpContract.MvpModel;
import chest.fitness.master.workout.base.MvpContract.MvpPresenter;
import chest.fitness.master.workout.base.MvpContract.MvpView;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;

import java.util.List;

public interface CourseSelectContract {
    interface CourseSelectPresenterContract extends MvpPresenter<CourseSelectDetailContract> {
        SportsCourse getCourse(int position);

        void loadCourses();

        void refreshCourses();
    }

    interface CourseSelectViewContract extends MvpModel {
        TrainingSummary getTrainingSummary();

        List<SportsCourse> getCourses();

        List<SportsCourse> getAllCourses();
    }

    interface CourseSelectDetailContract extends MvpView {
        void showLevelUp(int level);

        void showTraining(TrainingSummary trainingData);

        void showCourses(List<SportsCourse> courses);

        void appendCourses(List<SportsCourse> courses);
    }
}
