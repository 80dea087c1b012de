/*
 * Reason flags for the latest close-dialogs broadcast; at most one of them is true.
 */
package chest.fitness.master.workout.receiver;

/**
 * SystemDialog状态封装类
 */
public final class SystemDialogState {

    public boolean homeKeyPressed;

    public boolean recentAppsPressed;
}
