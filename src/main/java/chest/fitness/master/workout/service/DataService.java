/*
 * Runs as a long-lived background service that keeps reminder and config data current and posts
 * workout notifications. onCreate registers it with TimeTickNotifier and the EventBus, builds the
 * ServerService client and caches the device id hash. onDestroy undoes both registrations and
 * disposes every held subscription. An "UPDATE_CONFIG" event fetches update and ads config and
 * recomputes the user's most common workout hour, and a RecordHolder event rewrites a reminder's
 * time. Each TimeTickNotifier notification runs update, which compares the current hour and minute
 * with reminder rows and stored timestamps on the io scheduler, then shows notifications or a
 * banner.
 */
package chest.fitness.master.workout.service;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseErrorSubscriber;
import chest.fitness.master.workout.base.BaseSubscriber;
import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.RecordHolder;
import chest.fitness.master.workout.data.event.model.ReminderBannerEvent;
import chest.fitness.master.workout.data.local.gen.CourseRecordDao;
import chest.fitness.master.workout.data.local.gen.ReminderClassDao;
import chest.fitness.master.workout.data.model.DayRecord;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.model.WorkoutTime;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.DayRecordRepo;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.net.ApiClient;
import chest.fitness.master.workout.net.ServerService;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.net.response.AdsConfigResponse;
import chest.fitness.master.workout.net.response.UpdateResponse;
import chest.fitness.master.workout.receiver.TimeTickNotifier;
import chest.fitness.master.workout.ui.Navigator;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.NotificationHelper;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.SubscriptionUtils;
import chest.fitness.master.workout.util.analytics.AnalyticsTracker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements java.util.Observer so that TimeTickNotifier can call update on each of its
 * notifications.
 */
public class DataService extends Service implements Observer {

  /**
   * Set once in onCreate; the common-time job looks up the FitnessUser by this value.
   */
  String deviceId;
  /**
   * These hold the latest subscriptions started by onReceive and update so that onDestroy can
   * dispose them; each new event overwrites the previous reference.
   */
  Disposable updateConfigSub;
  Disposable adsConfigSub;
  private Disposable commonTimeSub;
  private int randomMinute = 30;
  private Disposable timeTickSub;
  private ServerService serverService;

  /**
   * Accepts null, so a field that was never assigned or is already disposed is skipped.
   */
  private static void disposeIfActive(Disposable subscription) {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  /**
   * On O and newer the service is started in the foreground, else as a plain service. Any exception
   * while starting is ignored, so the caller is never told that the start failed.
   */
  public static void start(Context context) {
    try {
      Intent starter = new Intent(context, DataService.class);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(starter);
      } else {
        context.startService(starter);
      }
    } catch (Exception e) {

    }
  }

  /**
   * Only the hour and minute are compared; the date part is ignored.
   */
  static boolean containsTime(int hours, int minutes, ArrayList<Date> list) {
    // Example: hours 14 and minutes 40 match a Date at 14:40 on any day.
    for (Date date : list) {
      if (hours == date.getHours() && minutes == date.getMinutes()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns null, so the service cannot be bound; it is only ever started.
   */
  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // On O and newer, start() uses startForegroundService, and the platform then requires
      // startForeground soon after, so the foreground notification with id 2 is posted first.
      startForeground(2, NotificationHelper.foregroundNotification(this));
    }

    // From here on each TimeTickNotifier notification calls update; onDestroy must call
    // deleteObserver to stop these calls.
    TimeTickNotifier.getInstance(this).addObserver(this);
    EventBus.register(this);
    randomMinute = new Random().nextInt(60);
    serverService = ApiClient.getInstance().create(ServerService.class);
    deviceId = DeviceUtils.getAndroidIdHash(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregisters from both event sources so no new work starts, then disposes the subscriptions
    // still held.
    EventBus.unregister(this);
    TimeTickNotifier.getInstance(this).deleteObserver(this);

    disposeIfActive(updateConfigSub);
    disposeIfActive(adsConfigSub);
    disposeIfActive(commonTimeSub);
    disposeIfActive(timeTickSub);
  }

  /**
   * Otto delivers every String posted on the EventBus here. Only "UPDATE_CONFIG" triggers work,
   * and it starts three independent jobs whose results arrive on the main thread.
   */
  @com.squareup.otto.Subscribe public void onReceive(String event) {
    if (TextUtils.equals(event, "UPDATE_CONFIG")) {
      updateConfigSub = serverService.getUpdateConfig()
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber() {

            @Override
            public final void accept(Object o) throws Exception {
              UpdateResponse updateResponse = (UpdateResponse) o;
              super.accept(updateResponse);
              // Only a response code of 200 is applied; any other code leaves the stored update
              // config untouched.
              if (!(updateResponse.code != 200)) {
                UpdateModel updateModel = updateResponse.data;
                Logger.logDebugPair("DataService", "onNext:" + updateModel);
                UpdateModel latestConfig = UpdateConfigStore.getUpdateConfig();

                // The "UPDATE_SHOW" event is posted only when the server's latestVersion parses to
                // a number above 3.
                boolean isShowUpdateDialog = 3 < Integer.valueOf(updateModel.latestVersion);
                boolean newVersion = Integer.valueOf(latestConfig.latestVersion) < Integer.valueOf(updateModel.latestVersion);
                // The dialog counter restarts when the server reports a higher version than the
                // stored one, and otherwise carries over. Example: stored "4" with countDialog 2
                // and server "5" gives countDialog 0, while server "4" keeps 2.
                updateModel.countDialog = newVersion ?  0: latestConfig.countDialog;
                UpdateConfigStore.saveUpdateConfig(updateModel);

                if (isShowUpdateDialog) {
                  EventBus.post("UPDATE_SHOW");
                }
              }
            }
          }, new BaseErrorSubscriber() {
            @Override public final void accept(Throwable throwable) {
              super.accept(throwable);
              // On failure the subscription disposes itself, and the stored config stays as it
              // was.
              SubscriptionUtils.disposeQuietly(updateConfigSub);
            }
          });

      adsConfigSub = serverService.getAdsConfig()
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber() {
            @Override public final void accept(Object o) throws Exception {
              AdsConfigResponse adsConfigResponse = (AdsConfigResponse) o;
              super.accept(adsConfigResponse);
              // On code 200 the ads config is both stored as JSON under "ADS_CONFIG" and set on
              // the application, so the copy in memory and the stored copy match.
              if (adsConfigResponse.code == 200) {
                AdsConfigModel adsConfigModel = adsConfigResponse.data;
                Logger.logDebugPair("DataService","onNext:" + adsConfigModel);
                PreferenceHelper.getInstance().putString("ADS_CONFIG",new Gson().toJson(adsConfigModel));
                ChestApplication.setAdConfig(adsConfigModel);
              }
            }
          }, new BaseErrorSubscriber() {
            @Override public final void accept(Throwable throwable) {
              super.accept(throwable);
              SubscriptionUtils.disposeQuietly(adsConfigSub);
            }
          });

      // Recomputes the user's usual workout hour from the last 15 days of day records, off the
      // main thread; it emits no items and only completes.
      commonTimeSub = Flowable.create(new FlowableOnSubscribe<String>() {
        @Override public void subscribe(FlowableEmitter<String> emitter) throws Exception {
          Date today = DateUtils.getTodayStart();
          Calendar calendar = Calendar.getInstance();
          // The offset is 15 days in milliseconds: 1000*60*60*24*15 = 1,296,000,000, which still
          // fits in an int, so the product does not overflow.
          calendar.setTimeInMillis(DateUtils.getTodayStart().getTime() - (1000 * 60 * 60 * 24 * 15));
          List<DayRecord> dayRecordList = DayRecordRepo.loadRange(calendar.getTime(), today);

          List<WorkoutTime> courseTimes = new ArrayList<>();
          for (int i = 0; i < dayRecordList.size(); i++) {
            // Flattens every record's hour list, so a WorkoutTime logged on several days is added
            // once per occurrence.
            courseTimes.addAll(dayRecordList.get(i).getHourList());
          }

          Map<WorkoutTime, Integer> map = new HashMap<>();
          for (WorkoutTime workoutTime : courseTimes) {
            // Counts occurrences per key; which keys count as equal depends on WorkoutTime's
            // equals and hashCode.
            Integer count = map.get(workoutTime);
            map.put(workoutTime, (count == null) ? 1 : count + 1);
          }

          Comparator<Map.Entry<WorkoutTime, Integer>> valueComparator = new Comparator<Map.Entry<WorkoutTime, Integer>>() {
            @Override public int compare(Map.Entry<WorkoutTime, Integer> t0,
                Map.Entry<WorkoutTime, Integer> t1) {
              // Sorts by count in descending order, so the first entry is the most frequent.
              // Example: 20h seen three times and 7h once puts 20h first; ties keep no fixed order
              // because the entries come from a HashMap.
              return t1.getValue() - t0.getValue();
            }
          };
          List<Map.Entry<WorkoutTime, Integer>> listEntries = new ArrayList<>(map.entrySet());
          Collections.sort(listEntries, valueComparator);
          if (listEntries.size() > 0) {
            Logger.logDebugPair("DataService",
                "calculateCommonTime:" + listEntries.get(0).getKey().getHour());
            // The most frequent hour is written to the user found by deviceId; with no records in
            // range the user is left unchanged.
            FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
            user.setHour(listEntries.get(0).getKey().getHour());
            FitnessUserRepo.save(user);
          } else {
            Logger.logDebugPair("DataService", "calculateCommonTime no list:");
          }

          emitter.onComplete();
        }
      }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe();
    }
  }

  /**
   * Applies the chosen hour, minute and course to every ReminderDetail row of the reminder, then
   * updates the ReminderClass row and marks it checked. A null list skips the detail rows but
   * still updates the reminder.
   */
  @com.squareup.otto.Subscribe public void onReminderReceive(RecordHolder record) {
    int hour = record.hour;
    int minute = record.minute;
    int courseId = record.courseId;

    List<ReminderDetail> list = ReminderDetailRepo.loadByReminderId(record.reminderId);
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        ReminderDetail reminderDetail = list.get(i);
        reminderDetail.setHour(hour);
        reminderDetail.setCourseId(courseId);
        reminderDetail.setMinute(minute);
        ReminderDetailRepo.getDao().update(reminderDetail);
      }
    }

    ReminderClassRepo.updateReminder(record.reminderId, record.hour, record.minute, true,
        record.courseId);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return start_sticky();
  }

  /**
   * Runs on each start command. On Lollipop and newer it reschedules AlarmJobService, and
   * START_STICKY asks the system to recreate the service after it is killed.
   */
  private int start_sticky() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      AlarmJobService.scheduleJob();
    }

    return START_STICKY;
  }

  /**
   * Runs on every notification from an Observable, and only TimeTickNotifier triggers work. All
   * checks compare the exact current hour and minute, so a reminder fires only when a notification
   * falls within its minute.
   */
  @Override public void update(Observable observable, Object o) {
    if (observable instanceof TimeTickNotifier) {

      timeTickSub = Flowable.create(new FlowableOnSubscribe<String>() {
        @Override public void subscribe(FlowableEmitter<String> emitter) throws Exception {
          Calendar calendar = Calendar.getInstance();
          // These values are read once at the start, so every check below sees the same minute
          // even if the job runs late.
          int dayOfMonth = calendar.get(Calendar.DATE);
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          int minute = calendar.get(Calendar.MINUTE);

          Logger.log("DataService",
              "TimeTickReceiver list.size():" + QueryBuilder.internalCreate(CourseRecordRepo.getDao())
                  .orderAsc(CourseRecordDao.Properties.DateTime)
                  .build()
                  .list()
                  .size());
          // 锻炼提醒
          boolean isOpen = false;
          // Enabled mode needs at least one ReminderClass with IsChecked true; their ids are
          // collected so that only details belonging to a checked reminder fire.
          List<ReminderClass> list = QueryBuilder.internalCreate(ReminderClassRepo.getDao())
              .where(ReminderClassDao.Properties.IsChecked.eq(true))
              .build()
              .list();
          if (list != null && list.size() > 0) {
            isOpen = true;
          }

          if (isOpen) {
            // Details are matched by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
            // Saturday.
            List<ReminderDetail> detailList =
                ReminderDetailRepo.loadByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
            java.util.Set<Long> checkedIds = new java.util.HashSet<>();
            for (ReminderClass reminder : list) {
              checkedIds.add(reminder.getId());
            }
            if (detailList != null) {
              for (ReminderDetail reminderDetail : detailList) {
                // In enabled mode, only checked detail rows of a checked reminder fire. In the
                // REST_REMIND fallback below, every row for today fires, whether checked or not.
                if (reminderDetail.getIsChecked() && checkedIds.contains(reminderDetail.getRemindId())) {
                  if (hour == reminderDetail.getHour() && reminderDetail.getMinute() == minute) {
                    // Landscape shows a system notification, portrait opens the banner only while
                    // the app is not in the foreground, and any other orientation shows nothing.
                    if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                      NotificationHelper.showTimeNotification(DataService.this,
                          getString(R.string.notify_fitness_reminder_content), "bannernotify");
                    } else if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                      if (!ChestApplication.isForeground()) {
                        EventBus.post(new ReminderBannerEvent());
                        Navigator.openReminderBanner(DataService.this);
                        AnalyticsTracker.trackPushEvent("banner");
                      }
                    }
                  }
                }
              }
            }
          } else {
            // With no checked reminder, the one-shot "REST_REMIND" flag still lets today's rows
            // fire at their times.
            if (PreferenceHelper.getInstance().getBoolean("REST_REMIND", false)) {
              List<ReminderDetail> restRemindDetails =
                  ReminderDetailRepo.loadByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
              if (restRemindDetails != null) {
                for (ReminderDetail reminderDetail : restRemindDetails) {
                  if (hour == reminderDetail.getHour() && reminderDetail.getMinute() == minute) {
                    if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                      NotificationHelper.showTimeNotification(DataService.this,
                          getString(R.string.notify_fitness_reminder_content), "bannernotify");
                    } else if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                      if (!ChestApplication.isForeground()) {
                        EventBus.post(new ReminderBannerEvent());
                        Navigator.openReminderBanner(DataService.this);
                        AnalyticsTracker.trackPushEvent("banner");
                      }
                    }
                    // Cleared after a matching row, so later notifications skip this fallback
                    // until the flag is set again; other rows matching the same minute still fire
                    // in this loop.
                    PreferenceHelper.getInstance().putBoolean("REST_REMIND", false);
                  }
                }
              }
            }
          }
          // before
          List<ReminderDetail> todayDetails =
              ReminderDetailRepo.loadByWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
          if (todayDetails != null) {
            for (ReminderDetail reminderDetail : todayDetails) {
              // Fires one hour before each of today's detail times, whether or not the row is
              // checked. Example: a row at 9:15 fires at 8:15, while a row at hour 0 never matches
              // because hour is never -1.
              if (hour == (reminderDetail.getHour() - 1) && reminderDetail.getMinute() == minute) {
                NotificationHelper.showTimeNotification(DataService.this,
                    getString(R.string.notify_regular_fitness), "beforebanner");

                AnalyticsTracker.trackPushEvent("beforebanner");
              }
            }
          }
          // quitback
          long closeAppTimeMillis =
              PreferenceHelper.getInstance().getLong("CLOSE_APP_TIME", -1L);
          // A value of -1 means no close time is recorded. Follow-ups apply only on the same day
          // of month as the close and before 23:00; otherwise the time is reset to -1 so later
          // notifications skip this block.
          if (closeAppTimeMillis > 0) {
            if (DateUtils.getDayOfMonth(closeAppTimeMillis) == dayOfMonth && hour < 23) {
              ArrayList<Date> followUpTimes = new ArrayList<>();
              // Example: closing the app at 14:10 gives follow-ups at 14:40, 16:10 and 18:10.
              followUpTimes.add(
                  DateUtils.addHoursAndMinutes(closeAppTimeMillis, 0, 30));
              followUpTimes.add(
                  DateUtils.addHoursAndMinutes(closeAppTimeMillis, 2, 0));
              followUpTimes.add(
                  DateUtils.addHoursAndMinutes(closeAppTimeMillis, 4, 0));

              if (containsTime(hour, minute, followUpTimes)) {
                String[] stringArray = getResources().getStringArray(R.array.notification_quick_array);
                final String randomString =
                    stringArray[new Random().nextInt(stringArray.length)];
                NotificationHelper.showNotification(DataService.this,
                    PendingIntent.getActivity(DataService.this, 1,
                        Navigator.createLaunchIntent(DataService.this, true, "quitback"),
                        0), getString(R.string.notify_quit_app_fixed_title), randomString);
                AnalyticsTracker.trackPushEvent("quitback");
              }
            } else {
              PreferenceHelper.getInstance().putLong("CLOSE_APP_TIME", -1L);
            }
          }
          // first launch day reminders
          long firstLaunchDateTime =
              PreferenceHelper.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L);
          boolean isInitData =  PreferenceHelper.getInstance().getBoolean("IS_SETTING_APP_INIT_DATA", false);
          // Until "IS_SETTING_APP_INIT_DATA" is set, the first-launch day gets reminders at 16:00,
          // 18:00 and 20:00, but only while the day of month matches the first launch.
          if (!isInitData && firstLaunchDateTime > 0) {
            if (DateUtils.getDayOfMonth(firstLaunchDateTime) == dayOfMonth
                && minute == 0
                && (hour == 16 || hour == 18 || hour == 20)) {
              String[] stringArray = getResources().getStringArray(R.array.notification_remind_array);
              String randomString = stringArray[new Random().nextInt(stringArray.length)];
              NotificationHelper.showTimeNotification(DataService.this, randomString, "pulllive");
              AnalyticsTracker.trackPushEvent("pulllive");
            }
          }
          // good morning
          if (8 == hour && minute == 0) {
            String[] stringArray = getResources().getStringArray(R.array.notification_remind_array);
            final String randomString = stringArray[new Random().nextInt(stringArray.length)];
            String title = getString(R.string.do_excercise);
            NotificationHelper.showNotification(DataService.this,
                PendingIntent.getActivity(DataService.this, 1,
                    Navigator.createLaunchIntent(DataService.this, false, "morning"), PendingIntent.FLAG_CANCEL_CURRENT),
                title, randomString);
            AnalyticsTracker.trackPushEvent("morning");
          }
          // evening
          long everyTimeAppTime = PreferenceHelper.getInstance().getLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
          Calendar dayAfterLastOpen = Calendar.getInstance();
          dayAfterLastOpen.setTimeInMillis(everyTimeAppTime);
          dayAfterLastOpen.add(Calendar.DATE, 1);
          int toNextDay = dayAfterLastOpen.get(Calendar.DATE);
          // Only the day of month is compared. Example: a last open on the 10th gives 11, so on
          // the 11th reminders fire at 21:30 as evening1 and at 22:30 as evening2.
          if (toNextDay == dayOfMonth) {
            String evening = null;
            String type = null;
            boolean isShowNotification = false;
            if (hour == 21 && minute == 30) {
              String[] stringArray = getResources().getStringArray(R.array.notification_remind_array);
              evening = stringArray[new Random().nextInt(stringArray.length)];
              type = "evening1";
              isShowNotification = true;
            } else if (hour == 22 && minute == 30) {
              String[] stringArray = getResources().getStringArray(R.array.notification_remind_array);
              evening = stringArray[new Random().nextInt(stringArray.length)];
              type = "evening2";
              isShowNotification = true;
            }
            if (isShowNotification) {
              NotificationHelper.showTimeNotification(DataService.this, evening, type);
              AnalyticsTracker.trackPushEvent(type);
            }
          }
          // Completes without emitting; the empty subscribe only serves to run the work.
          emitter.onComplete();
        }
      }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe();
    }
  }
}
