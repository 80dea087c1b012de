/*
 * Ties the voice rows and the reminder list to a ReminderPresenter. Clicks on the voice rows go to
 * the presenter, while reminder rows and the add row open WRemindActivity with an id. The list
 * arrives through showReminders, which keeps the same List the adapter shows, so switch changes
 * and row clicks index into it. onRefresh reloads the list, and hideLoading ends the test-voice
 * spinner that onClick starts.
 */
package chest.fitness.master.workout.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.ui.setting.adapter.ReminderAdapter;
import chest.fitness.master.workout.ui.setting.contract.ReminderListContract;
import chest.fitness.master.workout.ui.setting.dialog.TTSDialog;
import chest.fitness.master.workout.ui.setting.presenter.ReminderPresenter;
import chest.fitness.master.workout.util.TtsLanguageUtils;

import java.util.List;

/**
 * Voice options (test voice, speech settings, more voices) and the reminder list: a switch turns a
 * reminder on or off, a row opens it in WRemindActivity, and the add row opens a new one (id -1).
 */
public class OptionVoiceActivity extends BaseMvpActivity implements ReminderListContract.View, View.OnClickListener {

    private ProgressBar mLoading;
    private ReminderAdapter adapter;
    /**
     * This is the list last given to showReminders and is null until the first load returns; the
     * row-click and switch handlers rely on it being set.
     */
    private List<ReminderClass> reminders;

    public static void start(Context context) {
        // No extras are passed; the screen needs none.
        ActivityLauncher.launch(context, OptionVoiceActivity.class, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_voice;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new ReminderPresenter();
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.common_toolbar), R.string.voice_title);
        setDisplayHomeAsUp(true);
        mLoading = findViewById(R.id.pb_test_voice);
        findViewById(R.id.ll_test_voice).setOnClickListener(this);
        findViewById(R.id.ll_tts_settings).setOnClickListener(this);
        findViewById(R.id.ll_tts_voices).setOnClickListener(this);
        findViewById(R.id.ll_add_reminder).setOnClickListener(this);

        adapter = new ReminderAdapter();
        // A switch writes its state into the reminder; the whole list is then stored.
        adapter.changeListener = new ReminderAdapter.OnChangeListener() {
            @Override
            public void onChanged() {
                ((ReminderListContract.RefreshablePresenter) presenter).updateReminders(reminders);
            }
        };
        // The adapter position is used directly as an index into reminders, which holds while
        // setReminders is given this same list.
        adapter.listener = new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position, View view) {
                openReminder(reminders.get(position).getId());
            }
        };
        // The adapter is attached before loadReminders, so the first showReminders call has an
        // adapter to fill.
        RecyclerView list = findViewById(R.id.rv_reminders);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((ReminderListContract.RefreshablePresenter) presenter).loadReminders();
    }

    /** Back from a reminder: the list is read again. */
    @Override
    public void onRefresh() {
        ((ReminderListContract.RefreshablePresenter) presenter).loadReminders();
    }

    @Override
    public void onClick(View v) {
        ReminderListContract.RefreshablePresenter p = (ReminderListContract.RefreshablePresenter) presenter;
        switch (v.getId()) {
            case R.id.ll_test_voice:
                // The spinner is shown before the test request; only hideLoading hides it again.
                mLoading.setVisibility(View.VISIBLE);
                p.playTestVoice();
                // The engine check runs after the test request, so without an engine the dialog
                // opens while the spinner is still showing.
                if (!TtsLanguageUtils.isTtsInstalled()) {
                    showTtsDialog();
                }
                break;
            case R.id.ll_tts_settings:
                p.openTtsSettings();
                break;
            case R.id.ll_tts_voices:
                p.openTtsDownloadPage();
                break;
            case R.id.ll_add_reminder:
                // This goes through the same path as a row click, only with the id that opens a
                // new reminder.
                openReminder(-1L);
                break;
        }
    }

    /** No speech engine: offers to install one, or the system's speech settings. */
    private void showTtsDialog() {
        // It is captured as final so the anonymous button listeners can use it; it is the
        // presenter held when the dialog opens.
        final ReminderListContract.RefreshablePresenter p = (ReminderListContract.RefreshablePresenter) presenter;
        TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
        dialog.contentText = getString(R.string.personal_install_tts_notice);
        dialog.okText = getString(R.string.voice_tts_install);
        // The cancel button is relabelled to open the speech settings, so pressing it is not a
        // plain dismiss.
        dialog.cancelText = getString(R.string.voice_tts_settings);
        dialog.okListener = new TTSDialog.DialogButtonListener() {
            @Override
            public void onConfirm() {
                p.installTts();
            }
        };
        dialog.cancelListener = new TTSDialog.DialogButtonListener() {
            @Override
            public void onConfirm() {
                p.openTtsSettings();
            }
        };
        dialog.show();
    }

    private void openReminder(final long reminderId) {
        ActivityLauncher.launch(this, WRemindActivity.class, new ActivityLauncher.IntentExtras() {
            @Override
            public void putInto(Intent intent) {
                // The id is put as a long under this literal key, so the receiving screen has to
                // read it back as a long under the same key.
                intent.putExtra("KEY_REMINDER_ID", reminderId);
            }
        });
    }

    @Override
    public void showReminders(List<ReminderClass> reminders) {
        // The reference is kept, not copied, so updateReminders later sends the very objects the
        // switches changed.
        this.reminders = reminders;
        adapter.setReminders(reminders);
    }

    @Override
    public void hideLoading() {
        // This hides only the test-voice spinner; the reminder list has no spinner here.
        mLoading.setVisibility(View.GONE);
    }
}
