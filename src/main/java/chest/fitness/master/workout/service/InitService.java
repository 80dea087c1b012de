/*
 * Sets up local data at app start on IntentService's worker thread, then starts DataService and
 * schedules AlarmJobService. An INIT intent either migrates legacy Reminder rows into
 * ReminderDetail rows under the reminder with id 1, or seeds seven empty detail rows and that
 * reminder when they are missing. It then creates a default FitnessUser and WeekPlan for the
 * device id hash if none exist, and initializes app data, text-to-speech and language before
 * tracking the open. The legacy rows are deleted after migration, so a later run takes the seeding
 * path, which inserts only what is missing.
 */
package chest.fitness.master.workout.service;

import android.app.IntentService;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.model.Reminder;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.model.WeekPlan;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.repository.ReminderRepo;
import chest.fitness.master.workout.data.repository.WeekPlanRepo;
import chest.fitness.master.workout.net.ApiClient;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.NotificationHelper;
import chest.fitness.master.workout.util.TtsLanguageUtils;
import chest.fitness.master.workout.util.analytics.AppsFlyerAnalytics;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

public class InitService extends IntentService {

  private static final String TAG = InitService.class.getSimpleName();

  public InitService() {
    super("InitializeService");
  }

  /**
   * Any exception while starting is swallowed, so callers get no failure signal; the action string
   * must match the one checked in onHandleIntent.
   */
  public static void start(Context context) {
    try {
      Intent intent = new Intent(context, InitService.class);
      intent.setAction("chest.fitness.master.workout.service.action.INIT");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(intent);
      } else {
        context.startService(intent);
      }
    } catch (Exception e) {
    }
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Required on O and newer because start() uses startForegroundService; id 3 keeps this
      // notification apart from DataService's id 2.
      startForeground(3, NotificationHelper.foregroundNotification(this));
    }
    if (intent == null) return;

    final String action = intent.getAction();
    if ("chest.fitness.master.workout.service.action.INIT".equals(action)) {
      ApiClient.disableLogging();
      List<Reminder> remindList = QueryBuilder.internalCreate(ReminderRepo.getDao()).build().list();
      // Legacy migration: each Reminder becomes a ReminderDetail with course 0 under reminder id
      // 1. The ReminderClass takes the hour and minute of the last row iterated, and the old table
      // is then emptied so the migration does not run again.
      if (remindList != null && remindList.size() != 0) {
        int hour = 0;
        int minute = 0;
        for (Reminder reminder : remindList) {
          ReminderDetail reminderDetail = new ReminderDetail();
          reminderDetail.setWeekday(reminder.getWeekday());
          reminderDetail.setCourseId(0);
          reminderDetail.setHour(reminder.getHour());
          reminderDetail.setMinute(reminder.getMinute());
          reminderDetail.setIsChecked(reminder.getIsChecked());
          reminderDetail.setRemindId(1L);
          ReminderDetailRepo.insert(reminderDetail);
          hour = reminder.getHour();
          minute = reminder.getMinute();
        }
        ReminderClass reminderClass = new ReminderClass();
        reminderClass.setHour(hour);
        reminderClass.setMinute(minute);
        reminderClass.setId(1L);
        reminderClass.setIsChecked(true);
        ReminderClassRepo.getDao().insert(reminderClass);
        ReminderRepo.getDao().deleteAll();
      } else {
        List<ReminderDetail> reminderDetailList = ReminderDetailRepo.loadAll();
        if (reminderDetailList == null || reminderDetailList.size() == 0) {
          // Seeds weekdays 0 to 6 with default fields under reminder id 1, and only when the
          // detail table is empty.
          for (int i = 0; i < 7; i++) {
            ReminderDetail reminderDetail = new ReminderDetail();
            reminderDetail.setWeekday(i);
            reminderDetail.setRemindId(1L);
            ReminderDetailRepo.insert(reminderDetail);
          }
        }
        if (ReminderClassRepo.findById(1L) == null) {
          ReminderClass reminderClass = new ReminderClass();
          reminderClass.setId(1L);
          ReminderClassRepo.getDao().insert(reminderClass);
        }
      }
      String deviceId = DeviceUtils.getAndroidIdHash(ChestApplication.getInstance());
      // Default profile for a new device; DataService later overwrites hour 20 with the most
      // common logged workout hour.
      if (FitnessUserRepo.findByDeviceId(deviceId) == null) {
        FitnessUser fitnessUser = new FitnessUser();
        fitnessUser.setDeviceId(deviceId);
        fitnessUser.setAge(17);
        fitnessUser.setGender(1);
        fitnessUser.setHeightUnit(0);
        fitnessUser.setWeightUnit(0);
        fitnessUser.setLevel(1);
        fitnessUser.setGrowth(0);
        fitnessUser.setHour(20);
        FitnessUserRepo.insert(fitnessUser);
      }

      final String deviceId2 = DeviceUtils.getAndroidIdHash(ChestApplication.getInstance());
      if (WeekPlanRepo.findPlanByKey(deviceId2) == null) {
        WeekPlan weekPlan = new WeekPlan();
        weekPlan.setDeviceId(deviceId2);
        weekPlan.setCreateTimes(0L);
        weekPlan.setFinishTimes(0L);
        weekPlan.setStartDay(0);
        weekPlan.setDays(3);
        weekPlan.setVitality(false);
        weekPlan.setNotify(false);
        WeekPlanRepo.getDao().insert(weekPlan);
      }

      ChestApplication.initAppData();

      ((ChestApplication) getApplication()).initTts(null);

      TtsLanguageUtils.applySystemLanguage();

      AppsFlyerAnalytics.getInstance().trackEvent("OPEN_APP");

      DataService.start(this);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        JobScheduler jobScheduler =
            (JobScheduler) ChestApplication.getInstance().getSystemService(JOB_SCHEDULER_SERVICE);

        // Job id 1 runs AlarmJobService between 1 and 5 minutes from now. On N and newer it also
        // needs a non-roaming network, and retries back off linearly starting at 10 minutes.
        JobInfo.Builder builder = new JobInfo.Builder(1,
            new ComponentName(ChestApplication.getInstance(), AlarmJobService.class
            ));

        long minLatencyMillis = 60 * 1000; // 1 min
        long overrideDeadlineMillis = 5 * 60 * 1000; // 5 min
        // MILLISECONDS.toMillis returns its argument unchanged, so these are 60,000 and 300,000
        // ms.
        builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(minLatencyMillis));
        builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(overrideDeadlineMillis));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        }
        long BACKOFF_MINUTES = 10; // 10 min
        builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES),
            JobInfo.BACKOFF_POLICY_LINEAR);
        // getSystemService can return null, and in that case no job is scheduled.
        if (jobScheduler != null) {
          jobScheduler.schedule(builder.build());
        }
      }
    }
  }
}
