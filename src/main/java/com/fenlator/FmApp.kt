/*
 * Sets up the whole app at process start, in two stages. attachBaseContext runs first: doAppProlog
 * wipes local storage when the stored install profile no longer matches this build, a default
 * language is seeded on first install, log levels are set and stdout/stderr are rerouted. onCreate
 * then publishes the instance through the companion statics, installs the crash handler, builds
 * the common-library and router configs, applies night mode, starts the injected processors,
 * creates the process-wide EventViewModel and connects a MediaController to MusicService. The
 * Hilt-injected fields can only be read after super.onCreate(), and the companion context must be
 * set before the preference stores at the end of onCreate are built from it.
 */
package com.fenlator

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import appcontext.AppContextHolder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenlator.common.NightModeManager
import com.fenlator.ext.checkTagInfo
import com.fenlator.mvc.account.service.UserService
import com.fenlator.service.MusicService
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerManager
import com.fenlator.service.likesong.LikeSongProcessor
import com.fenlator.service.report.ReportProcessor
import com.fenlator.storage.db.MusicDatabase
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader
import androidx.core.content.ContextCompat
import json.GsonUtils as GsonProvider
import config.LanguageManager.Language
import app.crashreport.ActivityTracker
import app.crashreport.ErrorReportStore
import app.crashreport.CrashReporter
import dagger.hilt.android.HiltAndroidApp
import display.DisplayHolder
import network.OpenConnection
import event.EventViewModel
import app.profile.InstallProfileIdentity
import installprofile.ProfileMismatch
import app.profile.RegionConfig
import java.io.File
import java.io.PrintStream
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.properties.Delegates
import prefs.AppPreferences
import prefs.PrefsStore
import me.wcy.router.CRouter
import me.wcy.router.RouterConfig

@HiltAndroidApp
class FmApp : BaseApplication(), ViewModelStoreOwner {
    /**
     * Read by LoginPromptAction when a routed page needs a login.
     */
    @Inject
    lateinit var userService: UserService

    /**
     * Also read by IsDarkModeCheck and IsLightModeCheck, which throw if they run before injection.
     */
    @Inject
    lateinit var darkModeService: NightModeManager

    @Inject
    lateinit var likeSongProcessor: LikeSongProcessor

    @Inject
    lateinit var reportProcessor: ReportProcessor

    /**
     * Assigned only inside the controller future's listener, so reading it before the async build
     * finishes, or after the build fails, throws UninitializedPropertyAccessException.
     */
    lateinit var mediaController: MediaController

    /**
     * Created at most once, on the first pass through onCreate.
     */
    private var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null
    /**
     * The application is its own ViewModelStoreOwner, so view models from this store, such as
     * eventViewModel, live as long as the process.
     */
    override val viewModelStore: ViewModelStore by lazy { ViewModelStore() }

    companion object {
        private const val LOG_TAG = "fm_app"
        /**
         * Both instance and app point at the same object, assigned at the start of onCreate.
         */
        lateinit var instance: FmApp
        lateinit var app: FmApp

        lateinit var eventViewModel: EventViewModel

        /**
         * Delegates.notNull throws IllegalStateException on any read before onCreate assigns it.
         */
        var context: Context by Delegates.notNull()
    }

    /**
     * Computed again on every read: it asks PlayerManager for a controller over the music
     * database, and on IllegalStateException it returns a NoOpPlayerController, so callers always
     * get an object rather than an exception.
     */
    val musicService: PlayerController
        get() {
            return try {
                val db = MusicDatabase.getInstance(this)
                PlayerManager.getController(db)
            } catch (e: IllegalStateException) {
                LOG_TAG.checkTagInfo()
                PlayerManager.NoOpPlayerController()
            }
        }

    /**
     * Sets the log levels of the given tags by reflection; Glide only logs errors.
     */
    private fun allowLog(vararg classNameList: String) {
        // Any reflection failure is swallowed so that startup goes on with the default log levels.
        try {
            val logClazz = Class.forName("android.util.Log")
            val setLoggable: Method = logClazz.getDeclaredMethod("setLoggable", String::class.java, Int::class.java)
            classNameList.forEach {
                // Each listed tag is set to ASSERT, the highest log level.
                setLoggable.invoke(null, it, Log.ASSERT)
            }
            // Runs after the loop, so Glide ends up at ERROR even if it were in the list.
            setLoggable.invoke(null, "Glide", Log.ERROR)
        } catch (ex: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Same tag list as in attachBaseContext; keep both lists the same when editing.
        allowLog(
            "DecorView",
            "skia",
            "libjpeg-alpha",
            "View",
            "Choreographer",
            "OpenGLRenderer",
            "PerfMonitor",
            "MediaController",
            "ExoPlayerImpl",
            "MediaSessionCompat",
            "MediaSessionImpl"
        )
        // Set before any later step in this method that reads FmApp.context, such as the receiver
        // registration and the preference stores.
        instance = this
        app = this
        context = applicationContext
        AppContextHolder.context = applicationContext
        // The crash handler is installed only once
        if (CrashReporter.enabled.compareAndSet(false, true)) {
            CrashReporter.application = this
            CrashReporter.store = ErrorReportStore(this)
            registerActivityLifecycleCallbacks(ActivityTracker())
            // The previous default handler is passed into CrashHandler, so it stays reachable from
            // the new one.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashReporter.CrashHandler(defaultUncaughtExceptionHandler))
            CrashReporter.init(this)
        }
        // Each builder is filled by its configurer before the config object is built from it, so
        // the configurer call must come first.
        val commonBuilder = top.wangchenyan.common.CommonConfig.Builder()
            .apply {
                a = IsDarkModeCheck(this@FmApp)
                val widgetBuilder = top.wangchenyan.common.widget.TitleLayoutConfig.Builder()
                TitleLayoutConfigurer(this@FmApp).invoke(widgetBuilder)
                b_5 = top.wangchenyan.common.widget.TitleLayoutConfig(widgetBuilder)
                val extBuilder = top.wangchenyan.common.ext.ImageLoaderConfig.Builder()
                ImageLoaderConfigurer.invoke(extBuilder)
                c = top.wangchenyan.common.ext.ImageLoaderConfig(extBuilder)
                val netBuilder = top.wangchenyan.common.net.ApiConfig.Builder(ApiConfigInitializer())
                ApiConfigurer.invoke(netBuilder)
                d = top.wangchenyan.common.net.ApiConfig(netBuilder)
            }
        // Assigned before the FileDownloader setup on the next line.
        top.wangchenyan.common.CommonApp.a_5 = top.wangchenyan.common.CommonConfig(commonBuilder)
        FileDownloader.setupOnApplicationOnCreate(top.wangchenyan.common.CommonApp.a())
            .connectionCreator(OpenConnection.ConnectionFactory())
        val gson: Gson? = GsonProvider.getGson()
        // Lets GsonUtils use the same Gson instance as GsonProvider.
        GsonUtils.setGsonDelegate(gson)
        AppUtils.registerAppStatusChangedListener(top.wangchenyan.common.AppForegroundListener())
        // Routes resolve against the base URI; routes that need a login go through
        // LoginPromptAction, and routed pages open in the activity built by
        // ContainerIntentFactory.
        CRouter.config = RouterConfig(
            RouterConfig.Builder()
                .also {
                    it.baseUri = "app://music"
                    it.loginProvider = LoginPromptAction(this)
                    it.intentProvider = ContainerIntentFactory
                }
        )
        DisplayHolder.displayMetrics = resources.displayMetrics
        // Applied before the first activity is created.
        darkModeService.applyNightMode()
        // The receiverRegistered flag keeps the time-change receiver from being registered twice;
        // the filter covers time, time-zone and date changes.
        if (!darkModeService.receiverRegistered) {
            val filter = IntentFilter()
            filter.addAction("android.intent.action.TIME_SET")
            filter.addAction("android.intent.action.TIMEZONE_CHANGED")
            filter.addAction("android.intent.action.DATE_CHANGED")
            ContextCompat.registerReceiver(context, darkModeService.timeChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            darkModeService.receiverRegistered = true
        }
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            // Calls onTimeChanged on every activity resume as well as on the time broadcasts.
            override fun onActivityResumed(activity: Activity) {
                darkModeService.onTimeChanged()
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Both processors rely on Hilt injection, which has already happened in super.onCreate().
        likeSongProcessor.register()
        reportProcessor.init()
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        // Built on the app's own store and factory, so every reader of the companion
        // eventViewModel shares one instance.
        eventViewModel = ViewModelProvider(this, viewModelFactory as ViewModelProvider.Factory)
            .get(EventViewModel::class.java)
        // The try covers only creating the token and starting the build; the listener runs later,
        // outside it.
        try {
            val sessionToken = SessionToken(this, ComponentName(this, MusicService::class.java))
            val controllerFuture = MediaController.Builder(this, sessionToken).buildAsync()
            // directExecutor runs the listener on whatever thread completes the future.
            controllerFuture.addListener({ mediaController = controllerFuture.get() }, MoreExecutors.directExecutor())
        } catch (e: Exception) {
            e.toString()
            LOG_TAG.checkTagInfo()
            e.toString()
        }
        val storeContext = FmApp.context
        // Built from FmApp.context, which was assigned earlier in this method.
        PrefsStore.instance = PrefsStore(storeContext, "com.waqufm.system")
        val prefsContext = FmApp.context
        // The preference file is named after the ANDROID_ID value; doAppProlog clears the same
        // file when the profile changes.
        val androidId = Settings.System.getString(prefsContext.getContentResolver(), Settings.Secure.ANDROID_ID)
        AppPreferences.prefs = prefsContext.getSharedPreferences(androidId, 0)
    }

    /**
     * Runs before onCreate and before any other code reads preferences or the database, so a
     * profile wipe here is finished before they are opened.
     */
    override fun attachBaseContext(base: Context) {
        doAppProlog(base)
        try {
            // A language is seeded only when neither language_prefs nor music_config holds one;
            // otherwise nothing is written.
            val languagePrefs = base.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
            val currentLanguage = languagePrefs.getString("app_language", null)
            
            // 从现有数据迁移：如果language_prefs中没有语言设置，检查music_config中是否有语言设置
            // 如果都没有，说明是首次安装，设置默认语言为简体中文
            val hasOldLanguage = base.getSharedPreferences("music_config", Context.MODE_PRIVATE)
                .getString("language", null)
            
            if (currentLanguage == null && hasOldLanguage == null) {
                // 首次安装，设置默认语言为简体中文
                val defaultLang = Language.fromCode("zh-CN")
                // If the code maps to SYSTEM, nothing is stored and the system language applies.
                if (defaultLang != Language.SYSTEM) {
                    val tag = defaultLang.tag()
                    try {
                        val prefs = base.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
                        prefs.edit().putString("app_language", tag).apply()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called after the language has been written.
        super.attachBaseContext(base)
        allowLog(
            "DecorView",
            "skia",
            "libjpeg-alpha",
            "View",
            "Choreographer",
            "OpenGLRenderer",
            "PerfMonitor",
            "MediaController",
            "ExoPlayerImpl",
            "MediaSessionCompat",
            "MediaSessionImpl"
        )
        // stdout and stderr both go through the app's own print stream
        try {
            // FilteringPrintStream wraps the original System.out, so stderr text also ends up at
            // the stdout target.
            val out: PrintStream = System.out
            val filteredStream = FilteringPrintStream(out)
            System.setOut(filteredStream)
            System.setErr(filteredStream)
        } catch (e: Exception) {
        }
    }

    /**
     * Wipes the local state when the stored install profile differs from the current one,
     * or when a global build finds state without a stored profile, then stores the current profile.
     */
    private fun doAppProlog(base: Context){
        val regionConfig = RegionConfig
        val profileContext = base.getApplicationContext() ?: base
        val legacyConfigPrefsName = "music_config"
        val storedIdentityPrefsName = "app_install_profile"
        // The stored identity needs all three strings; if any one is missing or not a String,
        // recordedProfile is null and is handled as "no record".
        val prefs = profileContext.getSharedPreferences(storedIdentityPrefsName, Context.MODE_PRIVATE)
        val flatMap = prefs.getAll()
        val brand = (flatMap["brand_id"] as? String)
        val region = (flatMap["region_code"] as? String)
        val site = (flatMap["site_id"] as? String)
        val recordedProfile = if (brand != null && region != null && site != null ) {
            InstallProfileIdentity(brand, region, site)
        } else null
        val regionScopedPrefKeys = regionConfig.prefKeys
        val localStorageCacheKeys = regionConfig.localCacheKeys
        // True if any of these holds, checked in order and stopping at the first hit: a cache-key
        // preference file is not empty, the ANDROID_ID preference file is not empty, music_config
        // holds a region-scoped key, or music.db exists.
        val legacyStatePresent = run {
            var hit = localStorageCacheKeys.any { key ->
                profileContext.getSharedPreferences(key, Context.MODE_PRIVATE).getAll().isNotEmpty()
            }
            if (!hit) {
                val androidId = Settings.System.getString(profileContext.getContentResolver(), Settings.Secure.ANDROID_ID)
                if (!androidId.isNullOrBlank()) {
                    if (profileContext.getSharedPreferences(androidId, Context.MODE_PRIVATE).getAll().isNotEmpty()) {
                        hit = true
                    }
                }
            }
            if (!hit) {
                if (profileContext.getSharedPreferences(legacyConfigPrefsName, Context.MODE_PRIVATE).let { sp -> regionScopedPrefKeys.any { sp.contains(it) } }) {
                    hit = true
                }
            }
            if (!hit) {
                hit = profileContext.getDatabasePath("music.db").exists()
            }
            hit
        }
        var mismatchReason = ProfileMismatch.NONE
        val resolvedProfile = regionConfig.profile
        val buildRegionCode = resolvedProfile.regionCode
        // Profiles are compared with equals. A wipe happens if a stored profile differs from this
        // build's, or if there is no stored profile, the build region is "global" and old state
        // was found. With no stored profile and a region other than "global", nothing is wiped.
        if (recordedProfile != null && recordedProfile != resolvedProfile) {
            mismatchReason = ProfileMismatch.PROFILE_CHANGED
        } else if (recordedProfile == null && buildRegionCode == "global" && legacyStatePresent) {
            mismatchReason = ProfileMismatch.LEGACY_STATE_OPENED_BY_GLOBAL
        }
        if (mismatchReason != ProfileMismatch.NONE) {
            // commit() writes at once, so the cleared files are empty before anything later in
            // startup reads them.
            localStorageCacheKeys.forEach { key -> profileContext.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().commit() }
            val androidId = Settings.System.getString(profileContext.getContentResolver(), Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrBlank()) {
                profileContext.getSharedPreferences(androidId, Context.MODE_PRIVATE).edit().clear().commit()
            }
            // Only the region-scoped keys are removed; other music_config entries, such as the
            // language checked in attachBaseContext, stay unless they are listed in prefKeys.
            profileContext.getSharedPreferences(legacyConfigPrefsName, Context.MODE_PRIVATE).edit().apply {
                regionScopedPrefKeys.forEach { remove(it) }
                commit()
            }
            // Deleted before MusicDatabase can open it through musicService.
            profileContext.deleteDatabase("music.db")
            // runCatching covers only the internal cache listing and deletion; the external cache
            // and files folders below are not wrapped.
            runCatching {
                val cachedFiles: Array<File> = profileContext.cacheDir.listFiles() ?: emptyArray()
                cachedFiles.forEach { regionConfig.deleteFile(it) }
            }
            profileContext.externalCacheDirs.filterNotNull().forEach { regionConfig.deleteFile(it) }
            regionConfig.deleteFile(profileContext.getExternalFilesDir("offline"))
            regionConfig.deleteFile(profileContext.getExternalFilesDir("music_lrc"))
        }
        // Runs on every launch, mismatch or not, so the next launch compares against this build's
        // profile.
        prefs.edit().apply {
            putString("brand_id", resolvedProfile.brandId)
            putString("region_code", buildRegionCode)
            putString("site_id", resolvedProfile.siteId)
            commit()
        }
    }
}
