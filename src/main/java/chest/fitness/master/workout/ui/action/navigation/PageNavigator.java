/*
 * Opens an activity page by its class, and finishCurrent chooses whether the calling page closes
 * as well.
 */
package chest.fitness.master.workout.ui.action.navigation;

import chest.fitness.master.workout.base.BaseActivity;

public interface PageNavigator {
    void launchPage(Class<? extends BaseActivity> pageClass, boolean finishCurrent);
}
