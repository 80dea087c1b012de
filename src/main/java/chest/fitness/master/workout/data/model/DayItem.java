package chest.fitness.master.workout.data.model;

/**
 * One day of the home plan. The overview fills status/color/icon/current/rest, the home screen
 * restyles a day through state/colorRes/iconRes/isCurrent/isRest.
 */
public class DayItem {
    public static final int STATUS_COMPLETED = 0;
    public static final int STATUS_CURRENT = 1;
    public static final int STATUS_LOCKED = 2;
    /**
     * The STATE_ constants alias the STATUS_ values, so state and status compare equal for the
     * same stage. Changing one set changes the other.
     */
    public static final int STATE_COMPLETED = STATUS_COMPLETED;
    public static final int STATE_CURRENT = STATUS_CURRENT;
    public static final int STATE_UPCOMING = STATUS_LOCKED;

    public int dayNumber;
    public SportsCourse course;

    public int status;
    public int color;
    public int icon;
    public boolean current;
    public boolean rest;

    /**
     * This class does not keep these fields in sync with status, color, icon, current and rest.
     */
    public int state;
    public int colorRes;
    public int iconRes;
    public int completeIconRes;
    public boolean isCurrent;
    public boolean isRest;
    public boolean selected;
}
