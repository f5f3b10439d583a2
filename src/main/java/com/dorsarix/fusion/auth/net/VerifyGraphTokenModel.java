/*
 * Carries the business data of a phone verification: the number checked, its integer score and a
 * result string. JSONUtils fills the fields from a JSONObject, and callers read them through the
 * getters.
 */
package com.dorsarix.fusion.auth.net;

import org.json.JSONObject;

import com.dorsarix.tools.serialization.JSONUtils;
import com.dorsarix.tools.serialization.JSONer;

public class VerifyGraphTokenModel implements JSONer {

    // 待校验的手机号
    private String PhoneNumber;
    // 手机号评分
    private int PhoneScore;
    // 校验结果
    private String VerifyResult;

    @Override
    public void fromJson(JSONObject json) {
        // No key is read here directly; the whole mapping from JSON to fields is left to
        // JSONUtils.
        JSONUtils.fromJson(json, this, null);
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public int getPhoneScore() {
        return PhoneScore;
    }

    public String getVerifyResult() {
        return VerifyResult;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPhoneScore(int phoneScore) {
        PhoneScore = phoneScore;
    }

    public void setVerifyResult(String verifyResult) {
        VerifyResult = verifyResult;
    }
}
