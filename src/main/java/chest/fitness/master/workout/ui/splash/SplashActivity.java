/*
 * Entry screen that, on Android 5.0 or later, records push-click analytics and the first-launch
 * time. It then launches the main screen with the start-up screen stacked on top of it and closes
 * itself. On older versions it shows a toast and just finishes. All of this work happens in
 * initData; the other lifecycle hooks only call through to the base class.
 */
package chest.fitness.master.workout.ui.splash;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.base.BaseActivity;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // Below API 21 nothing else runs: no analytics, no preference writes and no navigation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getString(R.string.android_version_low), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Intent startIntent = getIntent();
        if (startIntent != null) {
            String notifyClickType = startIntent.getStringExtra("EXTRA_CLICK_NOTIFY");
            // The click_push event is only sent when the extra is present and non-empty.
            if (!TextUtils.isEmpty(notifyClickType)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("USER_CLICK_NOTIFY", notifyClickType);
                AnalyticsTracker.dispatch("click_push", paramsMap);
            }
            boolean isClose = startIntent.getBooleanExtra("CLOSE_REST_TIMING_REMIND", false);
            // CLOSE_APP_TIME is set to -1 only when the intent carries this flag as true.
            if (isClose) {
                PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", -1L);
            }
        }
        // A stored value below zero, including the -1 default for a missing key, means no
        // first-start time exists yet. The current time is then saved once, and later launches
        // keep it.
        if (PreferenceHelper.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L) < 0) {
            PreferenceHelper.getInstance().putLong("FIRST_START_APP_LONG_TIME", System.currentTimeMillis());
        }
        Intent startUpIntent = new Intent(this, StartUpActivity.class);
        Intent mainIntent = new Intent(this, MainActivity.class);

        try {
            // The last intent in the array ends up on top, so StartUpActivity shows first and
            // MainActivity sits beneath it in the back stack. FLAG_ONE_SHOT lets this
            // PendingIntent be sent only once.
            PendingIntent.getActivities(this, 0, new Intent[]{mainIntent, startUpIntent}, PendingIntent.FLAG_ONE_SHOT).send();
        } catch (Exception e) {
            // Any failure while sending falls back to starting the same two-intent stack directly.
            startActivities(new Intent[]{mainIntent, startUpIntent});
        }
        // The splash finishes on both paths, so it never stays in the back stack.
        finish();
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
