/*
 * Holds training statistics for display. Totals and streaks are kept as strings, counts as ints,
 * and there are lists of course records and of this week's per-day times. Only the two streak
 * fields get defaults. The rest start as null, false or zero until a caller fills them in.
 */
package chest.fitness.master.workout.ui.action.summary;

import chest.fitness.master.workout.data.model.CourseRecord;

import java.util.List;

public final class TrainingSummary
{

    public List<CourseRecord> courseRecords;
    public String totalKcal;
    public String currentDayTime;
    public String continuousDays;
    public String continuousMaxDays;

    public boolean isTodayFirst;
    public int startDay;
    public String totalDays;
    public String totalTime;
    public int weekDays;
    public List<Long> weekDaysTime;

    public TrainingSummary()
    {
        // Streaks start as "0", so they read as zero even when no computation has set them.
        continuousDays = "0";
        continuousMaxDays = "0";
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("TrainingSummary{isTodayFirst=")).append(isTodayFirst).append(", totalDays='").append(totalDays).append('\'').append(", currentDayTime='").append(currentDayTime).append('\'').append(", totalKcal='").append(totalKcal).append('\'').append(", continuousDays='").append(continuousDays).append('\'').append(", continuousMaxDays='").append(continuousMaxDays).append('\'').append(", startDay=").append(startDay).append(", weekDays=").append(weekDays).append(", courseRecords=").append(courseRecords).append(", weekDaysTime=").append(weekDaysTime).append('}').toString();
    }
}
