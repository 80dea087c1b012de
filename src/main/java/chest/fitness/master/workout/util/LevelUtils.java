package chest.fitness.master.workout.util;

/**
 * Experience and levels. A workout gives 10 points a minute, 5 for finishing and 10 per day kept;
 * a finished week plan gives WEEK_DAY_EXP per planned day. Going from level n to n + 1 takes
 * 100 * n points, so level n needs 50 * n * (n - 1) points in all.
 */
public final class LevelUtils {

    public static final int WEEK_DAY_EXP = 20;

    private LevelUtils() {
    }

    /** The experience for reaching a week plan of that many training days. */
    public static int getLevelExpCost(int weekDays) {
        return Math.max(0, weekDays) * WEEK_DAY_EXP;
    }

    /** The level that total experience reaches; never below the current one. */
    public static int findLevel(int currentLevel, int growth) {
        // Levels start at 1. Growth below the next threshold returns this level unchanged.
        int level = Math.max(1, currentLevel);
        // Example: 300 points from level 1 pass level 2 (100) and level 3 (300) but not level 4
        // (600), giving level 3.
        while (growth >= totalExpFor(level + 1)) {
            level++;
        }
        return level;
    }

    private static long totalExpFor(int level) {
        // The long keeps the product from overflowing an int at high levels.
        return 50L * level * (level - 1);
    }
}
