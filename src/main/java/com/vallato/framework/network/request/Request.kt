/*
 * Runs one HTTP call through HttpTool and turns the OkHttp callbacks into subclass hooks.
 * startRequest posts the load-start event, builds the URL from getDomain plus getApi, and passes
 * this object as the Callback. onResponse and onFailure each post the load-finish event first.
 * They then hand a body string to processResponse or a mapped error code to processFailure.
 * Observer events run on mHandler, while processResponse and processFailure run on the thread
 * OkHttp calls back on.
 */
package com.vallato.framework.network.request

import android.os.Handler
import android.os.Looper
import com.vallato.framework.Config
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.utils.LogUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.apache.http.conn.ConnectTimeoutException

abstract class Request<T> : IRequestImpl<T>, Callback {

    protected abstract fun getRequestType(): HttpRequestType
    protected abstract fun getDomain(): String
    protected abstract fun getApi(): String
    protected abstract fun getParams(): List<NameValueParams>
    protected abstract fun getHeaders(): Map<String, String>
    protected abstract fun processResponse(data: String)
    protected abstract fun processFailure(code: Int, message: String?)
    protected abstract fun isDismissDialog(): Boolean


    /**
     * Derived from the class's simple name, so every instance of one subclass shares the same id
     * and tag.
     */
    val requestId: Int=javaClass.simpleName.hashCode()

    /**
     * Bound to the looper of the constructing thread; building a request on a thread without a
     * looper throws at the !! operator.
     */
    protected var mHandler= Handler(Looper.myLooper()!!)

    var loadObserver: LoadObserver?=null


    override fun onFailure(call: Call, e: IOException) {
        mHandler.post {
            loadObserver?.onLoadFinishObserver(requestId.toString(), isDismissDialog())
        }
        // Cancelled calls, SocketExceptions other than ConnectException, and messages containing
        // "closed" or "Canceled" end after the finish event with no failure reported.
        if (call.isCanceled() || (e is SocketException && e !is ConnectException) || e.toString()
                .contains("closed") || e.toString().contains("Canceled")
        ) {
            return
        }
        e.printStackTrace()
        processFailure(getFailureResolve(e), e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        mHandler.post {
            loadObserver?.onLoadFinishObserver(requestId.toString(), isDismissDialog())
        }
        if (call.isCanceled()) {
            response.close()
            return
        }
        // Only an HTTP status equal to Config.CODE_SUCCESS with a body is parsed; anything else is
        // reported as NETWORK_EMPTY with the HTTP reason phrase.
        if (response.code() == Config.CODE_SUCCESS && response.body() != null) {
            val data: String = response.body()!!.string()
            LogUtils.e(getApi(), data)
            processResponse(data)
        } else {
            response.close()
            processFailure(Config.NETWORK_EMPTY, response.message())
        }
    }

    override fun startRequest() {
        mHandler.post {
            loadObserver?.onPreLoadObserver(requestId.toString())
        }
        HttpTool.get().request(
            getDomain() + getApi(),
            getRequestType(),
            getHeaders(),
            getParams(),
            getTag(),
            this
        )
    }

    open fun getFailureResolve(e: Exception): Int {
        // Timeouts are checked first because SocketTimeoutException is also an IOException; for
        // example, a ConnectException maps to NETWORK_FAILED.
        return when (e) {
            is SocketTimeoutException, is ConnectTimeoutException -> {
                Config.NETWORK_TIME_OUT
            }
            is ConnectException, is IOException -> {
                Config.NETWORK_FAILED
            }
            is UnknownHostException -> {
                Config.NETWORK_FAILED
            }
            else -> {
                Config.NETWORK_UNKNOWN
            }
        }
    }

    override fun getTag(): String {
        return requestId.toString()
    }

}
