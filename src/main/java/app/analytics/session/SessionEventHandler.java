/*
 * Routes numbered analytics messages to session, envelope, profile, cache and debug-config
 * routines, and re-queues session work when the network returns. handleMessage first looks up the
 * Y_2 instance for the shared appContext. In silent mode it handles only 4357 and then returns;
 * otherwise a switch picks one branch per id. Several branches post further ids back to the Holder
 * instance through RecommendPlaylistLoader: 8208 queues 8209 and then 4354, and 8213 re-posts
 * itself every 5000 ms. Branches 4352 and 4103 set the flags i and j on the service under its lock
 * k, and onNetworkAvailable reads those flags to post 4353 and 4354. Most branches catch any
 * Throwable, so a bad payload ends only that branch.
 */
package app.analytics.session;

import messaging.ConversationDetail;
import messaging.EventRecorder;
import messaging.FeedV3Section;
import messaging.RecommendPlaylistLoader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import util.DeviceUtils;
import util.SilentModeUtils;
import app.common.CommonUtils;
import config.ConfigConstants;
import contexts.ContextUtils;
import database.DatabaseCleaner;
import features.FeatureFlags;
import prefs.PreferenceHelper;
import runtime.ActivityHolder;
import runtime.PendingEnvelopeTask;
import storage.StorageInitializer;
import store.ConfigStore;

import com.umeng.analytics.pro.S_2;
import com.umeng.analytics.pro.V_2;
import com.umeng.analytics.pro.Y_2;
import com.umeng.analytics.pro.b0_2;
import com.umeng.analytics.pro.c0_2;
import com.umeng.analytics.pro.e0_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One shared instance, reached through Holder, receives every message this class posts. Its only
 * state is the static appContext.
 */
public final class SessionEventHandler implements ConversationDetail, FeedV3Section {

    /**
     * Set once by initAppContext. Every callback passes it to Y_2.b, so callbacks that run before
     * it is set pass null.
     */
    public static Context appContext;

    /**
     * The nested class is initialised on first access to INSTANCE, which gives lazy, thread-safe
     * creation of the singleton under JVM class-initialisation rules.
     */
    public static final class Holder {
        public static final SessionEventHandler INSTANCE = new SessionEventHandler();
    }

    /**
     * Only the first non-null context is kept, and it is reduced to its application context. If
     * the first call passes activity A and a later one passes activity B, the value stays A's
     * application context. A null argument is ignored.
     */
    public static void initAppContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }


    @Override
    public final void handleMessage(int messageId, Object data) {
        // The instance is fetched before the silent-mode check, but only the non-silent branches
        // use it.
        Y_2 sService = Y_2.b(appContext);

        // In silent mode only the database cleanup request is handled.
        if (SilentModeUtils.isSilentMode()) {
            // In silent mode only 4357 does anything. It cleans the database for Y_2.l and then
            // sets "clean" to true in the silent-mode preferences. commit writes that flag
            // synchronously. Any failure is swallowed, and every other id is dropped without
            // effect.
            if (messageId == 4357) {
                try {
                    CommonUtils.logDebugInfo("MobclickRT", "--->>> clean db in silent mode.");
                    DatabaseCleaner.clean(Y_2.l);
                    Context ctx = Y_2.l.getApplicationContext();
                    SharedPreferences sp = ctx.getSharedPreferences(SilentModeUtils.prefsName, Context.MODE_PRIVATE);
                    if (sp != null) {
                        sp.edit().putBoolean("clean", true).commit();
                    }
                } catch (Throwable ignored) {
                }
            }
            return;
        }

        String cachedValue = DebugFlags.cachedValue;

        switch (messageId) {
            case 4353:

                // 4353 is posted by onNetworkAvailable when flag i is set.
                sService.f(true);
                break;

            case 4354:

                // 4354 comes from 8208 and from onNetworkAvailable when flag j is set. It runs g,
                // then i, then d(true), in that order.
                sService.g(Y_2.l);
                sService.i();
                sService.d(true);
                break;

            case 8210:
                CommonUtils.logDebugInfo("MobclickRT", "--->>> recv BUILD_ENVELOPE_IMMEDIATELY.");
                try {

                    // This branch acts only when debug is enabled. It also skips d(true) while
                    // sService.a.c() returns a PendingEnvelopeTask.
                    if (DeviceUtils.isDebugEnabled(Y_2.l)) {
                        if (!(sService.a.c() instanceof PendingEnvelopeTask)) {
                            sService.d(true);
                        }
                    }
                } catch (Throwable exce) {
                }
                break;

            case 4106: {
                try {
                    // A payload that is not a JSONObject throws ClassCastException here, which is
                    // caught, so nothing is stored.
                    JSONObject jsonObject = (JSONObject) data;
                    if (jsonObject != null && jsonObject.fields.size() > 0) {

                        // data and jsonObject are the same object, so removing "__ii" first keeps
                        // it out of data.toString(). For example, {"__ii":"x","k":1} is stored
                        // under "x" as {"k":1}. If the id is empty, the key is still removed but
                        // nothing is stored.
                        if (jsonObject.fields.containsKey("__ii")) {
                            String ii = jsonObject.getString("__ii", "");
                            jsonObject.remove("__ii");
                            if (!TextUtils.isEmpty(ii)) {

                                S_2.b(Y_2.l);
                                S_2.f(ii, 2, data.toString());
                            }
                        }
                    }
                } catch (Throwable t) {
                }
            }
            break;

            case 8208: {
                CommonUtils.logDebugInfo("MobclickRT", "--->>> receive DELAY_BUILD_ENVELOPE event.");
                // 8209 is queued before 4354, so this branch runs f(false) before the g, i,
                // d(true) sequence.
                initAppContext(Y_2.l);

                RecommendPlaylistLoader.sendMessage(Y_2.l, 8209, Holder.INSTANCE, null);
                initAppContext(Y_2.l);

                RecommendPlaylistLoader.sendMessage(Y_2.l, 4354, Holder.INSTANCE, null);
            }
            break;

            case 4355:

                try {
                    if (DeviceUtils.isDebugEnabled(Y_2.l)) {

                        // When debug is enabled, j and i run only if there is data. A null payload
                        // does nothing.
                        if (data != null) {
                            sService.j(data);
                            sService.i();
                        }

                    } else {

                        // When debug is not enabled, storage and the event recorder are started
                        // for Y_2.l.
                        StorageInitializer.init(Y_2.l);
                        EventRecorder.start(Y_2.l);
                        JSONArray records = new JSONArray();
                        records.values.add(data);
                        String[] keys = ConfigConstants.KEYS;
                    }
                } catch (Throwable exception) {
                }
                break;

            case 4097:

                try {
                    if (DeviceUtils.isDebugEnabled(Y_2.l)) {
                        // j(data) is guarded against null, but the cast and getString below are
                        // not. A null payload therefore throws NullPointerException, which is
                        // caught, and d(false) is skipped.
                        if (data != null) {
                            sService.j(data);
                        }
                        JSONObject jsonObject = (JSONObject) data;
                        String engageId = jsonObject.getString("__i", "");
                        // d(false) is skipped only when "__i" is exactly "-1". A missing key
                        // yields "", which still triggers d(false).
                        if (!"-1".equals(engageId)) {

                            sService.d(false);
                        }

                    } else {

                        StorageInitializer.init(Y_2.l);
                        EventRecorder.start(Y_2.l);
                        JSONArray records = new JSONArray();
                        records.values.add(data);
                        String[] keys = ConfigConstants.KEYS;
                    }
                } catch (Throwable exception) {
                }
                break;

            case 4098: {
                try {
                    // Same flow as 4097 but without the debug check. A null payload again ends in
                    // a caught NullPointerException before d(false).
                    if (data != null) {
                        sService.j(data);
                    }

                    JSONObject jsonObject = (JSONObject) data;
                    String engageId = jsonObject.getString("__i", "");
                    if (!"-1".equals(engageId)) {
                        sService.d(false);
                    }

                } catch (Throwable t) {
                }
            }
            break;

            case 4102:

                CommonUtils.logDebugInfo("MobclickRT", "--->>> PROFILE_SIGNOFF");
                // f(true) runs before the payload is parsed, so it happens even for a null or
                // empty payload.
                sService.f(true);

                try {
                    JSONObject jsonObject = (JSONObject) data;
                    if (jsonObject != null && jsonObject.fields.size() > 0) {
                        long signoutTime = jsonObject.getLong("ts");

                        sService.g(Y_2.l);
                        sService.i();

                        String[] userInfo = ProfileStore.getProfileIds(Y_2.l);
                        // The session reset runs only when both stored profile ids are non-empty.
                        // Otherwise only g and i have run.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo[0]) && !TextUtils.isEmpty(userInfo[1])) {

                            SharedPreferences sp = PreferenceHelper.getPreferences(b0_2.b);
                            if (sp != null) {
                                SharedPreferences.Editor editor = sp.edit();
                                if (editor != null) {
                                    // The sign-off timestamp becomes the start time of the new
                                    // session, and it is written before the new session id is
                                    // logged.
                                    editor.putLong("session_start_time", signoutTime);
                                    editor.commit();
                                }
                            }

                            CommonUtils.logDebugInfo("MobclickRT", "--->>> onProfileSignIn: force generate new session: session id = " + e0_2.a().e(Y_2.l));
                            // This result is captured before the ids are cleared. It later decides
                            // whether b0_2.d runs.
                            boolean hasPendingSend = b0_2.e(Y_2.l, signoutTime, false);

                            Context context = Y_2.l;
                            // The cached ids are cleared in place, and "au_p" and "au_u" are
                            // removed from the ConfigStore preferences. ConfigStore.getInstance is
                            // called with the context before the static getPreferences.
                            String[] cachedIds = ProfileStore.cachedIds;
                            cachedIds[0] = null;
                            cachedIds[1] = null;
                            if (context != null) {
                                ConfigStore.getInstance(context);
                                SharedPreferences storePrefs = ConfigStore.getPreferences();
                                if (storePrefs != null) {
                                    storePrefs.edit().remove("au_p").remove("au_u").commit();
                                }
                            }

                            // The true argument here matches the call in the version-upgrade path
                            // of 4352.
                            b0_2.c(Y_2.l, signoutTime, true);
                            if (hasPendingSend) {
                                b0_2.d(Y_2.l);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;

            case 4101:

                CommonUtils.logDebugInfo("MobclickRT", "--->>> PROFILE_SIGNIN");
                sService.f(true);
                // Sign-in runs f(true) before passing the payload to m.
                sService.m(data);
                break;

            case 4356:
                // Nothing is logged or invoked when the payload is null or when Y_2.m or Y_2.n is
                // unset.
                if (data == null) {
                    return;
                }

                if (Y_2.m == null || Y_2.n == null) {
                    return;
                }

                CommonUtils.logDebugInfo("MobclickRT", "--->>> PROFILE_CHANGE_NOTIFY");

                try {
                    String provider = "";
                    String puid = "";

                    if (data instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) data;
                        // Both keys must be present. Otherwise uid and provider both stay "". For
                        // example, {"uid":"7"} with no provider invokes the method with ("", "").
                        // A payload that is not a JSONObject invokes nothing.
                        if (jsonObject.fields.containsKey("uid") && jsonObject.fields.containsKey("provider")) {
                            provider = jsonObject.getStringValue("provider");
                            puid = jsonObject.getStringValue("uid");
                        }

                        if (Y_2.m != null && Y_2.n != null) {
                            try {
                                // A reflective call failure is logged and does not reach the outer
                                // catch.
                                Y_2.n.invoke(Y_2.m, puid, provider);
                            } catch (Throwable reflectException) {
                                CommonUtils.logDebugError("MobclickRT", "--->>> reflect call setPuidAndProvider method of crash lib failed.");
                            }
                        }
                    }
                } catch (Throwable exception) {
                }
                break;

            case 4352: {
                CommonUtils.logDebugInfo("MobclickRT", "--->>> INSTANT_SESSION_START");

                Context context = Y_2.l;
                try {
                    // b0_2.b is filled lazily from Y_2.l. It is the context every step below uses.
                    if (b0_2.b == null) {
                        b0_2.b = ContextUtils.getAppContext(context);
                    }
                    long currentTimeMillis;
                    // A null payload means "now". Any other type must be a Long; anything else
                    // throws ClassCastException, the session logic is skipped, but flag i is still
                    // set below.
                    if (data == null) {
                        currentTimeMillis = System.currentTimeMillis();
                    } else {
                        currentTimeMillis = (Long) data;
                    }
                    SharedPreferences preferences = PreferenceHelper.getPreferences(b0_2.b);
                    if (preferences != null) {
                        // Defaults to 0 when no activity end time has been stored.
                        b0_2.d = preferences.getLong("a_end_time", 0L);
                        CommonUtils.logDebugInfo("MobclickRT", "------>>> lastActivityEndTime: " + b0_2.d);
                        String versionName = preferences.getString("versionname", "");
                        String currentVersion = DeviceUtils.getVersionName(b0_2.b);
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            // Three cases. If the stored versionname is non-empty and differs from
                            // the current one, a new session is forced with true. Else, if
                            // e0_2.a().g(...) holds (logged as more than 30 s since the last
                            // session), a new session starts with false. Otherwise c is cleared.
                            // For example, stored "1.0" with current "1.1" takes the first case,
                            // while an empty stored name never does.
                            if (!TextUtils.isEmpty(versionName) && !versionName.equals(currentVersion)) {
                                CommonUtils.logDebugInfo("MobclickRT", "--->>> requestNewInstantSessionIf: version upgrade");
                                editor.putLong("session_start_time", currentTimeMillis);
                                editor.commit();
                                Y_2.b(b0_2.b).f(true);
                                CommonUtils.logDebugInfo("MobclickRT", "--->>> force generate new session: session id = " + e0_2.a().e(b0_2.b));
                                b0_2.c = true;
                                b0_2.c(b0_2.b, currentTimeMillis, true);
                            } else if (e0_2.a().g(b0_2.b)) {
                                CommonUtils.logDebugInfo("MobclickRT", "--->>> More then 30 sec from last session.");
                                b0_2.c = true;
                                editor.putLong("session_start_time", currentTimeMillis);
                                editor.commit();
                                b0_2.c(b0_2.b, currentTimeMillis, false);
                            } else {
                                CommonUtils.logDebugInfo("MobclickRT", "--->>> less then 30 sec from last session, do nothing.");
                                b0_2.c = false;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Set under lock k whether or not the block above succeeded, so onNetworkAvailable
                // will post 4353.
                synchronized (sService.k) {
                    sService.i = true;
                }

            }
            break;

            case 4105:

                sService.i();
                break;

            case 8195: {
                Context cacheContext = AudioDurationCache.context;
                AudioDurationCache.Holder.INSTANCE.saveData(data);
                break;
            }

            case 8196: {
                Context cacheContext = AudioDurationCache.context;
                try {
                    // 8196 and 8197 lock on the same cache instance. Both act only when the cache
                    // context is set and debug is enabled.
                    synchronized (AudioDurationCache.Holder.INSTANCE) {
                        if (AudioDurationCache.context != null && DeviceUtils.isDebugEnabled(AudioDurationCache.context)) {
                            SharedPreferences.Editor edit = PreferenceHelper.getPreferences(AudioDurationCache.context).edit();
                            edit.remove("sp_uapp");
                            edit.commit();
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            }

            case 8197: {
                Context cacheContext = AudioDurationCache.context;
                try {
                    synchronized (AudioDurationCache.Holder.INSTANCE) {
                        if (AudioDurationCache.context != null && DeviceUtils.isDebugEnabled(AudioDurationCache.context)) {
                            // If uappData is null, it is created empty and nothing is written. The
                            // next 8197 then stores "{}".
                            if (AudioDurationCache.Holder.INSTANCE.uappData != null) {
                                SharedPreferences.Editor edit = PreferenceHelper.getPreferences(AudioDurationCache.context).edit();
                                edit.putString("sp_uapp", AudioDurationCache.Holder.INSTANCE.uappData.toString());
                                edit.commit();
                            } else {
                                AudioDurationCache.Holder.INSTANCE.uappData = new JSONObject();
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            }

            case 4100:
                V_2.f(Y_2.l);
                break;

            case 8201: {
                Context cacheContext = AudioDurationCache.context;
                // 8201 clears through updateData(null), while 8199 and 8200 pass the payload.
                AudioDurationCache.Holder.INSTANCE.updateData(null);
                break;
            }

            case 8199:
            case 8200: {
                Context cacheContext = AudioDurationCache.context;
                AudioDurationCache.Holder.INSTANCE.updateData(data);
                break;
            }

            case 4103: {
                CommonUtils.logDebugInfo("MobclickRT", "--->>> START_SESSION");

                Context context = Y_2.l;
                try {
                    // A null payload fails the Long unboxing below. The exception is caught and
                    // flag j is still set.
                    if (b0_2.b == null && context != null) {
                        b0_2.b = context.getApplicationContext();
                    }
                    long startTime = (Long) data;
                    SharedPreferences preferences = PreferenceHelper.getPreferences(b0_2.b);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            String versionName = preferences.getString("versionname", "");
                            String currentVersion = DeviceUtils.getVersionName(b0_2.b);
                            // The old values are read before versioncode and versionname are
                            // overwritten, so the vers_* keys keep the previous release. For
                            // example, going from "1.0" to "1.1" sets versionname to "1.1" and
                            // vers_name and cur_version to "1.0". A non-numeric version code makes
                            // parseInt throw before commit, and everything after it is skipped.
                            if (!TextUtils.isEmpty(versionName) && !versionName.equals(currentVersion)) {
                                CommonUtils.logDebugInfo("MobclickRT", "--->>> onStartSessionInternal: upgrade version: " + versionName + "-> " + currentVersion);
                                int versionCode = preferences.getInt("versioncode", 0);
                                String preDate = preferences.getString("pre_date", "");
                                String preVersion = preferences.getString("pre_version", "");
                                String storedVersion = preferences.getString("versionname", "");
                                editor.putInt("versioncode", Integer.parseInt(DeviceUtils.getVersionCode(context)));
                                editor.putString("versionname", currentVersion);
                                editor.putString("vers_date", preDate);
                                editor.putString("vers_pre_version", preVersion);
                                editor.putString("cur_version", storedVersion);
                                editor.putInt("vers_code", versionCode);
                                editor.putString("vers_name", versionName);
                                editor.commit();
                                if (b0_2.e) {
                                    b0_2.e = false;
                                }
                                // c is set by 4352. When it is set, the upgrade path clears it and
                                // then runs b0_2.e with true, followed by b0_2.d.
                                if (b0_2.c) {
                                    b0_2.c = false;
                                    b0_2.e(b0_2.b, startTime, true);
                                    b0_2.d(b0_2.b);
                                }
                            } else {
                                // A first run has no stored versionname, so the code and name are
                                // recorded without being treated as an upgrade.
                                if (TextUtils.isEmpty(versionName)) {
                                    editor.putInt("versioncode", Integer.parseInt(DeviceUtils.getVersionCode(context)));
                                    editor.putString("versionname", currentVersion);
                                    editor.commit();
                                }
                                // When 4352 flagged a change, a new session id comes from b0_2.h.
                                // Otherwise the stored session_id is reused.
                                if (b0_2.c) {
                                    b0_2.c = false;
                                    if (b0_2.e) {
                                        b0_2.e = false;
                                    }
                                    b0_2.a = b0_2.h(context);
                                    CommonUtils.logDebugInfo("MobclickRT", "mSessionChanged flag has been set, Start new session: " + b0_2.a);
                                } else {
                                    b0_2.a = preferences.getString("session_id", null);
                                    // Extending the session moves a_start_time to this start and
                                    // resets a_end_time to 0. 4352 reads a_end_time.
                                    editor.putLong("a_start_time", startTime);
                                    editor.putLong("a_end_time", 0L);
                                    editor.commit();
                                    CommonUtils.logDebugInfo("MobclickRT", "Extend current session: " + b0_2.a);
                                    if (b0_2.e) {
                                        b0_2.e = false;
                                        // When flag e was set and the feature is on, this starts
                                        // the 8213 loop with no delay.
                                        if (FeatureFlags.isEnabled("header_foreground_count")) {
                                            Context sessionContext = b0_2.b;
                                            initAppContext(sessionContext);
                                            RecommendPlaylistLoader.sendDelayedMessage(sessionContext, 771, 8213, Holder.INSTANCE, null, 0L);
                                        }
                                    }
                                    Y_2.b(context).g(context);
                                    Y_2.b(context).i();
                                    Y_2.b(b0_2.b).d(false);
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                synchronized (sService.k) {
                    // Set under lock k even if the block above threw, so onNetworkAvailable will
                    // post 4354.
                    sService.j = true;
                }

            }
            break;

            case 8209:

                sService.f(false);
                break;

            case 8213:

                // The loop runs only while the feature flag is on. Once it is off, this branch
                // does not re-post and the loop stops.
                if (FeatureFlags.isEnabled("header_foreground_count")) {
                    Context currentContext = Y_2.l;

                    // fg_count rises only when ActivityHolder has a current activity. For example,
                    // a stored 3 becomes 4.
                    if (ActivityHolder.getCurrent() != null) {
                        SharedPreferences sp = PreferenceHelper.getPreferences(b0_2.b);
                        if (sp != null) {
                            long foreground_count = sp.getLong("fg_count", 0);
                            foreground_count++;
                            SharedPreferences.Editor editor = sp.edit();
                            if (editor != null) {
                                editor.putLong("fg_count", foreground_count);
                                editor.commit();
                            }
                        }
                    }

                    initAppContext(Y_2.l);

                    // Re-posts itself after 5000 ms, whether or not the count changed.
                    RecommendPlaylistLoader.sendDelayedMessage(Y_2.l, 771, 8213, Holder.INSTANCE, null, 5000L);
                }

                break;

            case 8214: {

                if (data != null && (data instanceof JSONObject)) {
                    try {
                        String startTime = ((JSONObject) data).getString("startTime", "");
                        String period = ((JSONObject) data).getString("period", "");
                        String debugkey = ((JSONObject) data).getString("debugkey", "");
                        // All three values must be non-empty. If any one is missing, none of them
                        // is stored.
                        if (!(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(period) || TextUtils.isEmpty(debugkey))) {
                            ConfigStore.put(Y_2.l, DebugFlags.rtdKey, "startTime", startTime);
                            ConfigStore.put(Y_2.l, DebugFlags.rtdKey, "period", period);
                            ConfigStore.put(Y_2.l, DebugFlags.rtdKey, "debugkey", debugkey);
                        }

                    } catch (Throwable t) {
                    }
                }
            }
            break;

            case 8215: {

                // Removes everything stored under rtdKey, which is the same key 8214 writes.
                ConfigStore.remove(Y_2.l, DebugFlags.rtdKey);
            }
            break;

            case 4099:

                c0_2.b(Y_2.l);
                break;

            case 4104:

                b0_2.f(Y_2.l, data);
                break;
        }
    }

    @Override
    public final void onNetworkAvailable() {

        // Does nothing when Y_2.l is null.
        Y_2 sService = Y_2.b(appContext);

        if (Y_2.l != null) {
            synchronized (sService.k) {
                // The flags are read but not cleared, so each network event posts 4353 and 4354
                // again while they stay set.
                if (sService.i) {
                    CommonUtils.logDebugInfo("MobclickRT", "--->>> network is now available, rebuild instant session data packet.");

                    initAppContext(Y_2.l);
                    RecommendPlaylistLoader.sendMessage(Y_2.l, 4353, Holder.INSTANCE, null);
                }
            }

            synchronized (sService.k) {
                if (sService.j) {
                    initAppContext(Y_2.l);
                    RecommendPlaylistLoader.sendMessage(Y_2.l, 4354, Holder.INSTANCE, null);
                }
            }
        }
    }

    @Override
    public final void flush() {

        Y_2.b(appContext);
    }

    @Override
    public final JSONObject getSessionData(long sessionId) {

        // The session data comes straight from the instance's a(sessionId).
        return Y_2.b(appContext).a(sessionId);
    }

    @Override
    public final void saveProfile(JSONObject patches) {

        Y_2.b(appContext);
        // The result of Y_2.b is unused. The patches are handed to the static Y_2.c.
        Y_2.c(patches);
    }
}
