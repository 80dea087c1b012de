/*
 * Serializable holder pairing a course type with its continuous-day count.
 */
package chest.fitness.master.workout.ui.main.state;

import java.io.Serializable;

public final class GuideState implements Serializable {
    public int courseType;
    public int continuousDays;
}
