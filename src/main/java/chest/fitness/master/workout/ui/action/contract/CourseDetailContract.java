/*
 * Contracts for a rest countdown: the presenter starts a countdown of a given number of seconds or
 * cancels it, and the view shows each count, speaks text and finishes the rest.
 */
package chest.fitness.master.workout.ui.action.contract;

public interface CourseDetailContract {

    interface CourseDetailPresenterContract extends BaseActionContract.BaseActionPresenterContract<CourseDetailViewContract> {

        void cancelCountdown();

        void startCountdown(int seconds);
    }

    interface CourseDetailViewBase extends BaseActionContract.BaseActionViewContract {

    }

    interface CourseDetailViewContract extends BaseActionContract.BaseActionDetailContract {

        void finishRest();

        void showCount(int count);

        void speak(String text);
    }
}
