/*
 * Lists the ad networks the ads code can name; ADMOB is the only constant.
 */
package chest.fitness.master.workout.ads;

public enum AdProvider {
    ADMOB
}
