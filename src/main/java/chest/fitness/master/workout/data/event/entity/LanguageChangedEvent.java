package chest.fitness.master.workout.data.event.entity;

/**
 * Posted on the EventBus after the system language changed and speech was restarted in it.
 */
public class LanguageChangedEvent {
}
