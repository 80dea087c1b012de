/*
 * Opens a blank, title-less screen that finishes itself as soon as it resumes. It is started from
 * any context through a PendingIntent, with a direct startActivity fallback. The layout, view and
 * data hooks inherited from BaseActivity are left empty, and resetFlags clears the base class's
 * two state flags.
 */
package chest.fitness.master.workout.ui.splash;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import chest.fitness.master.workout.base.BaseActivity;

public class FollowActivity extends BaseActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        // A non-Activity context has no task to join, so the new-task flag is added only in that
        // case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 直接通过pendingIntent启动目标Activity
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // If the PendingIntent was cancelled, the same intent is started directly instead.
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because Android only accepts window features before the
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishing here closes the screen right after it first becomes visible.
        finish();
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    protected final void resetFlags() {
        isPrepared = false;
        isLoaded = false;
    }
}
