/*
 * RxJava Observer that links one request's lifecycle to a view that is both a Fragment and a
 * BaseView. onSubscribe gives the Disposable to disposer, and when offline it shows a connection
 * message and calls onComplete itself. onNext sends each HttpResult by its code. onError maps the
 * throwable's type to a localized message, stores it in AppUtils.errorMessage and shows it. The
 * view is cast to Fragment at construction and back to BaseView on each use, so a view missing
 * either type throws.
 */
package com.fenlator.ext

import io.reactivex.disposables.Disposable
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import app.util.AppUtils
import banner.viewmodel.LoginEvent
import base.BaseView
import base.IModel
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.mvp.model.bean.HttpResult
import app.network.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import retrofit2.HttpException
import io.reactivex.Observer
import org.json.JSONException

/**
 * Routes an HttpResult by code: 200 to onSuccess, 401 to a LoginEvent, other codes to the view as a
 * message.
 */
class LoadingObserver(view: BaseView?, val disposer: IModel?, val onSuccess: (HttpResult<*>) -> Unit) : Observer<Any> {
    /**
     * Null stays null. A non-null view that is not a Fragment throws here, in the constructor.
     */
    private val view: Fragment? = view as Fragment?

    override fun onSubscribe(d: Disposable) {
        val view = this.view
        // The disposable is registered before the network check, so disposer holds it whether or
        // not the device is online.
        disposer?.addDisposable(d)

        val connectivityManager = FmApp.instance.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means there is no active network.
        val netInfo = connectivityManager.activeNetworkInfo
        if (netInfo == null || !netInfo.isConnected) {
            if (view != null) {
                val content = FmApp.instance.resources.getString(R.string.common_toast_check_connection)
                (view as BaseView).showMessage(content)
            }
            // This only restores the view. The subscription is not disposed, so onNext or onError
            // can still arrive later.
            onComplete()
        }

    }

    override fun onError(t: Throwable) {
        t.toString()
        val view = this.view
        // Content is shown first, so showError below is shown over restored content.
        if (view != null) {
            (view as BaseView).showContent()
        }
        val view1 = this.view
        if (view1 != null) {
            var message: String
            t.toString()
            t.printStackTrace()
            // Timeouts, connect failures, HTTP errors and unknown hosts all map to the time-out
            // string. Gson, JSON and parse errors map to the JSON string. IllegalArgumentException
            // maps to the no-internet string. Anything else maps to the server-error string.
            if (t is SocketTimeoutException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_time_out_exception)
            } else if (t is ConnectException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_time_out_exception)
            } else if (t is HttpException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_time_out_exception)
            } else if (t is com.google.gson.JsonParseException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_json_exception)
            } else if (t is JSONException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_json_exception)
            } else if (t is ParseException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_json_exception)
            } else if (t is ApiException) {
                // ApiException is the only case that shows the throwable's own text. A null
                // message becomes "null" through toString.
                message = t.message.toString()
            } else if (t is UnknownHostException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_time_out_exception)
            } else if (t is IllegalArgumentException) {
                message = t.message.toString()
                message = FmApp.context.getString(R.string.common_text_connect_no_internet_exception)
            } else {
                try {
                    message = t.message.toString()
                } catch (e: Exception) {
                }
                message = FmApp.context.getString(R.string.common_text_connect_server_error_exception)
            }
            // The message is stored globally before it is shown, so AppUtils.errorMessage always
            // holds the latest mapped error.
            AppUtils.errorMessage = message
            (view1 as BaseView).showError(AppUtils.errorMessage)
        }
    }


    override fun onNext(o: Any) {
        // Any emission that is not an HttpResult throws ClassCastException here.
        val bean = o as HttpResult<*>
        bean.toString()
        // For example, code 200 calls onSuccess, 401 posts a LoginEvent on the default EventBus
        // and shows nothing, and 500 shows bean.msg through the view.
        if (bean.code == 200) {
            onSuccess(bean)
        } else if (bean.code == 401) {
            org.greenrobot.eventbus.EventBus.getDefault().post(LoginEvent())
        } else {
            val view = this.view
            if (view != null) {
                (view as BaseView).showMessage(bean.msg)
            }
        }
    }

    /**
     * Also called from the offline check in onSubscribe, so it can run before any result arrives.
     */
    override fun onComplete() {
        val view = this.view
        if (view != null) {
            (view as BaseView).showContent()
        }
    }
}
