package chest.fitness.master.workout.ui.action.exercise;

import androidx.fragment.app.Fragment;

import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.fragment.ExerciseCompleteFragment;
import chest.fitness.master.workout.ui.action.fragment.ExercisePauseFragment;
import chest.fitness.master.workout.ui.action.fragment.ExerciseReadyFragment;
import chest.fitness.master.workout.ui.action.fragment.ExerciseRestFragment;

import java.util.ArrayList;

/**
 * Process-wide state of the running workout, shared by WorkoutMainActivity, its fragments and
 * their presenters. reset() puts every field back to its start value.
 */
public final class WorkoutSession {
    /**
     * Created once when the class loads; every caller shares this one instance.
     */
    private static final WorkoutSession INSTANCE = new WorkoutSession();

    /** The course being trained. */
    public SportsCourse course;
    /** The unfinished record opened when the workout starts; it is finished or saved at the end. */
    public CourseRecord courseRecord;

    /**
     * Page state: 1 ready, 2 timed action running, 3 counted action running, 4 rest, 5 paused,
     * 6 complete.
     */
    public int state;

    /** 1-based index of the current action in the course's action list. */
    public int actionIndex;
    public int actionCount;
    public SportsAction currentAction;
    public SportsAction nextAction;
    /** Seconds or reps done of the current action. */
    public int actionProgress;
    /** Rest before the next action, in seconds. */
    public int restTime;
    /** Actions done, shown as the groups on the complete page. */
    public int finishedCount;
    /** Share of each action in the whole workout, for the progress line. */
    public ArrayList<Float> progressRatios;

    /** Elapsed workout time, in seconds. */
    public int totalTime;
    /**
     * Planned course time in seconds and its total calories, from the course details screen; at the
     * end calories is replaced by the share of them that the elapsed time earned.
     */
    public int courseTime;
    public int calories;

    /** Streak days for the kept-day reward, and whether this week's plan target is reached. */
    public int keepDays;
    public boolean needUpdate;

    /**
     * Start values are set only in reset(), so construction and ending a session always agree.
     */
    private WorkoutSession() {
        reset();
    }

    public static WorkoutSession getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new page for a state code and makes that code the current state: 4 rest, 5 pause,
     * 6 complete, any other the exercise page.
     */
    public Fragment getStateFragment(int code) {
        // The code is stored before the page is built, also for codes that fall to the default
        // exercise page, such as 1, 2 and 3.
        state = code;
        switch (code) {
            case 4:
                return new ExerciseRestFragment();
            case 5:
                return new ExercisePauseFragment();
            case 6:
                return new ExerciseCompleteFragment();
            default:
                return new ExerciseReadyFragment();
        }
    }

    /**
     * Ends the session: every field goes back to its start value, the action index to 1.
     */
    public void reset() {
        course = null;
        courseRecord = null;
        state = 0;
        actionIndex = 1;
        actionCount = 0;
        currentAction = null;
        nextAction = null;
        actionProgress = 0;
        restTime = 0;
        finishedCount = 0;
        // A new list instead of clearing the old one, so a list someone took before reset keeps
        // its contents.
        progressRatios = new ArrayList<>();
        totalTime = 0;
        courseTime = 0;
        calories = 0;
        keepDays = 0;
        needUpdate = false;
    }
}
