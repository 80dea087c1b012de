package chest.fitness.master.workout.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Date helpers in the device's time zone, and the one-second countdown the presenters use.
 */
public final class DateUtils {

    /** The day key: records of one day share it. */
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static Date getTodayStart() {
        return getDayStart(System.currentTimeMillis());
    }

    /** The last millisecond of today. */
    public static Date getTodayEnd() {
        // Start plus 86 400 000 ms minus 1: 00:00:00.000 gives 23:59:59.999.
        return new Date(getTodayStart().getTime() + TimeUnit.DAYS.toMillis(1) - 1);
    }

    /** Local midnight of the day that holds the given time. */
    public static Date getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The day key of the date, for example "2024-03-07". */
    public static String formatDate(Date date) {
        return formatDateWithPattern(date, DAY_PATTERN);
    }

    /** Local midnight of a day key made by formatDate. */
    public static long parseDateToMillis(String day) {
        try {
            // Locale.US keeps the digits plain; parsing in the default time zone gives local
            // midnight.
            return new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a day key: " + day, e);
        }
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not safe to share between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        // 3725 s gives 1:02:05; 125 s gives 02:05.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    public static int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The time that lies the given hours and minutes after millis. */
    public static Date addHoursAndMinutes(long millis, int hours, int minutes) {
        // A plain millisecond sum: 1 h 30 min adds 5 400 000 ms.
        return new Date(millis + TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes));
    }

    /**
     * Emits from, from - 1, ... 0: the first value at once, then one a second, on the main thread.
     */
    public static Observable<Integer> countdown(final int from) {
        // from + 1 ticks, 0 to from, each mapped to from - tick: 3 emits 3, 2, 1, 0. Ticks run on
        // the computation scheduler and are handed to the main thread.
        return Observable.intervalRange(0, from + 1, 0, 1, TimeUnit.SECONDS)
                .map(tick -> (int) (from - tick))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
