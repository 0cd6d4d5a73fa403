/*
 * Sets up process-wide services at startup and shows an app open ad when the app returns to the
 * foreground. onCreate starts the Mobile Ads SDK and configures the image loader, the file
 * downloader, the locale and the RxJava error handler. It also registers this object for activity
 * callbacks and for process lifecycle events. onActivityStarted records the current activity
 * unless an app open ad is showing, and onMoveToForeground uses that activity either to show a
 * loaded ad or to have AppOpenAdManager load one. The manager's appOpenAd, isLoading and isShowing
 * fields are plain state shared by these callbacks and by the ad load callback.
 */
package com.calmevik.gbversion.adsmanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;

import counters.AdCounters;

import com.danikula.videocache.Config;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import adclient.AdSdkContext;

import adclient.AppOpenOptionsParcel;
import adclient.AdRequestData;
import adclient.AppOpenLoader;
import adclient.InitializeTask;
import adclient.SecondaryInitializeTask;
import adclient.InitializationCallback;
import adclient.MobileAdsSettingManager;
import adclient.AdSdkHolder;
import adclient.AdClientFlags;
import adclient.AdRequestConverter;
import adclient.AdSizeParcel;
import adclient.AppOpenLoaderFactory;
import adclient.AppOpenLoadTask;

import adinternal.AdLog;
import adinternal.ThreadingFlags;
import adinternal.AppOpenLoadCallbackWrapper;
import adinternal.AdRequestParams;
import adinternal.AdExecutors;
import adinternal.FlagRegistry;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import preconditions.Validate;

/**
 * The application is its own activity lifecycle callback and process lifecycle observer; both
 * registrations happen in onCreate.
 */
public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public interface AdShowListener {
    }

    /**
     * Assigned in onCreate to the application context, so it is null until onCreate has run.
     */
    public static Context appContext;
    /**
     * Filled lazily by getVideoCache and null until its first call.
     */
    public HttpProxyCacheServer videoCache;
    /**
     * The last activity passed to onActivityStarted while no app open ad was showing; used as the
     * place to show ads and as the source of the ad unit id.
     */
    public Activity currentActivity;
    /**
     * onActivityStarted and onMoveToForeground dereference this field, so onCreate must assign it
     * before either of them runs.
     */
    public AppOpenAdManager appOpenAdManager;
    public static ExecutorService threadPool = Executors.newFixedThreadPool(5);
    /**
     * Filled in onCreate with the default display size in pixels; it stays at 0,0 if the display
     * can't be read.
     */
    public static Point screenSize = new Point();
    /**
     * Name of the private preferences file that onCreate opens.
     */
    public static String prefName = "myPref";


    /**
     * Returns the shared video cache server, creating it on first use.
     */
    public static HttpProxyCacheServer getVideoCache(Context context) {
        // The cast requires the context's application context to be this MyApplication class.
        MyApplication app = (MyApplication) context.getApplicationContext();
        HttpProxyCacheServer videoCache = app.videoCache;
        if (videoCache != null) {
            return videoCache;
        }
        DatabaseSourceInfoStorage sourceInfoStorage = new DatabaseSourceInfoStorage(app);
        String storageState = "";
        try {
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // Storage state unavailable; the internal cache directory is used instead.
        }
        File cacheDir = null;
        // External storage is used only when mounted, giving
        // <external>/Android/data/<package>/cache; if that directory can't be created, cacheDir
        // stays null.
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File appCacheDir = new File(new File(dataDir, app.getPackageName()), "cache");
            // An existing directory is used as it is; a missing one is chosen only if mkdirs
            // succeeds.
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                com.danikula.videocache.StorageUtils.LOG.warn("Unable to create external cache directory");
            } else {
                cacheDir = appCacheDir;
            }
        }
        // Fallback order: the external app cache first, then getCacheDir(), then a hard-coded
        // /data/data/<package>/cache/ path.
        if (cacheDir == null) {
            cacheDir = app.getCacheDir();
        }
        if (cacheDir == null) {
            String cacheDirPath = "/data/data/" + app.getPackageName() + "/cache/";
            com.danikula.videocache.StorageUtils.LOG.warn("Can't define system cache directory! '" + cacheDirPath + "%s' will be used.");
            cacheDir = new File(cacheDirPath);
        }
        // Cached videos go into a video-cache subfolder of whichever directory was chosen.
        File videoCacheDir = new File(cacheDir, "video-cache");
        new TotalSizeLruDiskUsage(536870912L);
        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        EmptyHeadersInjector headerInjector = new EmptyHeadersInjector();
        new TotalSizeLruDiskUsage(1073741824L);
        DiskUsage diskUsage = new DiskUsage();
        // The Config combines the directory, the file name generator, the disk usage object, the
        // database-backed source info storage and the header injector.
        Config cacheConfig = new Config(videoCacheDir, fileNameGenerator, diskUsage, sourceInfoStorage, headerInjector);
        // Storing the server on the application lets later calls return it from the null check
        // above.
        return app.videoCache = new HttpProxyCacheServer(cacheConfig);
    }


    @Override
    public final void onCreate() {
        super.onCreate();

        // Called only so that the analytics instance gets created; the returned instance is not
        // kept.
        FirebaseAnalytics.getInstance(this);


        // Publishes the application context through the static field before the rest of setup
        // reads it, for example for the window manager lookup.
        appContext = this.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

        SharedPreferences appPrefs = getSharedPreferences(prefName, MODE_PRIVATE);
        // From here on, onActivityStarted receives activity starts, and it reads appOpenAdManager,
        // which is assigned further down in this method.
        registerActivityLifecycleCallbacks(this);


        // Start the Mobile Ads SDK once; later listeners are queued or completed directly.
        NoOpInitListener initListener = new NoOpInitListener();
        // A process-wide singleton whose lock, flags and pending-listener list coordinate SDK
        // startup between callers.
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // initializing means setup is in progress and initialized means it has finished.
        // Only the caller that turns it from false to true runs the setup below. Other callers
        // either queue their listener or, once setup is finished, call getInitializationStatus().
        boolean startInitialization = false;
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                settingManager.pendingListeners.add(initListener);
            } else if (settingManager.initialized) {
                settingManager.getInitializationStatus();
            } else {
                settingManager.initializing = true;
                settingManager.pendingListeners.add(initListener);
                startInitialization = true;
            }
        }
        // This runs after the first lock is released and holds settingServiceLock instead, so
        // callers that only queue a listener are not blocked by setup.
        if (startInitialization) {
            synchronized (settingManager.settingServiceLock) {
                try {
                    // Creates the settings service that the two setters below use. A
                    // RemoteException from any call in this block skips its remaining calls, but
                    // flag loading and initialization still go ahead.
                    settingManager.createSettingService(this);
                    settingManager.settingService.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.settingService.setAdapterCreator(new AdRequestParams());
                    Objects.requireNonNull(settingManager.requestConfiguration);
                    Objects.requireNonNull(settingManager.requestConfiguration);
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded here, before the branch below reads initInBackground through
                // AdClientFlags.
                FlagRegistry.load(this);
                // Initialization moves to a background executor only when a threading flag and initInBackground
                // are both true. Otherwise it runs here on the main thread during startup.
                if (ThreadingFlags.initOnPrimaryExecutor.get() && AdClientFlags.instance.reader.get(FlagRegistry.initInBackground)) {
                    AdLog.debug("Initializing on bg thread");
                    // The task gets the same initListener that was queued in pendingListeners
                    // above.
                    AdExecutors.primary.execute(new InitializeTask(settingManager, this, initListener));
                } else if (ThreadingFlags.initOnSecondaryExecutor.get() && AdClientFlags.instance.reader.get(FlagRegistry.initInBackground)) {
                    AdExecutors.secondary.execute(new SecondaryInitializeTask(settingManager, this, initListener));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    settingManager.runInitialization(this);
                }
            }
        }


        // onMoveToForeground then runs on each ON_START of the whole process, that is, when the
        // app as a whole comes to the foreground rather than on every activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();


        // Replaces the process VM policy with one built without any detections or penalties.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    // Writes the display's width and height in pixels into the shared screenSize
                    // point.
                    display.getSize(screenSize);
                }
            }
        } catch (Exception e) {
            // Screen size stays at its default when the display is unavailable.
        }

        // Double-checked creation, so ImageLoader.instance is built once even with concurrent callers.
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        ImageLoader loader = ImageLoader.instance;
        // Each builder field below gets a default only when it is still null, so any value set
        // earlier is kept.
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        DisplayImageOptions.Builder displayOptions = new DisplayImageOptions.Builder();
        // Images show the nophotos drawable while they are loading.
        displayOptions.imageResOnLoading = R.drawable.nophotos;
        configBuilder.defaultDisplayImageOptions = new DisplayImageOptions(displayOptions);
        // The warning fires only if an executor was already set before the pool size is applied.
        if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
            L.log(Log.WARN, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Both executors get 5 threads: one is sized directly and one is sized from threadPoolSize.
        configBuilder.threadPoolSize = 5;
        if (configBuilder.taskExecutor == null) {
            configBuilder.taskExecutor = DefaultConfigurationFactory.createExecutor(5);
        }
        if (configBuilder.taskExecutorForCachedImages == null) {
            configBuilder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize);
        }
        if (configBuilder.diskCache == null) {
            if (configBuilder.diskCacheFileNameGenerator == null) {
                configBuilder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
            }
            Context builderContext = configBuilder.context;
            HashCodeFileNameGenerator nameGenerator = configBuilder.diskCacheFileNameGenerator;
            // The reserve directory is a uil-images folder under the cache directory got with
            // preferExternal false, or that cache directory itself when the folder can't be
            // created.
            File cacheDir = StorageUtils.getCacheDirectory(builderContext, false);
            File imagesDir = new File(cacheDir, "uil-images");
            File reserveDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : cacheDir;
            // The primary directory is fetched with preferExternal true, and the internal
            // directory above is passed alongside it as the reserve.
            File individualCacheDir = StorageUtils.getCacheDirectory(builderContext, true);
            configBuilder.diskCache = new UnlimitedDiskCache(individualCacheDir, reserveDir, nameGenerator);
        }
        if (configBuilder.memoryCache == null) {
            Context builderContext = configBuilder.context;
            ActivityManager activityManager = (ActivityManager) builderContext.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // Apps that request a large heap use the large memory class.
            if ((builderContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            // The memory cache gets one eighth of the memory class in bytes: a 256 MB class gives
            // 256 * 1048576 / 8 = 33554432 bytes (32 MB). The product is computed in int, so it
            // stays in range only for memory classes below 2048.
            configBuilder.memoryCache = new LruMemoryCache(memoryClass * 1048576 / 8);
        }
        if (configBuilder.downloader == null) {
            configBuilder.downloader = new BaseImageDownloader(configBuilder.context);
        }
        if (configBuilder.decoder == null) {
            configBuilder.decoder = new BaseImageDecoder();
        }
        if (configBuilder.defaultDisplayImageOptions == null) {
            configBuilder.defaultDisplayImageOptions = new DisplayImageOptions(new DisplayImageOptions.Builder());
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration(configBuilder);
        // Only the first configuration is kept. A repeat call just logs a warning and leaves
        // loader.configuration unchanged.
        synchronized (loader) {
            if (loader.configuration == null) {
                Object[] logArgs = new Object[0];
                if (L.writeDebugLogs) {
                    L.log(Log.DEBUG, null, "Initialize ImageLoader with configuration", logArgs);
                }
                Collections.synchronizedMap(new HashMap<>());
                new WeakHashMap<>();
                new AtomicBoolean(false);
                new AtomicBoolean(false);
                new AtomicBoolean(false);
                Executors.newCachedThreadPool(new DefaultConfigurationFactory.DefaultThreadFactory(Thread.NORM_PRIORITY, "uil-pool-d-"));
                // Setting configuration is what the null check above reads as "already
                // initialized" on any later call.
                loader.configuration = config;
            } else {
                L.log(Log.WARN, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }


        re.a_2.a_3 builder = new re.a_2.a_3();
        builder.a = true;
        builder.a();

        // Registers the downloader for this application and returns a maker through which the
        // connection settings below are applied.
        DownloadMgrInitialParams.InitCustomMaker downloaderSetup = FileDownloader.setupOnApplicationOnCreate(this);
        FileDownloadUrlConnection.Configuration connectionConfig = new FileDownloadUrlConnection.Configuration();
        // The connect and read timeouts are each 15000 ms, that is, 15 seconds.
        connectionConfig.connectTimeout(15000);
        connectionConfig.readTimeout(15000);
        // Downloads use URL connections created with these two timeouts.
        downloaderSetup.connectionCreator(new FileDownloadUrlConnection.Creator(connectionConfig));


        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_file_name), MODE_PRIVATE);
        String langPrefsName = "AppLangPref";
        SharedPreferences langPrefs = getApplicationContext().getSharedPreferences(langPrefsName, MODE_PRIVATE);
        String languageKey = "en";
        // The language code is read from the AppLangPref file under the key "en"; a missing value
        // comes back as the empty string.
        String language = langPrefs.getString(languageKey, "");


        // An empty or missing value falls back to English: a saved "fr" gives Locale("fr"), while
        // nothing saved gives Locale("en").
        if (language.equals("")) {
            language = "en";
        }
        Locale locale = new Locale(language);
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = locale;
        // Resources fetched through the application after this point use the chosen locale.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());


        // RxJava errors that reach the global handler are passed to ErrorLogger and logged, rather
        // than getting RxJava's default handling.
        RxJavaPlugins.setErrorHandler(new ErrorLogger());

    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * While isShowing is true, starts are ignored, so the ad's own full-screen activity does not
     * replace the recorded activity.
     */
    @Override
    public final void onActivityStarted(Activity activity) {


        if (!appOpenAdManager.isShowing)
            currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    /**
     * Runs when the process comes to the foreground and acts on whichever activity
     * onActivityStarted last recorded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (currentActivity instanceof SpleshActivity) return;
        // Requires AdCounters.adShowing to be false and the saved status to equal "on", ignoring case.
        if (!AdCounters.adShowing && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            AppOpenAdManager manager = appOpenAdManager;
            Activity activity = currentActivity;
            EmptyAdCallback callback = new EmptyAdCallback();
            // If the app open ad is already showing, do not show the ad again.
            if (!manager.isShowing) {
                AppOpenAd openAd = manager.appOpenAd;
                // If the app open ad is not available yet, load the ad.
                if (openAd == null) {
                    Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                    // A load started here only stores the ad when it arrives; the ad is shown on a
                    // later foreground event, not right away.
                    manager.loadAd(activity);
                } else {
                    // The callback is attached before show(), so it is in place for the ad's
                    // full-screen events.
                    openAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager, callback, activity));
                    // Set before show(activity) so the flag is already true when the ad's own screen
                    // starts and onActivityStarted runs.
                    manager.isShowing = true;
                    manager.appOpenAd.show(activity);
                }
            }
        }
    }


    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext happens before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Holds at most one app open ad plus two flags. isLoading blocks duplicate requests, and
     * isShowing blocks a second show and stops onActivityStarted from recording the ad's screen.
     */
    public final class AppOpenAdManager {

        public final MyApplication application = MyApplication.this;
        /**
         * Null until a load succeeds; while it is set, loadAd refuses to request another ad.
         */
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;

        /**
         * Request an ad.
         */
        public final void loadAd(Context context) {
            // At most one request is in flight and at most one ad is stored; for example, a second
            // foreground event during a load returns here without sending a new request.
            if (isLoading || (appOpenAd != null)) {
                return;
            }
            isLoading = true;
            // The ad unit id is read through the current activity, not through the context passed
            // in.
            Context activityContext = MyApplication.this.currentActivity;
            String adUnitId = "";
            try {
                // The id is the "color" string in the Appopen preferences. If it is missing, or
                // the lookup throws (for example because currentActivity is null), the empty
                // string is used.
                adUnitId = activityContext.getSharedPreferences("Appopen", MODE_PRIVATE).getString("color", "");
            } catch (Exception ignored) {
            }
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd openAd) {
                            // Storing the ad lets the next foreground event show it.
                            AppOpenAdManager.this.appOpenAd = openAd;
                            isLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Clearing isLoading lets a later foreground event retry the load.
                            isLoading = false;

                            // After a failed load, the app open status held in AdCounters is saved
                            // through AdManager using the current activity.
                            AdManager.saveAppOpenStatus(MyApplication.this.currentActivity, AdCounters.appOpenStatus);


                        }
                    };
            // The context, the ad unit id and the calling thread are checked before the flags are
            // loaded or any loader is built.
            Validate.checkNotNull(context, "Context cannot be null.");
            Validate.checkNotNull(adUnitId, "adUnitId cannot be null.");
            Validate.checkMainThread("#008 Must be called on the main UI thread.");
            FlagRegistry.load(context);
            // Loads on a background executor only when a threading flag and loadInBackground are both true.
            // Otherwise the loader is built and the request sent on this thread.
            if (ThreadingFlags.loadAppOpenInBackground.get() && AdClientFlags.instance.reader.get(FlagRegistry.loadInBackground)) {
                // The background task gets the same context, id, request and callback, so results
                // reach loadCallback on either path.
                AdExecutors.secondary.execute(
                        new AppOpenLoadTask(context, adUnitId, request, loadCallback));
            } else {
                // On this path the request data is converted by AdRequestConverter, and the
                // callback is wrapped together with the ad unit id.
                AdRequestData requestData = request.requestData;
                AdRequestParams adapterCreator = new AdRequestParams();
                AdRequestConverter requestConverter = AdRequestConverter.instance;
                try {
                    AdSizeParcel adSize = AdSizeParcel.forAppOpen();
                    AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                    Objects.requireNonNull(sdkContext);
                    // This needs AdSdkHolder to hold an SDK context; otherwise the requireNonNull
                    // above throws a NullPointerException, which the RemoteException catch does
                    // not handle.
                    AppOpenLoader adLoader = new AppOpenLoaderFactory(sdkContext, context, adSize, adUnitId, adapterCreator).create(context, false);
                    AppOpenOptionsParcel options = new AppOpenOptionsParcel(1);
                    if (adLoader != null) {
                        adLoader.setOptions(options);
                        adLoader.setLoadCallback(new AppOpenLoadCallbackWrapper(loadCallback, adUnitId));
                        // Options and the callback are set before load(), so the result is
                        // delivered to loadCallback.
                        adLoader.load(requestConverter.convert(context, requestData));
                    } else {
                        // No loader, so no callback: the next foreground event may try again.
                        isLoading = false;
                    }
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    // A failed remote call clears isLoading, so a later foreground event can
                    // request again.
                    isLoading = false;
                }
            }
        }
    }


}
