package chest.fitness.master.workout.base;

import android.content.Context;

import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the workout player. It reads the actions of the current course before initView, and
 * shows the next page through the host activity (fragmentHost).
 */
public abstract class BaseExerciseFragment extends BaseFragment {

    protected ArrayList<SportsAction> actionList = new ArrayList<>();

    protected BaseActivity fragmentHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Under any other host fragmentHost stays null, so callers must check it.
        if (context instanceof BaseActivity) {
            fragmentHost = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to a detached activity.
        fragmentHost = null;
        super.onDetach();
    }

    /** Fills actionList with the actions of the course being played. */
    @Override
    protected void loadData() {
        List<SportsAction> actions = CurrentCourse.getInstance().getActions();
        // Copied, so changes to actionList leave the course's list untouched. A null list becomes
        // empty.
        actionList = actions == null ? new ArrayList<SportsAction>() : new ArrayList<>(actions);
    }

    /**
     * True for a tap less than 400 ms after the last accepted one; an accepted tap is remembered
     * (the same rule and timestamp as the other double-tap guards).
     */
    protected boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: with the last tap at 1000, a tap at 1300 is fast and one at 1400 is accepted. A
        // last time in the future (clock set back) counts as not fast. Rejected taps leave the
        // timestamp unchanged.
        if (CommonUtils.lastClickTime < now && now - CommonUtils.lastClickTime < 400) {
            return true;
        }
        CommonUtils.lastClickTime = now;
        return false;
    }
}
