// Stand-in for the SDK's result message (com.dorsarix.tools.networking).
package com.dorsarix.tools.networking;

public class ResultMsg {
    private String code;
    private String msg;
    private boolean success;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
