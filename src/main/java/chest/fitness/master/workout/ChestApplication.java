/*
 * Android Application that holds process-wide state through static fields: ad settings and a
 * single interstitial ad, a count of started activities that drives the foreground flag, the
 * text-to-speech engine, and two lazily opened greenDAO sessions. At startup it computes a digest
 * of the app's signing certificates and ends the process when it differs from a fixed value. It
 * then fetches ad unit ids in the background and caches them in preferences. Database setup, the
 * init service and lifecycle tracking run only in the process named after the package, so other
 * processes never update the foreground flag.
 */
package chest.fitness.master.workout;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import chest.fitness.master.workout.ads.AdProvider;
import chest.fitness.master.workout.ads.InterstitialAd;
import chest.fitness.master.workout.playback.PlaybackListener;
import chest.fitness.master.workout.base.BaseErrorSubscriber;
import chest.fitness.master.workout.base.BaseSubscriber;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.local.gen.DaoMaster;
import chest.fitness.master.workout.data.local.gen.DaoSession;
import chest.fitness.master.workout.data.repository.DbUpgradeHelper;
import chest.fitness.master.workout.net.ApiClient;
import chest.fitness.master.workout.net.ServerService;
import chest.fitness.master.workout.net.model.AdInfo;
import chest.fitness.master.workout.net.model.AdsConfigModel;
import chest.fitness.master.workout.net.response.AdsListResponse;
import chest.fitness.master.workout.service.InitService;
import chest.fitness.master.workout.util.Analytics;
import chest.fitness.master.workout.util.FileUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.Md5Util;
import chest.fitness.master.workout.util.PreferenceHelper;
import chest.fitness.master.workout.util.SubscriptionUtils;
import chest.fitness.master.workout.util.TtsManager;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.tts.TextToSpeechBeta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EmptyStackException;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class ChestApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Reset to false in onCreate; within this class only setAdsEnabled can turn it on.
     */
    private static boolean adsEnabled = false;
    private static boolean isForeground;
    private static ChestApplication instance;
    public static AdsConfigModel adConfig;
    public static InterstitialAd adManager;
    /**
     * Starts loading a fresh interstitial as soon as one is closed, so the next showInterstitial
     * call can find one ready.
     */
    private static PlaybackListener adCallback = new PlaybackListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdClosed() {
            loadInterstitial();
        }

        @Override
        public void onAdFailed() {

        }
    };
    /**
     * Activities started minus activities stopped. It is only maintained once onCreate has
     * registered the lifecycle callbacks.
     */
    private static int activityCount;
    /** Set once a workout has been taken part in during this run; the home screen's back-key tips then stay away. */
    private static boolean participated;
    private static boolean mainRunning;
    private static boolean needRefresh;
    Disposable adSubscription;
    private DaoSession dao;
    private DaoSession sportsDao;

    /**
     * The static instance is set when the framework constructs the application, before onCreate,
     * so loadInterstitial and initTts can use it.
     */
    public ChestApplication() {
        instance = this;
    }

    public static ChestApplication getInstance() {
        return instance;
    }

    public static void setAdConfig(AdsConfigModel adConfig) {
        ChestApplication.adConfig = adConfig;
    }

    public static void setAdsEnabled(boolean adsEnabled) {
        ChestApplication.adsEnabled = adsEnabled;
    }

    /**
     * Destroys any previous ad before building a new one from the ad unit ids in the return_inter
     * resource array.
     */
    public static void loadInterstitial() {
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        String[] idArray = instance.getResources().getStringArray(R.array.return_inter);
        adManager = new InterstitialAd(instance, idArray);
        adManager.load(adCallback);
    }

    public static void showInterstitial() {
        if (adManager != null && adManager.isReady()) {
            // A ready ad is shown only when the chance check on returnAppInter passes; otherwise
            // it stays loaded. A missing or unready ad triggers a load instead, so this call shows
            // nothing.
            if (AdsConfigModel.isWithinChance(getAdConfig().returnAppInter)) {
                adManager.show();
            }
        } else {
            loadInterstitial();
        }
    }

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static AdsConfigModel getAdConfig() {
        if (adConfig == null) {
            // Built once and then cached in the static field. Saved JSON under ADS_CONFIG wins
            // over the built-in defaults.
            String text = PreferenceHelper.getInstance().getString("ADS_CONFIG", "");
            if (TextUtils.isEmpty(text)) { // 默认的兜底方案
                adConfig = new AdsConfigModel();
                adConfig.completeFrequency = 80;
                adConfig.openappFrequency = 100;
                adConfig.quitappFrequency = 30;
                adConfig.shuffleFrequency = 100;
                adConfig.trainingdetailsreturnFrequency = 30;
                adConfig.pauseFrequency = 60;
                adConfig.bannertraindetailsFrequency = 60;
                adConfig.bannertrainingFrequency = 80;
                adConfig.bannertrainrecordFrequency = 80;
                adConfig.returnAppInter = 100;
                adConfig.clickButtonInter = 50;
            } else {
                adConfig = new Gson().fromJson(text, AdsConfigModel.class);
            }
        }
        return adConfig;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    public static void setParticipated(boolean participated) {
        ChestApplication.participated = participated;
    }

    public static boolean isParticipated() {
        return participated;
    }

    public static void setMainRunning(boolean mainRunning) {
        ChestApplication.mainRunning = mainRunning;
    }

    public static void setNeedRefresh(boolean needRefresh) {
        ChestApplication.needRefresh = needRefresh;
    }

    /** Runs at each start, after the data is seeded: the evening reminders count from this start's day. */
    public static void initAppData() {
        PreferenceHelper.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
    }

    public static void clearTtsListener() {
        // Detaches the callback from the shared TtsManager while leaving the engine running.
        TtsManager.getInstance().callback = null;
    }

    private void initDao() {
        DbUpgradeHelper helper = new DbUpgradeHelper(getApplicationContext(), "fitness-db");
        // Opening the writable database first lets the helper create or upgrade the "fitness-db"
        // schema before the session wraps it.
        helper.getWritableDatabase();
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        dao = daoMaster.newSession();
    }

    private void initSportsDao() {
        final String name = "chest-sports-db";
        // In the main process onCreate copies this database from the app's assets before this
        // runs, so the session opens the shipped data.
        final DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getApplicationContext(),
                name);
        helper.getWritableDatabase();
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        sportsDao = daoMaster.newSession();
    }

    //============================
    //          TTS部分
    //============================

    private TextToSpeech tts;

    public final void initTts(TtsManager.TtsCallback callback) {
        try {
            TtsManager ttsManager = TtsManager.getInstance();
            ttsManager.callback = callback;
            // Only one engine is kept: an existing one is shut down before the manager, which also
            // serves as its listener, gets a new one.
            if (ttsManager.tts != null) {
                ttsManager.tts.shutdown();
                ttsManager.tts = null;
            }
            ttsManager.tts = new TextToSpeechBeta(instance, ttsManager);
            tts = ttsManager.tts;
        } catch (EmptyStackException e) {
            e.printStackTrace();
            Logger.logDebugPair("TTSManager", "====onError=======>>>" + 0 + ":");
            if (callback != null) callback.onFailure();
        }
    }

    public final void speak(String text) {
        if (tts != null) {
            tts.setPitch(1f);
            tts.setSpeechRate(0.9f);
            // QUEUE_FLUSH drops anything still queued, so each call interrupts the previous
            // phrase. Pitch and rate are reapplied on every call.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public final DaoSession getDao() {
        // Opened on first use when onCreate has not already done so, for example outside the main
        // process.
        if (dao == null) {
            initDao();
        }
        return dao;
    }

    public final DaoSession getSportsDao() {
        if (sportsDao == null) {
            initSportsDao();
        }
        return sportsDao;
    }

    public final void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The app counts as in the foreground while at least one activity is started. It flips
        // back only when the count returns to zero.
        activityCount++;
        isForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //==========apk的签名校验===========
        try {
            // Concatenates every signing certificate in character form and hashes the result with
            // MD5.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            StringBuilder builder = new StringBuilder();
            for (Signature signature : signatures) {
                builder.append(signature.toCharsString());
            }
            String apkVerifySignMd5 = Md5Util.md5(builder.toString());
            Logger.logDebugPair("TAG", "apkVerifySignMd5=======>>>1:  " + apkVerifySignMd5);
            // A mismatching digest terminates the process immediately. A missing package entry is
            // only logged and startup continues.
            if (!TextUtils.equals(apkVerifySignMd5, "505776d1fe2dd6f3fe3b468db5e55bcd")) {
                System.exit(0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        adsEnabled = false;//默认不显示广告
        // Fetches the ad list on an I/O thread and handles the result on the main thread. The
        // subscription is kept so both handlers can dispose it.
        adSubscription = ApiClient.getInstance().create(ServerService.class).getAdInfo(ApiClient.buildAdUrl(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AdsListResponse>() {
                    @Override
                    public void accept(AdsListResponse response) throws Exception {
                        super.accept(response);
                        ArrayList<AdInfo> list = response.datas;
                        if (list != null && !list.isEmpty()) {
                            //广告数据获取成功后再缓存一份到PreferenceHelper
                            for (AdInfo adInfo : list) {
                                // Entries missing either id are skipped. Others are stored under
                                // their adId as the provider name, a comma and the ad unit id.
                                if (!TextUtils.isEmpty(adInfo.adId) && !TextUtils.isEmpty(adInfo.admobId)) {
                                    PreferenceHelper.getInstance().putString(adInfo.adId,
                                            AdProvider.ADMOB.name()
                                                    + ","
                                                    + adInfo.admobId);
                                }
                            }
                        }
                        // The request emits once, so the subscription is disposed after success or
                        // error.
                        SubscriptionUtils.disposeQuietly(adSubscription);
                    }
                }, new BaseErrorSubscriber() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        SubscriptionUtils.disposeQuietly(adSubscription);
                    }
                });
        Logger.logWarning("onCreate", adsEnabled + "");

        final String processName = Analytics.getProcessName();
        MultiDex.install(this);

        //Apps flyer
        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.apps_flyer_id));
        AppsFlyerLib.getInstance().setDebugLog(false);

        EventBus.createBus();
        // The process name was read before this check; secondary processes skip database and
        // service setup.
        if ("chest.fitness.master.workout".equalsIgnoreCase(processName)) {
            try {
                // A failed asset copy is ignored, and initialization continues with whatever
                // database file exists.
                FileUtils.copyAssetToDatabase(this, "chest-sports-db");
            } catch (Exception e) {

            }
            initDao();
            initSportsDao();
            InitService.start(this);
            // Registered last, so activity counting begins only after the databases and the init
            // service are set up.
            registerActivityLifecycleCallbacks(this);
        }
    }
}
