package chest.fitness.master.workout.base;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.event.EventBus;

/**
 * Base of every screen. onCreate sets the layout (none when getLayoutId() is 0), binds the
 * ButterKnife fields, registers the activity on the EventBus (its @Subscribe methods), and then
 * runs the hooks in this order: resetFlags, initData, initViews, initAds, initListeners,
 * bindPlayerService. The bus registration and the binding end in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Evaluated per instance, so it names the concrete subclass.
     */
    protected final String TAG = getClass().getSimpleName();

    protected boolean isPrepared;

    protected boolean isLoaded;

    private Unbinder unbinder;

    /**
     * Tracks the registration, so each change registers or unregisters exactly once.
     */
    private boolean busEnabled;

    /** A fragment asked for while the state was saved; restoreState shows it. */
    private Fragment pendingFragment;

    /**
     * Only one waiting fragment is kept; a later request replaces an earlier one.
     */
    private boolean pendingAddToBackStack;

    /**
     * Return 0 for a screen without a layout; nothing is then bound.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // ButterKnife finds its views in the content, so the layout must be set before
            // binding. With no layout, unbinder stays null.
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        // Registered before the hooks run.
        setBusEnabled(true);
        resetFlags();
        onPrepare();
        initData();
        initViews();
        initAds();
        initListeners();
        bindPlayerService();
        onReady();
    }

    /** Resets the per-screen flags; runs once, first of the hooks. */
    protected void resetFlags() {
    }

    /** Runs before initData; BaseMvpActivity creates and attaches its presenter here. */
    protected void onPrepare() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initAds() {
    }

    protected void initListeners() {
    }

    /** For a screen that plays through PlayerService: starts the bind. */
    protected void bindPlayerService() {
    }

    /** Runs after every other hook; BaseMvpActivity starts its presenter here. */
    protected void onReady() {
    }

    /** Called when the screen is stopped without finishing, for a screen that tells it in a notification. */
    public void showStopNotification() {
    }

    /** Called when the screen comes back after it was stopped. */
    public void onRefresh() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows only onStop, so onRefresh runs on return, not on the first start.
        onRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A finishing screen gets no stop notification.
        if (!isFinishing()) {
            showStopNotification();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered and unbound before super.onDestroy, so no event reaches a screen whose
        // views were released.
        setBusEnabled(false);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** Registers this activity's @Subscribe methods on the EventBus, or unregisters them. */
    protected void setBusEnabled(boolean enabled) {
        // Asking for the current state does nothing, so a second register never subscribes twice.
        if (enabled == busEnabled) {
            return;
        }
        busEnabled = enabled;
        if (enabled) {
            EventBus.register(this);
        } else {
            EventBus.unregister(this);
        }
    }

    /** Registers a subscriber on the EventBus; this activity itself is unregistered in onDestroy. */
    protected void register(Object subscriber) {
        if (subscriber == this) {
            // Goes through setBusEnabled, so the flag stays right and onDestroy unregisters it.
            // Any other subscriber must be unregistered by its caller.
            setBusEnabled(true);
        } else {
            EventBus.register(subscriber);
        }
    }

    /** Makes the toolbar the action bar, with the given title. */
    protected void setupToolbar(Toolbar toolbar, @StringRes int titleRes) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
        }
    }

    /** Shows or hides the up arrow; a tap on it acts as back. */
    protected void setDisplayHomeAsUp(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow's id; returning true consumes the tap.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Dark status bar icons on a light status bar (API 23+), or light icons when false. */
    protected void setLightStatusBar(boolean light) {
        // The light status bar flag exists only from API 23; below that this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        // Read, change and write back, so the other system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** For a screen that plays sound: the volume keys set the music volume. */
    protected void setupVolumeControl(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Shows a fragment in the content_layout container, on top of the one shown before. With
     * addToBackStack, back returns to the earlier one. Asked while the state is saved, the fragment
     * waits for restoreState.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Committing after the state is saved throws IllegalStateException, so the request is kept
        // instead.
        if (fm.isStateSaved()) {
            pendingFragment = fragment;
            pendingAddToBackStack = addToBackStack;
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction()
                .add(R.id.content_layout, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Shows the fragment that was asked for while the screen was in the background. */
    protected void restoreState() {
        Fragment fragment = pendingFragment;
        if (fragment != null) {
            // Cleared before the call, because showFragment stores the fragment again if the state
            // is still saved; clearing afterwards would lose it.
            pendingFragment = null;
            showFragment(fragment, pendingAddToBackStack);
        }
    }
}
