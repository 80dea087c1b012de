/*
 * The View receives records and the refreshing, loading-more and empty flags. RefreshablePresenter
 * is attached to that View and offers a no-argument loadNextPage. The interface named Presenter
 * extends MvpModel instead, and takes the View as a parameter.
 */
package chest.fitness.master.workout.ui.setting.contract;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.VitalityRecord;

import java.util.List;

/**
 * Contract for the growth record list with refresh, load-more, empty and no-more states.
 */
public interface GrowthRecordingContract {

    interface View extends MvpContract.MvpView {

        void showRecords(List<VitalityRecord> list);

        void setLoadingMore(boolean b);

        void setRefreshing(boolean b);

        void setEmpty(boolean b);

        void disableLoadMore();

        void showNoMoreNotice();
    }

    interface Presenter extends MvpContract.MvpModel {

        /**
         * The View is passed in explicitly, since this model-side interface holds no attached
         * view.
         */
        void loadNextPage(View view);
    }

    interface RefreshablePresenter extends MvpContract.MvpPresenter<View> {

        void loadNextPage();
    }
}
