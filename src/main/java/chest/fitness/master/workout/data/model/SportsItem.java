package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

/**
 * One exercise of a course, kept in the course's EXERCISE column (see SportsItemListConverter).
 */
@Keep
public class SportsItem {

    /**
     * Gson stores and reads these fields by their names, so renaming one makes stored JSON lose
     * that value.
     */
    private int actionId;           //動作id
    private int time;               //秒數或次數
    private int rest;               //休息秒數

    public int getActionId() {
        return actionId;
    }

    public int getTime() {
        return time;
    }

    public int getRest() {
        return rest;
    }
}
