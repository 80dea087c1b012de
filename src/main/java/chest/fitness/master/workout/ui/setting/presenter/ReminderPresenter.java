/*
 * Drives the reminder list. It loads reminders into the view and saves edits, then applies the
 * enable rule to each reminder. TTS actions such as the test voice, TTS settings, the download
 * page and the voice data install go to the model or to TtsLanguageUtils with the presenter's
 * context.
 */
package chest.fitness.master.workout.ui.setting.presenter;

import android.widget.Toast;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.ui.setting.contract.ReminderListContract;
import chest.fitness.master.workout.ui.setting.model.ReminderModel;
import chest.fitness.master.workout.util.TtsLanguageUtils;

import java.util.List;

public final class ReminderPresenter extends BasePresenter implements ReminderListContract.RefreshablePresenter {

    @Override
    public final MvpContract.MvpModel createModel() {
        return new ReminderModel();
    }


    @Override
    public final void updateReminders(List<ReminderClass> data) {
        ((ReminderListContract.Presenter) model).updateReminders(data);

        // Runs after all rows are written. It passes each reminder's id and checked state, so an
        // enabled reminder with no checked day gets all its days checked.
        for (final ReminderClass reminder : data) {
            ((ReminderListContract.Presenter) model).setReminderEnabled(reminder.getId(), reminder.getIsChecked());
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void playTestVoice() {
        // Nothing happens when no model is set.
        if (model != null) {
            ((ReminderListContract.Presenter) model).playTestVoice((ReminderListContract.View) getView());
        }
    }

    @Override
    public final void openTtsDownloadPage() {
        TtsLanguageUtils.openTtsDownloadPage(getContext());
    }

    @Override
    public final void installTts() {
        // Without an installed TTS engine, shows a toast and opens the download page; otherwise it
        // opens the voice data install.
        if (!TtsLanguageUtils.isTtsInstalled()) {
            Toast.makeText(getContext(), ChestApplication.getInstance().getString(R.string.personal_install_tts_notice), Toast.LENGTH_SHORT).show();
            TtsLanguageUtils.openTtsDownloadPage(getContext());
        } else {
            TtsLanguageUtils.openVoiceDataInstall(getContext());
        }
    }

    @Override
    public final void loadReminders() {
        ((ReminderListContract.View) getView()).showReminders(((ReminderListContract.Presenter) model).getReminders());
    }

    @Override
    public final void openTtsSettings() {
        TtsLanguageUtils.openTtsSettings(getContext());
    }
}
