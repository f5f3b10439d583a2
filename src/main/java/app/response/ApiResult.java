package app.response;

import com.google.gson.annotations.SerializedName;

import me.hgj.jetpackmvvm.network.BaseResponse;

/**
 * The server's reply envelope for app.api.ApiService: {code, msg|message, data|result}. A reply is a
 * success when its code is 200; the data of any other reply is not read.
 */
public class ApiResult<T> extends BaseResponse<T> {
    public static final int SUCCESS_CODE = 200;

    @SerializedName("code")
    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    @SerializedName(value = "data", alternate = {"result"})
    private T data;

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getMessage() {
        return getMsg();
    }

    public T getData() {
        return isSuccess() ? data : null;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    @Override
    public boolean isSucces() {
        return isSuccess();
    }

    @Override
    public T getResponseData() {
        return getData();
    }

    @Override
    public int getResponseCode() {
        return code;
    }

    @Override
    public String getResponseMsg() {
        return getMsg();
    }

    @Override
    public String toString() {
        return "ApiResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
