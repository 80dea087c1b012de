/*
 * Main-screen presenter that forwards course and overview queries to MainModelImpl. On attach it
 * pushes the overview to the view and starts three background checks: a once-per-day first-open
 * test, an update-config load and a rate prompt keyed to days since first start. checkShowRate
 * adds a second rate prompt keyed to finished workouts. Each check reads preferences or the
 * database on the io scheduler and hands a single result to the view on the Android main thread.
 * The subscriptions are kept in fields so onDetach can dispose them, and both rate checks share
 * the CLICK_RATE and RATE_SHOW_NUM gates.
 */
package chest.fitness.master.workout.ui.main.presenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import chest.fitness.master.workout.base.BasePresenter;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.local.gen.CourseRecordDao;
import chest.fitness.master.workout.data.model.CourseOverview;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.main.contract.MainContract;
import chest.fitness.master.workout.ui.main.model.MainModelImpl;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.SubscriptionUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class MainPresenterImpl extends BasePresenter implements MainContract.MainPresenter {

    /**
     * Held only so onDetach can dispose it; each call of loadUpdateConfig overwrites it.
     */
    private io.reactivex.disposables.Disposable updateConfigSubscription;

    private io.reactivex.disposables.Disposable firstOpenSubscription;

    private io.reactivex.disposables.Disposable rateCheckSubscription;

    private io.reactivex.disposables.Disposable trainingRateSubscription;

    @Override
    public SportsCourse getCourse(int day, int level) {
        // The casts in this class rely on model being the MainModelImpl returned by createModel.
        return ((MainContract.MainModel) model).getCourse(day, level);
    }

    @Override
    public CourseOverview getOverview() {
        return ((MainContract.MainModel)model).getOverview();
    }

    @Override
    public MvpContract.MvpModel createModel() {
        return new MainModelImpl();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        ((MainContract.MainView)getView()).showOverview(getOverview());
        // 每日首次启动检测
        firstOpenSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                // A missing timestamp reads as 0, so the first launch ever counts as a first open.
                final long lastOpenTime = PreferenceHelper.getInstance().getLong(
                        "EVERY_DAY_FIRST_OPEN_TIME", 0L);
                // The stored value is the start of the day it was written, so the test passes on
                // the first open on any later day. Stored at midnight, an open at 23:00 the same
                // day gives 23 hours and fails, while one just after the next midnight exceeds 24
                // hours and passes.
                final boolean needShow = System.currentTimeMillis() - lastOpenTime > android.text.format.DateUtils.DAY_IN_MILLIS;
                if (needShow) {
                    PreferenceHelper.getInstance().putLong("EVERY_DAY_FIRST_OPEN_TIME",
                            DateUtils.getTodayStart().getTime());
                }
                // Emits exactly one value then completes, so the consumer runs once per attach.
                emitter.onNext(needShow);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer(){
                    @Override
                    public void accept(Object o) throws Exception {
                        if((boolean)o){
                            Logger.logWarning(tag, "每日首次启动");
                            ((MainContract.MainView)getView()).requestUpdateConfig();
                        }
                    }
                });

        // Passing false means attach only refreshes the update dots or shows a forced-update
        // dialog; the optional dialog and its counter are left alone.
        loadUpdateConfig(false);

        // 加载评分提示信息
        rateCheckSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                boolean show = false;
                boolean haveClick = PreferenceHelper.getInstance().getBoolean("CLICK_RATE", false);
                int rateNum = PreferenceHelper.getInstance().getInt("RATE_SHOW_NUM", 0);
                // Nothing is shown once CLICK_RATE is set or RATE_SHOW_NUM has reached 5.
                if (!haveClick && rateNum < 5) {
                    long  currentTime = System.currentTimeMillis();

                    long lastRegisterTime = PreferenceHelper.getInstance().getLong(
                            "FIRST_START_APP_LONG_TIME", -1L);
                    // Truncated to day start so the day difference below counts calendar days, not
                    // 24-hour spans.
                    lastRegisterTime = DateUtils.getDayStart(lastRegisterTime).getTime();

                    long rateCloseTime = PreferenceHelper.getInstance().getLong("RATE_CLOSE_TIME",-1L);
                    boolean closedADayAgo = false;
                    rateCloseTime = DateUtils.getDayStart(rateCloseTime).getTime();
                    // The close time is also truncated, so closing late yesterday passes today
                    // (now is more than 24 hours past yesterday's start), while closing earlier
                    // today fails.
                    if (Math.abs(rateCloseTime - System.currentTimeMillis()) >= android.text.format.DateUtils.DAY_IN_MILLIS) {
                        closedADayAgo = true;
                    }


                    Calendar currentCalendar = Calendar.getInstance();
                    currentCalendar.setTimeInMillis(currentTime);
                    Calendar registerCalendar = Calendar.getInstance();
                    registerCalendar.setTimeInMillis(lastRegisterTime);
                    // Calendar days since the first start. Across year boundaries each year's length
                    // is added; for example, Dec 31 to Jan 1 gives 365 + (1 - 365) = 1.
                    int year = currentCalendar.get(Calendar.YEAR) - registerCalendar.get(Calendar.YEAR);
                    int dayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)- registerCalendar.get(Calendar.DAY_OF_YEAR);
                    int offsetDay = dayOfYear;
                    if (year > 0) {
                        // Adds the full length of each year crossed, starting from the first-start
                        // year. A start on day 300 of a 365-day year and now on day 5 of the next
                        // gives -295 + 365 = 70.
                        for (int i = 0; i < year; i++, registerCalendar.add(Calendar.YEAR, 1)) {
                            offsetDay += registerCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                        }
                    } else if (year < 0) {
                        // offsetDay always ends negative here, so the prompt is never shown when
                        // the clock is behind the first-start year.
                        offsetDay=offsetDay-currentCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                    }
                    Logger.logDebugPair("checkShowRateDialog","offsetDay:"+offsetDay);
                    Logger.logDebugPair("checkShowRateDialog","pastDay:"+closedADayAgo);

                    // The prompt can appear on the 1st, 4th and 9th calendar day after first
                    // start, and only if the last close was on an earlier day as tested above.
                    if ((offsetDay == 1 || offsetDay == 4 || offsetDay == 9) && closedADayAgo) {
                        show = true;
                    }
                }
                emitter.onNext(show);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer(){
                    @Override
                    public void accept(Object o) throws Exception {
                        if ((boolean)o) {
                            ((MainContract.MainView)getView()).showRateDialog();
                        }
                    }
                });
    }

    @Override
    public void loadUpdateConfig(final boolean showOptionalDialog) {
        // Reads the stored config off the main thread; RecordLoadObserver then applies it to the
        // view with the given flag.
        updateConfigSubscription = Flowable.create(new FlowableOnSubscribe<UpdateModel>() {
            @Override
            public void subscribe(FlowableEmitter<UpdateModel> emitter) throws Exception {
                emitter.onNext(((MainContract.MainModel) model).getUpdateConfig());
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecordLoadObserver(this, showOptionalDialog));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Checks that have not run leave their field null, so trainingRateSubscription is null
        // here until checkShowRate has been called.
        SubscriptionUtils.disposeQuietly(updateConfigSubscription);
        SubscriptionUtils.disposeQuietly(firstOpenSubscription);
        SubscriptionUtils.disposeQuietly(rateCheckSubscription);
        SubscriptionUtils.disposeQuietly(trainingRateSubscription);
    }

    @Override
    public void checkShowRate() {
        trainingRateSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                boolean show = false;
                boolean haveClick = PreferenceHelper.getInstance().getBoolean("CLICK_RATE", false);
                int rateNum = PreferenceHelper.getInstance().getInt("RATE_SHOW_NUM", 0);
                if (!haveClick && rateNum < 5) {
                    QueryBuilder queryBuilder = QueryBuilder.internalCreate(CourseRecordRepo.getDao());

                    // Only the size of this list is used; the date ordering does not change the
                    // count.
                    List allFinish = queryBuilder.where(CourseRecordDao.Properties.IsFinished.eq(true), new WhereCondition[0])
                            .orderAsc(new Property[]{CourseRecordDao.Properties.Date})
                            .build()
                            .list();
                    int finishAllTimes = 0;
                    int count = 0;
                    if (!CommonUtils.isEmpty(allFinish)) {
                        finishAllTimes = allFinish.size();
                    }
                    // Java keeps the sign of the dividend, so with no finished records count is -1
                    // and nothing is shown.
                    count =(finishAllTimes - 1) % 4;
                    Logger.logDebugPair("checkTrainingShowRate","finishAllTimes:"+finishAllTimes);
                    Logger.logDebugPair("checkTrainingShowRate","count:"+count);

                    // Shows on the 1st, 5th and 9th finished workout and every fourth one after
                    // that: 5 gives (5 - 1) % 4 = 0, while 6 gives 1.
                    if (finishAllTimes == 1) {
                        show = true;
                    } else if (count == 0) {
                        show = true;
                    }
                }
                emitter.onNext(show);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer(){

                    @Override
                    public void accept(Object o) throws Exception {
                        if ((boolean)o) {
                            ((MainContract.MainView)getView()).showRateDialog();
                        }
                    }
                });
    }

}
