/*
 * Shows a transparent, full-screen captcha challenge and, once it is solved on the device, checks
 * the resulting token with the server before reporting the outcome. onCreate reads node ids from
 * the launching intent, styles the window and starts the captcha client. The client's success
 * listener runs submitGraphVerify on a background task, and its failure listener hands the code to
 * handleLocalResult. submitGraphVerify builds a Base64 request body, calls verifyGraphToken,
 * records a monitor entry through reportVerifyMonitor, and posts pass or fail to the scene
 * callback on the main thread. The verify and failure handlers finish the activity from
 * main-thread runnables, and the captcha client is destroyed with the activity.
 */
package com.dorsarix.fusion.auth.graphauth;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.dorsarix.fusion.auth.FusionAuthProxy;
import com.dorsarix.fusion.auth.config.DorsarixFusionConfigUtil;
import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil;
import com.dorsarix.fusion.auth.config.WindowUtils;
import com.dorsarix.fusion.auth.error.DorsarixFusionEventUtil;
import com.dorsarix.fusion.auth.logger.FusionMonitorStruct;
import com.dorsarix.fusion.auth.logger.LogManager;
import com.dorsarix.fusion.auth.net.FusionRequestUtils;
import com.dorsarix.fusion.auth.net.VerifyGraphTokenResult;
import com.dorsarix.fusion.auth.numberauth.NumberAuthUtil;
import com.dorsarix.fusion.auth.tools.FusionPackageUtils;
import com.dorsarix.fusion.auth.tools.LifeCycleId;
import com.dorsarix.fusion.auth.tools.UmUtils;
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client;
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config;
import com.nirvana.tools.core.ExecutorManager;
import compat.WindowApi28;
import org.json.JSONObject;
import org.json.JSONException;

public class FusionGraphAuthActivity extends AppCompatActivity {
    /**
     * Node id read from the GRAPH_UIMANAGER_ID intent extra in onCreate and handed to
     * FusionGraphManager. It is sent as nodeId in the verify request and is null if the extra is
     * absent.
     */
    public String uiManagerId;
    /**
     * Read from the customId extra. It is passed as the node argument of every event logged here
     * and as the monitor entry's node id.
     */
    public String customId;
    /**
     * Created in onCreate and null before that, which is why onConfigurationChanged and onDestroy
     * check it.
     */
    public AlicomCaptcha4Client captchaClient;
    public RelativeLayout rootLayout;


    /**
     * Called from a background task scheduled by the captcha success listener, because
     * verifyGraphToken returns its result synchronously. passToken is the JSON string the captcha
     * client hands back.
     */
    public final void submitGraphVerify(String passToken) {
        try {
            JSONObject jsonObject = new JSONObject(passToken);
            // pass_token is taken out of the object so it travels as verifyToken, and whatever
            // fields remain are forwarded as extend.
            String verifyToken = jsonObject.remove("pass_token").toString();

            // extend is the same object, not a copy, so adding captcha_key here also changes the
            // parsed token JSON.
            JSONObject extend = jsonObject;
            extend.put("captcha_key", DorsarixFusionSceneUtil.getInstance().getCapchatKey());

            JSONObject jsonObjectVerify = new JSONObject();
            // phoneNumber and verifyCode stay empty in this request.
            jsonObjectVerify.put("phoneNumber", "");
            jsonObjectVerify.put("verifyToken", verifyToken);
            jsonObjectVerify.put("nodeId", uiManagerId);
            jsonObjectVerify.put("sceneTemplateId", NumberAuthUtil.getInstance().getTemplatedId());
            jsonObjectVerify.put("verifyCode", "");
            jsonObjectVerify.put("bizToken", DorsarixFusionSceneUtil.getInstance().getAuthToken().getBizToken());

            jsonObjectVerify.put("packageName", FusionPackageUtils.getPackageName(this.getApplicationContext()));
            jsonObjectVerify.put("packageSign", FusionPackageUtils.getPackageSign(this.getApplicationContext()));

            jsonObjectVerify.put("platform", "Android");
            jsonObjectVerify.put("authType", 1);
            jsonObjectVerify.put("extend", extend);

            // aToken is added only when the um feature is in use and enabled by config. getAToken
            // is preferred and getZData is the fallback; the key is left out when both are empty.
            if (FusionAuthProxy.umIsUse() && DorsarixFusionConfigUtil.umTokenEnabled) {
                String token = UmUtils.getAToken(this);
                if (TextUtils.isEmpty(token)) {
                    token = UmUtils.getZData();
                    if (!TextUtils.isEmpty(token)) {
                        jsonObjectVerify.put("aToken", token);
                    }
                } else {
                    jsonObjectVerify.put("aToken", token);
                }
            }


            // The request is Base64 encoded with DEFAULT flags, which insert line breaks into long
            // output. The server call receives that string, not raw JSON.
            byte[] b64 = Base64.encode(jsonObjectVerify.toString().getBytes(), Base64.DEFAULT);
            String bodyBase64 = new String(b64);

            // Intercept events 900003 and 900004 bracket the network call; the second is logged
            // whether or not a result came back.
            DorsarixFusionEventUtil.createVerifyInterceptEvent(DorsarixFusionEventUtil.createInterceptNetEvent("900003", "图形验证码开始校验", customId));
            VerifyGraphTokenResult result = FusionRequestUtils.verifyGraphToken(bodyBase64);

            // A null result skips the monitor entry and falls through to the failure branch below.
            if (result != null) {
                reportVerifyMonitor(result);
            }

            DorsarixFusionEventUtil.createVerifyInterceptEvent(DorsarixFusionEventUtil.createInterceptNetEvent("900004", "图形验证码结束校验", customId));


            // A pass needs both a successful response and a verifyResult equal to PASS. A
            // successful response with a missing or different verifyResult is treated as failure,
            // with event 110008.
            if (result != null && result.isSuccess()) {
                if (result.getData() != null &&
                        result.getData().getVerifyResult() != null &&
                        "PASS".equals(result.getData().getVerifyResult())) {
                    // The callback and finish are posted to the main thread because this method
                    // runs off it. The last argument to onCompontResult is false in every branch
                    // here.
                    ExecutorManager.getInstance().postMain(new Runnable() {
                        @Override
                        public void run() {
                            DorsarixFusionEventUtil.createAuthEvent("110007", "图形验证二次校验成功", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                            DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, true, false);
                            FusionGraphAuthActivity.this.finish();
                        }
                    });
                } else {
                    ExecutorManager.getInstance().postMain(new Runnable() {
                        @Override
                        public void run() {
                            DorsarixFusionEventUtil.createAuthEvent("110008", "图形验证二次校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                            DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, false, false);
                            FusionGraphAuthActivity.this.finish();
                        }
                    });
                }

            } else {
                ExecutorManager.getInstance().postMain(new Runnable() {
                    @Override
                    public void run() {
                        DorsarixFusionEventUtil.createAuthEvent("110008", "图形验证二次校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                        DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, false, false);
                        FusionGraphAuthActivity.this.finish();
                    }
                });
            }

        } catch (JSONException e) {
            // A JSON parse or put failure is reported the same way as a rejected verify, so the
            // caller still gets a result and the activity closes.
            e.printStackTrace();
            ExecutorManager.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    DorsarixFusionEventUtil.createAuthEvent("110008", "图形验证二次校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                    DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, false, false);
                    FusionGraphAuthActivity.this.finish();
                }
            });
        }
    }

    /**
     * Records one monitor entry for the verify request. The start time is taken now, after the
     * response has arrived, and the request id comes from FusionRequestUtils. It is only called
     * with a non-null result.
     */
    public final void reportVerifyMonitor(VerifyGraphTokenResult result) {
        FusionMonitorStruct struct = new FusionMonitorStruct();
        struct.setTemplateId(NumberAuthUtil.getInstance().getTemplatedId());
        struct.setAction("fusion.authgraph.detect.request");
        struct.setSessionId(LifeCycleId.getInstance().getSessionId());
        struct.setStartTime(System.currentTimeMillis());
        struct.setNodeId(customId);
        struct.setSuccess(result.isSuccess());
        struct.setResponseCode(result.getCode());
        struct.setResponseMessage(result.getMessage());
        struct.setRequestId(FusionRequestUtils.getReuestId());
        LogManager.getInstance((Context) null).logMonitor(struct);
    }

    /**
     * Handles the captcha client's failure callback; code is expected to be a JSON string carrying
     * a code field.
     */
    public final void handleLocalResult(String code) {
        try {
            JSONObject jsonObject = new JSONObject(code);
            // A missing code field becomes an empty string and so takes the error branch.
            String code1 = jsonObject.optString("code", "");
            jsonObject.optString("msg", "");
            // Both branches log an auth event right away. Then, on the main thread, each finishes
            // the activity, sets the scene's intercept flag and logs a template finish event. Only
            // the codes and messages differ: 110010 for -14460, or 110011 with the JSON appended.
            if ("-14460".equals(code1)) {
                DorsarixFusionEventUtil.createAuthEvent("110010", "图形验证取消本地校验", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                ExecutorManager.getInstance().postMain(new Runnable() {
                    @Override
                    public void run() {
                        FusionGraphAuthActivity.this.finish();
                        DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                        DorsarixFusionEventUtil.createTemplateFinishEvent("110010", "用户取消图形验证", NumberAuthUtil.getInstance().getTemplatedId(), customId);
                    }
                });

            } else {
                DorsarixFusionEventUtil.createAuthEvent("110011", "图形验证本地校验异常导致界面关闭:" + jsonObject, NumberAuthUtil.getInstance().getTemplatedId(), customId);
                ExecutorManager.getInstance().postMain(new Runnable() {
                    @Override
                    public void run() {
                        FusionGraphAuthActivity.this.finish();
                        DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                        DorsarixFusionEventUtil.createTemplateFinishEvent("110011", "图形验证本地校验异常导致界面关闭:" + String.valueOf(jsonObject), NumberAuthUtil.getInstance().getTemplatedId(), customId);
                    }
                });

            }
        } catch (JSONException e) {
            // Input that cannot be parsed gets the same 110011 handling, with the exception
            // message in place of the JSON.
            e.printStackTrace();
            DorsarixFusionEventUtil.createAuthEvent("110011", "图形验证本地校验异常导致界面关闭:" + e.getLocalizedMessage(), NumberAuthUtil.getInstance().getTemplatedId(), customId);
            ExecutorManager.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    FusionGraphAuthActivity.this.finish();
                    DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                    DorsarixFusionEventUtil.createTemplateFinishEvent("110011", "图形验证本地校验异常导致界面关闭:" + e.getLocalizedMessage(), NumberAuthUtil.getInstance().getTemplatedId(), customId);
                }
            });
        }
    }

    /**
     * 配置改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The captcha client is told of configuration changes once onCreate has created it.
        if (captchaClient != null) {
            captchaClient.configurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so FusionGraphManager gets this node id before the captcha starts;
        // missing extras leave both fields null.
        uiManagerId = getIntent().getStringExtra("GRAPH_UIMANAGER_ID");
        customId = getIntent().getStringExtra("customId");
        FusionGraphManager.setUiManagerId(uiManagerId);
        // WindowUtils may apply an orientation fix, on API 26 only. The same check turns the
        // setRequestedOrientation override below into a no-op.
        if (Build.VERSION.SDK_INT == 26) {
            if (WindowUtils.needsOrientationFix(this)) {
                WindowUtils.fixOrientation(this);
            }
        }

        WindowUtils.applyBarColor(this, 0);
        WindowUtils.applyBarStyle(this, false);

        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);
        // The transparent root and a 0.1 dim amount let the screen behind show through while the
        // captcha is displayed on top.
        getWindow().setDimAmount(0.1f);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        setContentView(rootLayout);
        // This goes through the override at the end of this class, so on API 26 when the fix
        // applies, the scene's orientation is ignored.
        setRequestedOrientation(DorsarixFusionSceneUtil.getInstance().getActivityOrientation());

        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(attributes);

        // On Android P and later, WindowApi28 adjusts the attributes, which are then set on the
        // window again so the change takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowApi28.apply(attributes);
            getWindow().setAttributes(attributes);
        }

        // Hides the navigation bar and lays content out as full screen; IMMERSIVE keeps the bar
        // hidden until the user swipes it back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        AlicomCaptcha4Config config = new AlicomCaptcha4Config.Builder()
                .setDebug(false) // 是否开启debug
                .setLanguage("zh") // 设置语言
                .setTimeOut(10000) // 超时时间
                .setCanceledOnTouchOutside(false) //是否点击蒙层消失
                .build();
        //初始化
        captchaClient = AlicomCaptcha4Client.getClient(this);
        // The captcha id comes from the scene config. verifyWithCaptcha starts the challenge after
        // both listeners are attached.
        captchaClient.init(DorsarixFusionSceneUtil.getInstance().getCapchatId(), config)
                .addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean isSuccess, String passtoken) {
                        // On success, verification moves off the main thread. If isSuccess is
                        // false, only event 110006 is logged and the activity stays open.
                        if (isSuccess) {
                            ExecutorManager.getInstance().scheduleFuture(new Runnable() {
                                @Override
                                public void run() {
                                    DorsarixFusionEventUtil.createAuthEvent("110005", "图形验证本地校验成功", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                                    submitGraphVerify(passtoken);
                                }
                            });
                        } else {
                            DorsarixFusionEventUtil.createAuthEvent("110006", "图形验证本地校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                        }
                    }
                })
                .addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String code) {
                        //异常返回  code
                        //-14460 表示用户取消，其他返回视为本地校验异常
                        handleLocalResult(code);
                    }
                })
                .verifyWithCaptcha();
    }

    /**
     * Activity销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the captcha client together with the activity, including after a finish from
        // any of the result branches.
        if (captchaClient != null) {
            captchaClient.destroy();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The request is ignored on API 26 when WindowUtils reports the fix is needed; in every
        // other case it passes through to the platform.
        if (Build.VERSION.SDK_INT == 26 && WindowUtils.needsOrientationFix(this)) {
            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
