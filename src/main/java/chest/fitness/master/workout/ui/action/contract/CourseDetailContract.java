package chest.fitness.master.workout.ui.action.contract;

/**
 * Course detail contract; note the presenter's view is CourseDetailViewContract, not the model
 * base.
 */
public interface CourseDetailContract {

    interface CourseDetailPresenterContract extends BaseActionContract.BaseActionPresenterContract<CourseDetailViewContract> {

        void loadDetail();

        void selectCourse(int pos);
    }

    interface CourseDetailViewBase extends BaseActionContract.BaseActionViewContract {

    }

    interface CourseDetailViewContract extends BaseActionContract.BaseActionDetailContract {

        void showEmpty();

        void showCount(int count);

        void showTitle(String title);
    }
}
