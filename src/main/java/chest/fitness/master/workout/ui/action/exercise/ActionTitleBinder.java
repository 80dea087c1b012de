package chest.fitness.master.workout.ui.action.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.repository.SportsActionRepo;
import chest.fitness.master.workout.ui.action.widget.ProgressLine;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.PreferenceHelper;

import java.util.List;

/**
 * Static helpers that bind action titles, counts, progress and switches to the workout views.
 */
public final class ActionTitleBinder {
    /**
     * Duration of one countdown shrink-and-fade, in milliseconds.
     */
    private static final long COUNT_DOWN_ANIM_MS = 900L;

    private ActionTitleBinder() {
    }

    public static void bindTitle(TextView tv, int actionId) {
        tv.setText(SportsActionRepo.getActionName(actionId));
    }

    /**
     * Shows "progress/target", with a seconds mark for timed actions, e.g. 5/30" or 5/12.
     */
    public static void bindProgressText(TextView tv, int progress, int target, boolean timeBased) {
        tv.setText(progress + "/" + target + (timeBased ? "\"" : ""));
    }

    /**
     * Shows the 1-based action number out of the list size, e.g. 3/12.
     */
    public static void bindActionCount(TextView tv, int index, int size) {
        tv.setText(index + "/" + size);
    }

    /**
     * Fills the segments of the actions before the 1-based index, and the current one by
     * progress/target.
     */
    public static void bindProgressLine(ProgressLine line, int index, int progress, int target) {
        // Keeps the segments already on the line while the session has no ratios.
        if (WorkoutSession.getInstance().progressRatios != null) {
            line.segments = WorkoutSession.getInstance().progressRatios;
        }
        // ProgressLine counts from 0 and callers pass 1-based numbers, e.g. action 3 is index 2.
        line.currentIndex = index - 1;
        // Clamped to 0..1, and 0 when target is 0 so there is no division by zero. E.g. 5 of 30
        // gives about 0.17, and 40 of 30 gives 1.
        line.currentProgress = target > 0 ? Math.min(1f, progress / (float) target) : 0f;
        line.invalidate();
    }

    /**
     * Enables the previous button past the first action and the next button before the last.
     */
    public static void bindSwitchButtons(View last, View next, int index, int size) {
        // With a single action both buttons are disabled, since 1 > 1 and 1 < 1 are false.
        last.setEnabled(index > 1);
        next.setEnabled(index < size);
    }

    /**
     * Shows the music switch as selected while music is on (pref "MusicStatic", on by default).
     */
    public static void bindMusicSwitch(ImageView iv) {
        iv.setSelected(PreferenceHelper.getInstance().getBoolean("MusicStatic", true));
    }

    public static void bind(ImageView iv) {
        bindMusicSwitch(iv);
    }

    /**
     * Shrinks and fades the countdown text once; showCount puts scale and alpha back for the
     * ready text.
     */
    public static void animateCountDown(TextView tv) {
        // Cancelling and resetting scale and alpha first makes a new step start at full size even
        // while the last animation still runs.
        tv.animate().cancel();
        tv.setAlpha(1f);
        tv.setScaleX(1f);
        tv.setScaleY(1f);
        tv.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(COUNT_DOWN_ANIM_MS).start();
    }

    /**
     * Counts the days of a week list (one entry a day, null where nothing was finished) that hold
     * a finished record.
     */
    public static int countFinishedDays(List<CourseRecord> weekRecords) {
        int count = 0;
        if (weekRecords != null) {
            for (CourseRecord record : weekRecords) {
                if (record != null) {
                    count++;
                }
            }
        }
        return count;
    }

    public static int countGroups(List<CourseRecord> records) {
        // Same count as countFinishedDays: one per non-null entry, and 0 for a null list.
        return countFinishedDays(records);
    }

    /**
     * Formats a time in milliseconds as the workout durations are shown.
     */
    public static String formatTime(long millis) {
        // Whole seconds only, with the remainder dropped, e.g. 90999 ms shows as 90 seconds.
        return DateUtils.formatDuration((int) (millis / 1000L));
    }
}
