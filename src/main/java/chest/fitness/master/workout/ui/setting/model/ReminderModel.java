/*
 * Backs the reminder list screen. It plays a test phrase through the application's TTS and writes
 * edited reminders through ReminderClassRepo. When a reminder is switched on, it makes sure at
 * least one of its ReminderDetail rows is checked. playTestVoice is guarded by the playing flag,
 * which clears three seconds after speech starts or at once on TTS failure. onStop stops speech
 * and clears the pending delay subscriptions.
 */
package chest.fitness.master.workout.ui.setting.model;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.local.gen.ReminderDetailDao;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.ui.setting.contract.ReminderListContract;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.TtsLanguageUtils;
import chest.fitness.master.workout.util.TtsManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReminderModel implements ReminderListContract.Presenter {

    /**
     * Holds the 3 s delay that hides the loading indicator after the test voice.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * True while a test voice is underway; playTestVoice ignores calls until it is reset.
     */
    boolean playing = false;

    @Override
    public final void onStart() {

    }

    @Override
    public final void playTestVoice(final ReminderListContract.View view) {
        if (!playing) {
            playing = true;

            // Read once before initTts so the callback speaks this same string.
            final String voiceText = ChestApplication.getInstance().getString(R.string.personal_test_voice);

            Logger.log("TTSManager", "=======playTestVoice=====>>>:");

            // Applied before initTts so the engine starts in the system language.
            TtsLanguageUtils.applySystemLanguage();

            ChestApplication.getInstance().initTts(new TtsManager.TtsCallback() {
                @Override
                public void onSuccess() {

                    Logger.log("TTSManager", "=======onFinish=====>>>:");

                    // Speech starts here, and the view's loading is hidden after a fixed 3000 ms
                    // rather than when speech ends.
                    ChestApplication.getInstance().speak(voiceText);

                    io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.just("")
                            .delay(3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if (view != null) {
                                        view.hideLoading();
                                    }
                                    playing = false;
                                }
                            });
                    disposables.add(subscription);

                }

                @Override
                public void onFailure() {
                    Logger.log("TTSManager", "=======onError=====>>>:");
                    if (view != null) {
                        view.hideLoading();
                    }
                    // Resets at once on failure so the user can try again.
                    playing = false;
                }
            });

        }
    }

    @Override
    public final void updateReminders(List<ReminderClass> reminders) {
        // Writes each reminder by id with its hour, minute, checked state and course id; an empty
        // list writes nothing.
        for (final ReminderClass reminder : reminders) {
            ReminderClassRepo.updateReminder(reminder.getId(), reminder.getHour(),
                    reminder.getMinute(), reminder.getIsChecked(), reminder.getCourseId());
        }
    }

    @Override
    public final void onStop() {
        // Stops speech before clearing the delay subscriptions.
        ChestApplication.getInstance().stopSpeaking();

        disposables.clear();
    }

    @Override
    public final List<ReminderClass> getReminders() {
        // Returns every stored reminder, read on the caller's thread.
        return ReminderClassRepo.loadAll();
    }

    @Override
    public final void setReminderEnabled(Long reminderId, boolean enabled) {

        // Disabling changes no detail rows; only enabling touches them.
        if (enabled) {

            // Finds the details of this reminder that are already checked.
            List<ReminderDetail> checkedDetails = org.greenrobot.greendao.query.QueryBuilder.internalCreate(ReminderDetailRepo.getDao())
                    .where(ReminderDetailDao.Properties.RemindId.eq(reminderId),
                            ReminderDetailDao.Properties.IsChecked.eq(true))
                    .build()
                    .list();

            // no detail of this reminder is checked: check all of them
            if (checkedDetails != null && checkedDetails.size() == 0) {
                // E.g. a reminder whose 7 details are all unchecked has all 7 set to checked and
                // updated one by one.
                List<ReminderDetail> details = ReminderDetailRepo.loadByReminderId(reminderId);
                for (ReminderDetail detail : details) {
                    detail.setIsChecked(true);
                    ReminderDetailRepo.getDao().update(detail);
                }
            }

        }
    }
}
