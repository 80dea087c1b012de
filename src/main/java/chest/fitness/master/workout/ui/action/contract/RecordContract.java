/*
 * Contracts for the training record screen. Here the model's load methods take the view as a
 * parameter. The view receives records keyed by a String, calendar day items, the summary and the
 * loading state, plus two no-more calls. loadRecords is the only call the presenter adds.
 */
package chest.fitness.master.workout.ui.action.contract;

import chest.fitness.master.workout.base.MvpContract.MvpModel;
import chest.fitness.master.workout.base.MvpContract.MvpPresenter;
import chest.fitness.master.workout.base.MvpContract.MvpView;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.ui.action.summary.DayItem;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;

import java.util.HashMap;
import java.util.List;

public interface RecordContract {

    interface RecordViewContract extends MvpView {
        void markNoMore();

        void showNoMore();

        void showRecords(HashMap<String, CourseRecord> mRecordDays);

        void showCalendar(List<DayItem> mDayItems);

        void showTraining(TrainingSummary summary);

        void setLoading(boolean loading);
    }

    interface RecordViewBase extends MvpModel {
        void loadNextPage(RecordViewContract view);

        void loadSummary(RecordViewContract view);

        void loadRecordsByDay(RecordViewContract view);
    }

    interface RecordPresenterContract extends MvpPresenter<RecordViewContract> {
        void loadRecords();
    }
}
