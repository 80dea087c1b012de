package chest.fitness.master.workout.ui.action.exercise;

import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the course chosen for the details and workout screens, and of its
 * actions.
 */
public final class CurrentCourse {
    private static final CurrentCourse INSTANCE = new CurrentCourse();

    public SportsCourse course;
    private ArrayList<SportsAction> actions = new ArrayList<>();

    private CurrentCourse() {
    }

    public static CurrentCourse getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps a copy of the list, so later changes to the caller's list do not reach it.
     */
    public void setActions(List<SportsAction> actions) {
        this.actions = actions == null ? new ArrayList<>() : new ArrayList<>(actions);
    }

    public ArrayList<SportsAction> getActions() {
        // Returns the held list itself, so a caller's changes do change the shared actions.
        return actions;
    }

    /**
     * Clears the course and its actions.
     */
    public void reset() {
        course = null;
        // A new empty list rather than null, so getActions never returns null.
        actions = new ArrayList<>();
    }
}
