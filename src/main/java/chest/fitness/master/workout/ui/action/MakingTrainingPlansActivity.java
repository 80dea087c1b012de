/*
 * Shows the week plan's training days and start weekday, lets the user change each through a
 * picker dialog, and saves them through the presenter. The presenter reports the stored plan to
 * showPlan, which fills days and startDay; the pickers open at those values, and the save button
 * writes them back. Saving then posts "WEEK_PLAN_CHANGE", which TrainFragment listens for to
 * reload, and closes the screen.
 */
package chest.fitness.master.workout.ui.action;

import android.widget.TextView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.ui.action.contract.PlanViewContract;
import chest.fitness.master.workout.ui.action.presenter.ProgressPresenter;
import chest.fitness.master.workout.ui.action.widget.DaysPicker;
import chest.fitness.master.workout.ui.action.widget.WeeksPicker;

/**
 * Edits the week plan: the training days per week (DaysPicker) and the weekday the plan's week
 * starts on (WeeksPicker). Save stores both in the WeekPlan and tells the overview
 * ("WEEK_PLAN_CHANGE").
 */
public class MakingTrainingPlansActivity extends BaseMvpActivity implements PlanViewContract.PlanDetailContract {

    /**
     * Days per week and start weekday being edited; both stay 0 until showPlan receives a plan.
     */
    int days;
    int startDay;
    TextView mTrainingDays;
    TextView mStartDays;
    String dayFormat;
    String[] weekNames;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_making_training_plans;
    }

    @Override
    protected final void initViews() {
        dayFormat = getString(R.string.plan_days_format);
        weekNames = getResources().getStringArray(R.array.week);
        mTrainingDays = findViewById(R.id.tv_training_days);
        mStartDays = findViewById(R.id.tv_start_days);
        findViewById(R.id.iv_plan_back).setOnClickListener(v -> onBackPressed());
        mTrainingDays.setOnClickListener(v -> {
            DaysPicker picker = new DaysPicker();
            // Picker positions are 0-based while days counts from 1: 4 days opens at position 3,
            // and 0 days at position 0 instead of -1.
            picker.selectedPosition = Math.max(0, days - 1);
            picker.listener = new DaysSelectListener(this);
            picker.showDialog(getSupportFragmentManager());
        });
        mStartDays.setOnClickListener(v -> {
            WeeksPicker picker = new WeeksPicker();
            picker.selectedPosition = startDay;
            picker.listener = new WeeksSelectListener(this);
            picker.showDialog(getSupportFragmentManager());
        });
        // The save button is enabled only once showPlan has a plan, so this writes values that
        // began as the stored ones.
        findViewById(R.id.tv_plan_save).setOnClickListener(v -> {
            ((PlanViewContract.PlanPresenterContract) presenter).updatePlan(startDay, days);
            EventBus.post("WEEK_PLAN_CHANGE");
            finish();
        });
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        return new ProgressPresenter();
    }

    /** Without a plan nothing can be saved. */
    @Override
    public final void showPlan(WeekPlan plan) {
        if (plan != null) {
            days = plan.getDays();
            startDay = plan.getStartDay();
        }
        findViewById(R.id.tv_plan_save).setEnabled(plan != null);
        mTrainingDays.setText(String.format(dayFormat, days));
        // With no plan, days and startDay keep 0, so this shows 0 days and the first week name.
        mStartDays.setText(weekNames[startDay]);
    }
}
