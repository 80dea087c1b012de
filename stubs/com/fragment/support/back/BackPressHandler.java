// Stand-in for the fragment back-press library's handler interface, which no registry serves.
// A fragment that wants the back key implements it; AdBackGuard hands the press to it.
package com.fragment.support.back;

public interface BackPressHandler {
    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressed();
}
