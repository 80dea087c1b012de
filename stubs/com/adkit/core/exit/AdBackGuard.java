// Stand-in for the fragment back-press library's helper, which no registry serves.
// It hands the back press to the visible fragments that handle it, else pops the fragment back stack.
package com.adkit.core.exit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fragment.support.back.BackPressHandler;

import java.util.List;

public final class AdBackGuard {
    private AdBackGuard() {
    }

    /** Returns false when nothing took the press, so the activity goes back itself. */
    public static boolean handleBackPressed(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (dispatch(manager)) return true;
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    /** Walks the visible fragments from the top; a fragment's children are asked before the fragment. */
    private static boolean dispatch(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isVisible()) continue;
            if (dispatch(fragment.getChildFragmentManager())) return true;
            if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) return true;
        }
        return false;
    }
}
