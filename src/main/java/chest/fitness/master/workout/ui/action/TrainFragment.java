/*
 * Fills one list with the training overview: the presenter pushes the summary, the trained courses
 * and pages of level courses through the show and append methods, each of which sets a field on
 * the shared CourseOverviewAdapter and redraws it. The adapter is made in initView, so these
 * callbacks rely on it being built first. On a "PARTICIPATE_COURSE" or "WEEK_PLAN_CHANGE" event it
 * asks the presenter to load and refresh the courses again.
 */
package chest.fitness.master.workout.ui.action;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseFragment;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.adapter.CourseOverviewAdapter;
import chest.fitness.master.workout.ui.action.adapter.WorkoutSeparatorDecoration;
import chest.fitness.master.workout.ui.action.contract.CourseSelectContract;
import chest.fitness.master.workout.ui.action.dialog.UpgradeDialog;
import chest.fitness.master.workout.ui.action.presenter.WeekPlanPresenter;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Training overview: the summary row, the week-plan row, the "my training" row (courses already
 * trained) and the cards of all level courses. A tapped course opens its details
 * (CourseClickHandler). It reloads when a workout ends or the week plan changes.
 */
public class TrainFragment extends BaseFragment implements CourseSelectContract.CourseSelectDetailContract {

    private CourseOverviewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new WeekPlanPresenter();
    }

    @Override
    protected void initView() {
        RecyclerView list = getView().findViewById(R.id.rv_train);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new WorkoutSeparatorDecoration());
        adapter = new CourseOverviewAdapter();
        // Starts empty so appendCourses can add pages to it; showCourses replaces myCourses
        // instead.
        adapter.categoryCourses = new ArrayList<>();
        adapter.listener = new CourseClickHandler(this);
        list.setAdapter(adapter);
    }

    @Subscribe
    public void onReceive(String event) {
        // The presenter check skips events that arrive while no presenter is set; any other string
        // is ignored.
        if (presenter != null && (TextUtils.equals(event, "PARTICIPATE_COURSE") || TextUtils.equals(event, "WEEK_PLAN_CHANGE"))) {
            ((CourseSelectContract.CourseSelectPresenterContract) presenter).loadCourses();
            ((CourseSelectContract.CourseSelectPresenterContract) presenter).refreshCourses();
        }
    }

    /** The level reached: shown in the level-up dialog. */
    @Override
    public void showLevelUp(int level) {
        // The level number fills the tool_level_title format before the dialog shows.
        UpgradeDialog dialog = UpgradeDialog.create(getFragmentManager());
        dialog.title = getString(R.string.tool_level_title, level);
        dialog.show();
    }

    @Override
    public void showTraining(TrainingSummary trainingData) {
        adapter.data = trainingData;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCourses(List<SportsCourse> courses) {
        // Replaces the trained-course list as a whole; a null list reaches the adapter as it is.
        adapter.myCourses = courses;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendCourses(List<SportsCourse> courses) {
        // A null page adds nothing, yet the list is still redrawn.
        if (courses != null) {
            adapter.categoryCourses.addAll(courses);
        }
        adapter.notifyDataSetChanged();
    }
}
