package chest.fitness.master.workout.data.event.model;

/**
 * Posted on the EventBus when a workout reminder is due, together with the reminder banner.
 */
public class ReminderBannerEvent {
}
