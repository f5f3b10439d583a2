/*
 * Wraps a phone-verification response: a message code, message text, request id, success flag and
 * a nested VerifyGraphTokenModel. fromJson lets JSONUtils fill the fields first, then parses the
 * nested model itself. It tries the Data key, falls back to Model when Data yields null, and
 * finally parses Model again whenever that key exists.
 */
package com.dorsarix.fusion.auth.net;

import org.json.JSONObject;

import com.dorsarix.tools.serialization.JSONType;
import com.dorsarix.tools.serialization.JSONUtils;
import com.dorsarix.tools.serialization.JSONer;

public class VerifyGraphTokenResult implements JSONer {

    // 消息识别码
    private String Code;
    // 业务数据
    private VerifyGraphTokenModel Data;
    // 消息
    private String Message;
    // 请求标识
    private String RequestId;
    // 请求结果
    private boolean Success;

    @Override
    public void fromJson(JSONObject json) throws org.json.JSONException {
        JSONUtils.fromJson(json, this, null);
        // This guard protects the has, isNull and get calls below, which would throw a
        // NullPointerException on a null object.
        if (json != null) {
            if (json.has("Data")) {
                // isNull is true for a JSON null value, so an explicit null in Data skips this
                // block and leaves Data as the first pass set it.
                if (!json.isNull("Data")) {
                    VerifyGraphTokenModel model = JSONUtils.fromJson(json.get("Data"), new JSONType<VerifyGraphTokenModel>() {
                    }, null);
                    // 解析失败时退回到 "Model" 字段
                    if (model == null && json.has("Model")) {
                        model = JSONUtils.fromJson(json.get("Model"), new JSONType<VerifyGraphTokenModel>() {
                        }, null);
                    }
                    setData(model);
                }
            }
            // This block runs after the Data block whatever that block produced. When both keys
            // exist, the model parsed from Model replaces the one set from Data.
            if (json.has("Model")) {
                if (json.get("Model") != null) {
                    setData(JSONUtils.fromJson(json.get("Model"), new JSONType<VerifyGraphTokenModel>() {
                    }, null));
                }
            }
        }
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public VerifyGraphTokenModel getData() {
        return Data;
    }

    public String getRequestId() {
        return RequestId;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setData(VerifyGraphTokenModel data) {
        Data = data;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
