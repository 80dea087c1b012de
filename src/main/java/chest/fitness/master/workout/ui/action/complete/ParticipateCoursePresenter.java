/*
 * Feeds the training history screen with a streak summary, a paged list of finished workouts
 * grouped by day, and a per-day record map. Each load runs its database work on the io scheduler,
 * delivers on the Android main thread, and adds its disposable to one CompositeDisposable that
 * onStop clears, which drops pending results. Paging state lives in isLoading and page; the
 * callbacks update them on the main thread, while the background query reads page to compute its
 * offset.
 */
package chest.fitness.master.workout.ui.action.complete;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.text.TextUtils;

import chest.fitness.master.workout.base.BaseErrorSubscriber;
import chest.fitness.master.workout.base.RequestLifecycle;
import chest.fitness.master.workout.data.local.gen.CourseRecordDao;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.ui.action.contract.RecordContract;
import chest.fitness.master.workout.ui.action.exercise.WorkoutResultFactory;
import chest.fitness.master.workout.ui.action.summary.DayItem;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ParticipateCoursePresenter implements RecordContract.RecordViewBase {
  /**
   * Shared by all three loaders; clear in onStop disposes pending work but leaves the container
   * usable for the next start.
   */
  private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Set when a page request starts and cleared on completion or error, so overlapping loadNextPage
   * calls are ignored.
   */
  boolean isLoading = false;
  /**
   * Zero-based index of the next page to fetch; it advances only after a non-empty page is
   * delivered.
   */
  int page = 0;
  /**
   * Only the very first page load skips the loading indicator and the 500 ms delay.
   */
  private boolean firstLoad = true;

  /**
   * Resets the stored streak to 0 when neither yesterday nor today has a finished record.
   */
  @Override public final void onStart() {
    boolean hasYesterdayRecords = CourseRecordRepo.hasYesterdayRecords();

    if (!hasYesterdayRecords
        && CommonUtils.isEmpty(CourseRecordRepo.loadTodayRecords())) {
      PreferenceHelper.getInstance().putInt("CURRENT_CONTINUE_DAY", 0);
    }
  }

  @Override public final void loadSummary(final RecordContract.RecordViewContract v) {
    io.reactivex.disposables.Disposable disposable =
        io.reactivex.Flowable.just("")
            .map(new io.reactivex.functions.Function() {
              // Reads the current and longest streak counts off the main thread; each defaults to
              // 0 when never stored.
              @Override public final Object apply(Object o) throws Exception {
                return WorkoutResultFactory.create(
                    PreferenceHelper.getInstance()
                        .getInt("CURRENT_CONTINUE_DAY", 0),
                    PreferenceHelper.getInstance().getInt("MAX_CONTINUE_DAY", 0)
                );
              }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.functions.Consumer() {
              @Override public final void accept(Object o) throws Exception {
                TrainingSummary summary = (TrainingSummary) o;
                // A null view just drops the result.
                if (v != null) {
                  v.showTraining(summary);
                }
              }
            }, new BaseErrorSubscriber());
    disposables.add(disposable);
  }

  @Override public final void onStop() {
    disposables.clear();
  }

  @Override public final void loadNextPage(final RecordContract.RecordViewContract v) {
    // With a null view nothing is fetched and isLoading stays untouched.
    if (v != null) {
      if (isLoading) {
        return;
      }
      isLoading = true;

      // Later pages wait 500 ms before querying while the view shows its loading state; the first
      // call runs at once without it.
      long delayMillis = 500;
      if (!firstLoad) {
        v.setLoading(true);
      } else {
        firstLoad = false;
        delayMillis = 0;
      }

      io.reactivex.disposables.Disposable syncDisposable =
          io.reactivex.Flowable.create(new FlowableOnSubscribe<List<DayItem>>() {
            @Override public final void subscribe(FlowableEmitter<List<DayItem>> e) throws Exception {
              // Page size is 20, so page 2 reads finished records 40 to 59 in newest-date-first
              // order.
              int offset = page * 20;
              List<CourseRecord> list =
                  org.greenrobot.greendao.query.QueryBuilder.internalCreate(
                      CourseRecordRepo.getDao()).where(
                      CourseRecordDao.Properties.IsFinished
                          .eq(true))
                  .orderDesc(CourseRecordDao.Properties.Date)
                  .offset(offset)
                  .limit(20)
                  .build()
                  .list();
              ArrayList<DayItem> items = new ArrayList<>();
              for (int i = 0; i < list.size(); i++) {
                CourseRecord courseRecord = list.get(i);
                if (!courseRecord.getIsFinish()) {
                  continue;
                }
                // The formatted date is the grouping key, so records with the same formatted day
                // fall into one group.
                String key = DateUtils.formatDate(courseRecord.getDate());
                DayItem dayItem = new DayItem();
                dayItem.date = courseRecord.getDate();
                dayItem.key = key;
                dayItem.courseRecord = courseRecord;
                items.add(dayItem);
              }

              // Totals of time and calories per day
              HashMap<String, Long> timeMap = new HashMap<>();
              HashMap<String, Integer> caloriesMap = new HashMap<>();
              for (int i = 0; i < items.size(); i++) {
                DayItem entry = items.get(i);
                String key = entry.key;
                int calories = entry.courseRecord.getCalories();
                long time = entry.courseRecord.getTime();
                Long lastTime = timeMap.get(key);
                Integer dayCalories = caloriesMap.get(key);
                if (lastTime != null) {
                  timeMap.put(key, lastTime + time);
                } else {
                  timeMap.put(key, time);
                }
                if (dayCalories != null) {
                  caloriesMap.put(key, dayCalories + calories);
                } else {
                  caloriesMap.put(key, calories);
                }
              }

              // The first item of each day is flagged
              for (int i = 0; i < items.size(); i++) {
                String key = items.get(i).key;
                if (i == 0) {
                  items.get(i).firstOfDay = true;
                } else {
                  String lastKey = items.get(i - 1).key;
                  items.get(i).firstOfDay = !TextUtils.equals(lastKey, key);
                }
                // Every item of a day carries that day's totals, not just its own record's values.
                items.get(i).time = timeMap.get(key);
                items.get(i).calories = caloriesMap.get(key);
              }
              e.onNext(items);
              e.onComplete();
            }
          }, io.reactivex.BackpressureStrategy.BUFFER)
              .delay(delayMillis, TimeUnit.MILLISECONDS)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new io.reactivex.functions.Consumer() {
                          // isLoading is cleared later by the completion action, not here.
                          @Override public final void accept(Object o) throws Exception {
                            List objects = (List) o;
                            if (v != null) {
                              v.setLoading(false);

                              // An empty first page means there is no history at all.
                              if (page == 0 && objects.size() == 0) {
                                v.markNoMore();
                              } else if (objects.size() > 0) {
                                // A short first page is also the last one, yet it is still shown
                                // and page still advances.
                                if (page == 0 && objects.size() < 20) {
                                  v.markNoMore();
                                }
                                v.showCalendar(objects);
                                page++;
                              } else {
                                v.markNoMore();
                                v.showNoMore();
                              }
                            }
                          }
                        },
                  new BaseErrorSubscriber() {
                    // Logs the error, shows the end-of-list view only past the first page, and
                    // resets loading so another request can start.
                    @Override public final void accept(Throwable t) {
                      super.accept(t);
                      Logger.logDebugPair("loadMore",
                          "============getParticipateCourse=========>>>1:" + t);
                      if (v != null) {
                        if (page != 0) {
                          v.showNoMore();
                        }
                        v.markNoMore();
                        v.setLoading(false);
                        isLoading = false;
                      }
                    }
                  },
                  new io.reactivex.functions.Action() {
                    // Runs after the single page emission completes, which re-enables
                    // loadNextPage.
                    @Override public final void run() throws Exception {
                      isLoading = false;
                    }
                  },
                  new RequestLifecycle());
      disposables.add(syncDisposable);
    }
  }

  @Override public final void loadRecordsByDay(RecordContract.RecordViewContract v) {
    io.reactivex.disposables.Disposable disposable =
        io.reactivex.Flowable.just("")
            .map(new io.reactivex.functions.Function() {
              // Loads every record, finished or not, and keys it by formatted date; a later record
              // in load order replaces an earlier one on the same day, so the map holds one record
              // per day.
              @Override public final Object apply(Object o) throws Exception {
                List<CourseRecord> list = CourseRecordRepo.loadAll();
                HashMap<String, CourseRecord> map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                  map.put(DateUtils.formatDate(list.get(i).getDate()), list.get(i));
                }
                return map;
              }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.functions.Consumer() {
              @Override public final void accept(Object o) throws Exception {
                HashMap records = (HashMap) o;
                if (v != null) {
                  v.showRecords(records);
                }
              }
            }, new BaseErrorSubscriber());
    disposables.add(disposable);
  }
}
