package chest.fitness.master.workout.data.model;

import java.util.List;

/**
 * The home plan of one level: its 30 days and how far the user has got.
 */
public class CourseOverview {
    public int currentDay;
    public int completedDays;
    public int levelIcon;
    public int guidePage;
    /**
     * Plain fields; nothing here ties currentDay or completedDays to the size of days.
     */
    public List<DayItem> days;
}
