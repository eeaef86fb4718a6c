/*
 * Turns a raw response string into a typed result and routes it to observers. processResponse
 * parses the JSON with Gson into the type given by the subclass's generic argument. A status of
 * "200" maps to Config.CODE_SUCCESS and any other status to 400. Success then goes to the parse
 * observer and failure to the fail-session observer, both posted on mHandler's thread. Subclasses
 * fill headers and params through addHeaders and addParams.
 */
package com.vallato.framework.network.request

import android.text.TextUtils
import com.vallato.framework.Config
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseRequest<T> : Request<T>() {
    var mSize = 10

    private var failSessionObserver: FailSessionObserver? = null
    private var parseObserver: ParseObserver<in T>?=null

    private var param:NameValueParams?=null

    override fun loadPage() {
    }

    override fun loadNextPage() {
    }

    protected abstract fun addHeaders(headers: HashMap<String, String>)

    protected abstract fun addParams(params: MutableList<NameValueParams>)

    override fun processFailure(code: Int, message: String?) {
        failSession(code, message, null)
    }

    override fun processResponse(data: String) {
        try {
            // A null bean means parsing already failed and getResultBean has reported it, so
            // nothing more is sent.
            val resultBean = getResultBean(data) ?: return
            if (resultBean.code == Config.CODE_SUCCESS) {
                if (parseObserver != null) {
                    mHandler.post(Runnable {
                        parseObserver?.onParseSuccess(
                            requestId, resultBean.body, resultBean.next, resultBean.url
                        )
                    })
                }
            } else {
                // A non-success result passes its parsed body as callBackData; on a parse
                // exception the raw string is passed instead.
                failSession(resultBean.code, resultBean.errorInfo, resultBean.body)
            }
        } catch (e: Exception) {
            failSession(Config.JSON_DATA_ERROR, e.message, data)
        }
    }

    /**
     * Posting to mHandler runs the fail observer on the thread that built the request; with no
     * observer set, the posted task does nothing.
     */
    fun failSession(failCode: Int, errorInfo: String?, callBackData: Any?) {
        mHandler.post (Runnable { failSessionObserver?.onFailSession( requestId, failCode, errorInfo, callBackData) })
    }

    override fun getParams(): List<NameValueParams> {
        val params: MutableList<NameValueParams> = ArrayList()
        addParams(params)
        // Only one extra param is kept, since each addParam call replaces the last; it is always
        // appended after the subclass params.
        param?.let { params.add(it) }
        return params
    }

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        addHeaders(headers)
        return headers
    }

    private fun getResultBean(s: String): ResultBean<T>? {
        try {
            // The parsed object is cast to BaseVo, so the subclass's type argument must
            // deserialize as a BaseVo; any Gson or cast error lands in the catch below and reports
            // JSON_DATA_ERROR.
            val vo =
                Gson().fromJson<Any>(s, getType(javaClass)) as BaseVo<T>
            val code: Int
            var errorInfo = vo.status
            if (TextUtils.equals(vo.status, "200")) {
                code = Config.CODE_SUCCESS
            } else {
                // Example: status "500" with an empty message gives errorInfo "500-" followed by
                // TimeUtils.getTime of the current millis, and code 400.
                if (TextUtils.isEmpty(vo.message)) {
                    errorInfo = vo.status + "-" + TimeUtils.getTime(System.currentTimeMillis())
                } else {
                    errorInfo = vo.message
                }
                code = 400
            }
            return ResultBean<T>(
                code, getDomain() + getApi(), vo.data, vo.next, errorInfo)
        } catch (ecp: Exception) {
            ecp.printStackTrace()
            failSession(Config.JSON_DATA_ERROR, ecp.message, null)
        }
        return null
    }

    /**
     * Walks up the superclass chain until one is parameterized and takes its first type argument,
     * which must be a plain Class for the cast to hold.
     */
    private fun getGeneric(c:Class<*>): Class<T> {
        val type: Class<T>
        val superClass = c.getGenericSuperclass()
        type = if (superClass is ParameterizedType) {
            val classArr = superClass.actualTypeArguments
            classArr[0] as Class<T>
        } else {
            getGeneric( c.getSuperclass())
        }
        return type
    }

    // Resolves the response type from the first generic argument of the request subclass hierarchy
    protected fun getType(cls: Class<*>): Type {
        val type: Type
        val superClass = cls.getGenericSuperclass()
        type = if (superClass is ParameterizedType) {
            superClass.actualTypeArguments[0]
        } else {
            getGeneric( cls)
        }
        return type
    }

    override fun loadObserver(loadObserver: LoadObserver) {
        this.loadObserver = loadObserver
    }

    override fun parseObserver(parseObserver: ParseObserver<in T>) {
        this.parseObserver = parseObserver
    }

    override fun failSessionObserver(failSessionObserver: FailSessionObserver) {
        this.failSessionObserver=failSessionObserver
    }

    fun addParam(param: NameValueParams){
        this.param=param
    }
}
