/*
 * Runs the system settings screen: phone number and avatar, a version row that can open an update
 * popup, agreement links, password reset, logout and account deletion. createObserver subscribes
 * to four MemberRequest states and fires the profile and upgrade requests. Logout goes from a
 * confirm popup to v2MemberLogout; the logout state then leads to performLogout.
 * handleLogoutResult on success, and handleLogoffDone, both clear preferences and return to
 * MainActivity. Public static dispatch methods expose the private handlers to other classes.
 */
package com.fenlator.main.account;

import kotlin.Unit;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.fenlator.utils.AvatarLoader;

import app.api.DialogPresets;
import app.api.RequestParams;
import app.callback.BooleanObserver;
import app.callback.StateDispatcher;
import app.ui.ResultHandler;
import app.ui.common.ResultObserver;
import prefs.AppPreferences;
import prefs.PrefsStore;
import app.profile.RegionConfig;
import app.prefs.AppSettings;
import app.ui.StateObserver;
import app.update.AppReleaseInfoBean;
import app.update.AppUpgradeResponse;
import user.UserInfo;

import com.fenlator.common.popup.AppUpdatePopup;
import com.fenlator.common.popup.SimpleTipsPopup;
import com.fenlator.databinding.ActivitySystemSetBinding;
import com.fenlator.main.BrowserV2Activity;
import com.fenlator.main.MainActivity;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.mvc.member.MemberRequest;

import javax.inject.Inject;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import androidx.core.content.ContextCompat;

public class SystemSetActivity
        extends Hilt_SystemSetActivity<BaseViewModel, ActivitySystemSetBinding>
        implements View.OnClickListener {

    /**
     * 应用更新弹窗
     */
    private AppUpdatePopup appUpdatePopup;

    /**
     * 简单提示框
     */
    private SimpleTipsPopup simpleTipsPopup;

    /**
     * 用户信息请求
     */
    private final MemberRequest memberRequest =
            new MemberRequest();

    private PrefsStore cache;

    {
        // Runs in an instance initializer, so the named store is opened during construction,
        // before onCreate.
        cache = PrefsStore.Companion.get("com.waqufm.system");
    }

    /**
     * Filled by Hilt_SystemSetActivity.inject during onCreate, so it is set before any click can
     * reach performLogout.
     */
    @Inject UserService userService;

    /**
     * Paints the bars first, then sets the title and version label and a placeholder avatar from
     * the default site's avatar URL and a drawable resource. handleUserInfo later reloads the
     * avatar with the profile's own URL. All six rows share one onClick.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 系统设置框架
        applyBrandChrome();
        mDatabind.setMenu.setMaxTitle(
                this.getString(2131953216));

        // 系统版本标题
        mDatabind.setVersionTitle.setText(
                this.getString(2131953774,
                        "1.0.0"));

        // 系统设置头像
        AvatarLoader.load(mDatabind.setAvatar, null,
                AppSettings.instance.getDefaultAvatarUrl(RegionConfig.INSTANCE.getDefaultSiteId()),
                2131230857
        );

        // 点击事件
        mDatabind.setUser.setOnClickListener(this);
        mDatabind.setPasswd.setOnClickListener(this);
        mDatabind.setPrivacy.setOnClickListener(this);
        mDatabind.setVersion.setOnClickListener(this);
        mDatabind.setLogoff.setOnClickListener(this);
        mDatabind.setQuit.setOnClickListener(this);
    }

    /**
     * Colors both system bars with the shell color, uses dark icons in day mode and light icons in
     * night mode, and tints the title-bar back arrow with the accent. initView, onPostCreate and
     * onResume all call it, so the colors are set again each time the screen comes back.
     */
    private void applyBrandChrome() {
        final int shell = ContextCompat.getColor(this, 2131099775);
        final int accent = ContextCompat.getColor(this, 2131099802);
        // Masks uiMode down to the night bits. Because setAppearanceLight*(true) asks for dark
        // icons on a light bar, the flags below pass the negation.
        boolean isNight = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        
        // 设置全局状态栏和导航栏颜色
        getWindow().setStatusBarColor(shell);
        getWindow().setNavigationBarColor(shell);
        
        // 设置状态栏和导航栏图标颜色
        WindowInsetsControllerCompat statusBarController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        statusBarController.setAppearanceLightStatusBars(!isNight);
        WindowInsetsControllerCompat navBarController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        navBarController.setAppearanceLightNavigationBars(!isNight);
        
        // 设置返回按钮颜色
        ImageView backButton = mDatabind.setMenu.findViewById(2131363051);
        androidx.core.widget.ImageViewCompat.setImageTintList(backButton,
                ColorStateList.valueOf(accent));
    }

    /**
     * Each state is observed with this activity as the lifecycle owner, so callbacks stop when the
     * screen is destroyed. The numbers 8, 6 and 7 are tags passed to the observer classes.
     */
    @Override
    public void createObserver() {
        // 用户信息请求
        memberRequest.getInfoState().observe(this,
                new StateDispatcher(this, 8));
        memberRequest.v2MemberInfo();

        // 应用更新请求
        memberRequest.getUpgradeState().observe(this,
                new BooleanObserver(this, 6));
        memberRequest.appUpgradeV3();

        // 账户注销请求
        memberRequest.getLogoutState().observe(this,
                state -> handleLogout(state));
        memberRequest.getLogoffState().observe(this,
                new StateObserver(7, this));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called again after creation completes, so the bar colors hold once the base class has
        // finished its own setup.
        applyBrandChrome();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyBrandChrome();
    }

    /**
     * 回调用户信息
     */
    private Unit handleUserInfo(UserInfo response) {
        // Shows the profile phone number and reloads the avatar with the profile's URL, passing
        // the same default URL and drawable as at startup. The method returns null in place of
        // Unit, and nothing here reads that value.
        mDatabind.setPhoneText.setText(
                String.valueOf(response.getPhonenumber()));

        // 获取用户头像
        AvatarLoader.load(mDatabind.setAvatar, response.getAvatar(),
                AppSettings.instance.getDefaultAvatarUrl(RegionConfig.INSTANCE.getDefaultSiteId()),
                2131230857
        );
        return null;
    }

    /**
     * 回调请求状态
     */
    private void handleRequestState(me.hgj.jetpackmvvm.state.ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, new ResultHandler(4, this));
    }

    /**
     * 回调后的应用信息
     */
    private Unit handleVersionCheck(AppUpgradeResponse response) {
        // Returns early at each failed check: no response or not a normal upgrade, no latest
        // release, or a release that is not the main app. The force flag is copied onto the
        // release before the version comparison.
        if (response == null ||
                !response.isNormalUpgrade()) {
            return null;
        }

        AppReleaseInfoBean appResult = response.getLatest();
        if (appResult == null) {
            return null;
        }

        boolean hasResult = appResult.isMainApp();
        if (!hasResult) {
            return null;
        }

        // 设置应用是否强制更新
        appResult.setForce(
                response.isForceUpgrade());

        // 应用版本号
        long versionCode = 100L;
        // Compares against a local code of 100. For example, a latest code of 101 changes the
        // label and tags the row with the release; a code of 100 leaves the row untagged, so
        // tapping it does nothing.
        if (appResult.getVersionCode() > versionCode) {
            // 提示有新版本
            mDatabind.setVersionText.setText(
                    this.getString(2131951804));
            mDatabind.setVersion.setTag(appResult);
        }
        return null;
    }

    /**
     * 回调请求错误
     */
    private void handleRequestFailure(me.hgj.jetpackmvvm.state.ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state,
                new SystemSetActivityDispatcher(this, 0));
    }

    /**
     * 回调退出登录
     */
    private void handleLogout(me.hgj.jetpackmvvm.state.ResultState state) {
        performLogout();
    }

    /**
     * 回调退出登录结果
     */
    private Unit handleLogoutResult(Boolean logoutState) {
        // On success, stored preferences are cleared before the MainActivity intent with
        // login=false and the code 6000000 go to finishActivity. On failure, only a short toast
        // appears and the screen stays open.
        if (logoutState) {
            // 清除账号数据
            AppPreferences.clear();

            // 返回首页
            final Intent intent =
                    new Intent(SystemSetActivity.this,
                            MainActivity.class);
            intent.putExtra("login", false);
            finishActivity(intent, 6000000);
        } else {
            // 退出失败提示
            Toast.makeText(SystemSetActivity.this,
                    this.getString(2131952750),
                    Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * 回调账号注销完成
     */
    private void handleLogoffDone(me.hgj.jetpackmvvm.state.ResultState state) {
        // 账号注销数据清理
        AppPreferences.clear();

        // 返回首页
        final Intent intent =
                new Intent(SystemSetActivity.this,
                        MainActivity.class);
        // Follows the same exit as a successful logout: preferences are cleared first, then
        // MainActivity is reached with login=false and the same code.
        intent.putExtra("login", false);
        finishActivity(intent, 6000000);
    }

    /**
     * Independent if blocks, each matched by view identity; a click equals only one bound row, so
     * only one block runs.
     */
    @Override
    public void onClick(View view) {
        // 账号安全密码
        if (view.equals(mDatabind.setPasswd)) {
            startActivity(new Intent(this, UserResetActivity.class)
                    .putExtra("mode", 10001));
        }
        // 用户协议
        if (view.equals(mDatabind.setUser)) {
            startActivity(new Intent(this, BrowserV2Activity.class)
                    .putExtra("title", getString(2131953764))
                    .putExtra("url", "https://docs.example/config/UserServiceAgreement.html")
                    .putExtra("legalBrandName", getString(2131951697))
            );
        }
        // 隐私政策
        if (view.equals(mDatabind.setPrivacy)) {
            startActivity(new Intent(this, BrowserV2Activity.class)
                    .putExtra("title", getString(2131953332))
                    .putExtra("url", "https://docs.example/config/PrivacyPolicyMinors.html")
                    .putExtra("legalBrandName", getString(2131951697))
            );
        }
        // 检查版本更新
        if (view.equals(mDatabind.setVersion)) {
            // Only handleVersionCheck sets this tag, and only when a newer main-app release
            // exists.
            if (view.getTag() == null) {
                return;
            }
            if (appUpdatePopup == null) {
                openAppUpdatePopup((AppReleaseInfoBean) view.getTag());
            }
        }
        // 退出登录提示
        if (view.equals(mDatabind.setQuit)) {
            // The field is set when the popup opens and cleared in its click callback, so repeated
            // taps do not stack a second confirm popup.
            if (simpleTipsPopup == null) {
                openSimpleTipsPopup(DialogPresets.CONFIRM_PRESET, this.getString(2131952748));
            }
        }
        // 账号安全注销
        if (view.equals(mDatabind.setLogoff)) {
            // This screen stays under the deletion flow, whose result ends the session here
            // (logoffState, handleLogoffDone).
            MemberRequest.setDeletionHost(memberRequest);
            startActivity(new Intent(this, AccountDeletionActivity.class));
        }
    }

    /**
     * 打开更新弹窗
     */
    private void openAppUpdatePopup(AppReleaseInfoBean status) {
        // Receives the release stored as the version row's tag, which already carries the force
        // flag copied in handleVersionCheck.
        final AppUpdatePopup popup =
                new AppUpdatePopup(this, status);
        appUpdatePopup = popup;

        com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
        options.b = options.a = Boolean.TRUE;
        options.g = true;
        options.i = false;
        options.e = Boolean.FALSE;
        options.f = false;
        options.h = true;
        popup.a = options;

        popup.q();
        appUpdatePopup = null;
    }

    /**
     * 打开简单提示
     */
    private void openSimpleTipsPopup(
            RequestParams request, String notice) {
        // The popup is shown first and its click listener attached afterwards. Any click clears
        // simpleTipsPopup so the quit row can open the popup again.
        final SimpleTipsPopup popup =
                new SimpleTipsPopup(this, notice, request);
        simpleTipsPopup = popup;

        com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
        options.a = Boolean.TRUE;
        options.e = Boolean.TRUE;
        options.f = true;
        options.g = true;
        options.i = false;
        options.h = true;
        options.b = Boolean.FALSE;
        popup.a = options;

        popup.q();
        simpleTipsPopup.setOnPopupClickListener((view, code, op, data) -> {
            // 取消简单提示
            simpleTipsPopup = null;
            // Only result code 100002 sends v2MemberLogout; its answer comes back through the
            // logoutState observer registered in createObserver.
            if (code == 100002) {
                memberRequest.v2MemberLogout();
            }
        });
    }

    /**
     * 执行账号注销
     */
    private void performLogout() {
        // Reached on each logoutState emission by way of handleLogout. It passes this activity and
        // a dispatcher tagged 1 to UserService.bindSettings.
        final SystemSetActivityDispatcher dispatcher =
                new SystemSetActivityDispatcher(this, 1);
        userService.bindSettings(
                this, dispatcher);
    }

    /**
     * Public static bridges that let other classes reach the private handlers; each passes its
     * argument through unchanged.
     */
    public static Unit dispatchLogoutResult(SystemSetActivity activity, Boolean logoutState) {
        return activity.handleLogoutResult(logoutState);
    }

    public static void dispatchLogout(SystemSetActivity activity, me.hgj.jetpackmvvm.state.ResultState state) {
        activity.handleLogout(state);
    }

    public static Unit dispatchVersionCheck(SystemSetActivity activity, AppUpgradeResponse response) {
        return activity.handleVersionCheck(response);
    }

    public static Unit dispatchUserInfo(SystemSetActivity activity, UserInfo response) {
        return activity.handleUserInfo(response);
    }

    public static void dispatchRequestState(SystemSetActivity activity, me.hgj.jetpackmvvm.state.ResultState state) {
        activity.handleRequestState(state);
    }

    public static void dispatchLogoffDone(SystemSetActivity activity, me.hgj.jetpackmvvm.state.ResultState state) {
        activity.handleLogoffDone(state);
    }

    public static void dispatchRequestFailure(SystemSetActivity activity, me.hgj.jetpackmvvm.state.ResultState state) {
        activity.handleRequestFailure(state);
    }
}
