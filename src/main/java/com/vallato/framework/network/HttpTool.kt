/*
 * Sends GET, multipart form and JSON requests through one shared OkHttpClient and lets callers
 * cancel them by tag. request dispatches on HttpRequestType to get, post or postJson. Each of
 * those copies the headers onto a Request tagged with the caller's tag, enqueues it and leaves the
 * response to the caller's Callback on OkHttp's thread. GET parameters go into the query string
 * through constructUrl, while both POST paths build their body with buildRequestBody from the same
 * NameValueParams list. The cancel methods compare the string form of each queued or running
 * call's tag with the given tags.
 */
package com.vallato.framework.network

import android.text.TextUtils
import com.vallato.framework.network.bean.HttpParamType
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.utils.LogUtils
import java.net.URLConnection
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 网络请求工具类
 */
class HttpTool private constructor(){

    /**
     * The constructor is private, so get() is the only way in; it creates the instance once and
     * every request then shares one client and its connection pool.
     */
    companion object {
        private var instance : HttpTool? = null
        fun get() : HttpTool{
            if (instance == null){
                instance = HttpTool()
            }
            return instance!!
        }
    }

    /**
     * TAG
     */
    private val TAG = "HttpTool"

    /**
     * 连接超时
     */
    private val CONNECT_TIME_OUT = 30 * 1000L

    /**
     * 读写超时
     */
    private val READ_WRITE_TIME_OUT = 30 * 1000L

    /**
     * okHttpClient
     */
    private val okHttpClient: OkHttpClient

    /**
     * 构造方法
     */
    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(CONNECT_TIME_OUT,TimeUnit.MILLISECONDS)
                .readTimeout(READ_WRITE_TIME_OUT,TimeUnit.MILLISECONDS)
                .writeTimeout(READ_WRITE_TIME_OUT,TimeUnit.MILLISECONDS)
                .connectionPool(ConnectionPool(20, 20, TimeUnit.SECONDS))
        okHttpClient = builder.build()
    }

    /**
     * 网络请求
     * @param url 请求地址
     * @param type 请求类型
     * @param headers 请求头
     * @param params 请求参数
     * @param tag 请求TAG,便于取消请求
     * @param callback 回调函数
     */
    fun request(url : String, type : HttpRequestType, headers : Map<String, String>,
                params : List<NameValueParams>, tag : String, callback: Callback){
        when(type){
            HttpRequestType.GET_ -> {
                get(url, tag, params, headers, callback)
            }
            HttpRequestType.POST_ -> {
                post(url, tag, params, headers, callback)
            }
            HttpRequestType.JSON_ -> {
                // postJson builds its body exactly as post does; a JSON_ parameter in params is
                // what makes the body JSON.
                postJson(url, tag, params, headers, callback)
            }
        }
    }

    /**
     * get请求
     */
    fun get(url : String, tag : String, params : List<NameValueParams>, headers : Map<String, String>, callback: Callback){
        val tempUrl = constructUrl(url, params)
        // Logs the full URL, query values included.
        LogUtils.e(TAG,tempUrl)
        val builder = Request.Builder()
        builder.url(tempUrl)
                .tag(tag)
        for (header in headers.entries){
            // header() replaces any earlier value under the same name instead of adding a second
            // one.
            builder.header(header.key, header.value)
        }
        val request = builder.get().build()
        val call = okHttpClient.newCall(request)
        call.enqueue(callback)

    }

    /**
     * post请求
     */
    fun post(url: String, tag : String, params : List<NameValueParams>, headers : Map<String, String>, callback: Callback){
        LogUtils.e(TAG, "$url---$params" )
        val builder = Request.Builder()
        builder.url(url)
                .tag(tag)
        for (header in headers.entries){
            builder.header(header.key, header.value)
        }
        val request = builder.post(buildRequestBody(params)).build()
        okHttpClient.newCall(request).enqueue(callback)
    }

    /**
     * postJson请求
     */
    fun postJson(url: String, tag : String, params : List<NameValueParams>, headers : Map<String, String>, callback: Callback){
        LogUtils.e(TAG, "$url-$params" )
        val builder = Request.Builder()
        builder.url(url)
                .tag(tag)
        for (header in headers.entries){
            builder.header(header.key, header.value)
        }
        val request = builder.post(buildRequestBody(params)).build()
        okHttpClient.newCall(request).enqueue(callback)
    }

    /**
     * 建立请求实体
     */
    private fun buildRequestBody(params: List<NameValueParams>): RequestBody{
        // Text_ params become plain form-data parts, and File_ params become file parts whose MIME
        // type is guessed from the extension. A JSON_ param replaces the whole body with JSON, so
        // any form parts are dropped, and with several JSON_ params the last one wins. Params of
        // any other type are ignored.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        var body: RequestBody? = null
        if (params.isNotEmpty()) {
            for (param in params) {
                when (param.type) {
                    HttpParamType.Text_ -> {
                        builder.addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"${param.name}\""),
                                RequestBody.create(null, param.value)
                        )

                    }
                    HttpParamType.File_ -> {
                        // A File_ param must carry a file; otherwise a NullPointerException is
                        // thrown on the caller's thread, before the call is enqueued.
                        val file = param.file!!
                        val pathName = file.absolutePath
                        val fileName = getFileName(pathName)
                        // 根据文件的后缀名，获得文件类型
                        val fileType = guessMimeType(fileName);
                        val fileBody = RequestBody.create(MediaType.parse(fileType), file);

                        builder.addFormDataPart(param.name, fileName, fileBody)

                    }
                    HttpParamType.JSON_ -> {
                        // 使用json上传参数，一般情况只有一个json格式的参数
                        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.value)
                    }
                    else -> {
                    }
                }
            }
        }
        // OkHttp requires a multipart body to have at least one part, so with no params the body
        // is empty.
        if (body == null){
            body = if (params.isEmpty()) RequestBody.create(null, ByteArray(0)) else builder.build()
        }
        return body
    }

    /**
     * 根据路径获取文件名称
     */
    private fun getFileName(pathandname: String): String {
        // Returns the text after the last "/", for example "photo.png" from
        // "/sdcard/DCIM/photo.png".
        val path = pathandname.split("/").toTypedArray()
        return path[path.size - 1]
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param path
     */
    private fun guessMimeType(path: String): String {
        // The JDK file name map looks up the type from the extension; an unknown or missing
        // extension falls back to application/octet-stream.
        val fileNameMap = URLConnection.getFileNameMap()
        val contentTypeFor = fileNameMap.getContentTypeFor(path)
        return contentTypeFor ?: "application/octet-stream"
    }

    /**
     * 拼接url
     */
    private fun constructUrl(url: String?, params: List<NameValueParams>?): String {
        // Names and values are percent-encoded and follow any query the url already holds. For
        // example, url "a" with x=1 and y="b&c" gives "a?x=1&y=b%26c", and with no params the
        // result is "a?".
        val buffer = StringBuilder(url ?: "")
        buffer.append(if (buffer.contains('?')) "&" else "?")
        val size = params?.size?: 0
        for (i in 0 until size) {
            // A null value is sent as an empty value, so the pair still appears as "name=".
            buffer.append(encode(params!![i].name)).append("=").append(encode(params[i].value ?: "")).append("&")
            if (i == params.size - 1) {
                // Only after the last pair is the trailing "&" removed, so the URL ends with the
                // final value.
                buffer.deleteCharAt(buffer.length - 1)
            }
        }
        return buffer.toString()
    }

    /**
     * URLEncoder does form encoding, which turns spaces into "+". A literal plus is already "%2B"
     * at that point, so replacing "+" only changes spaces: "a b+c" gives "a%20b%2Bc".
     */
    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

    /**
     * 取消请求Tag的所有请求
     * @param tag tag
     */
    fun cancelTag(tag : String?){
        // A null or empty tag cancels nothing.
        if (TextUtils.isEmpty(tag)){
            return
        }
        for (call in okHttpClient.dispatcher().queuedCalls()){
            // The tag is compared through its string form, so a non-String tag matches when its
            // toString equals tag. A cancelled call's Callback gets onFailure.
            if (TextUtils.equals("${call.request().tag()}", tag)){
                call.cancel()
            }
        }

        for (call in okHttpClient.dispatcher().runningCalls()){
            if (TextUtils.equals("${call.request().tag()}", tag)){
                call.cancel()
            }
        }
    }

    /**
     * 取消多个请求
     * @param tags tag集合
     */
    fun cancelTags(tags : List<String>){
        // An empty list returns at once without looking at any calls.
        if (tags.size <= 0){
            return
        }
        for (call in okHttpClient.dispatcher().queuedCalls()){
            if (tags.contains("${call.request().tag()}")){
                call.cancel()
            }
        }

        for (call in okHttpClient.dispatcher().runningCalls()){
            if (tags.contains("${call.request().tag()}")){
                call.cancel()
            }
        }
    }

    /**
     * 取消所有
     */
    fun cancelAll(){
        // Cancels every queued and running call of this client whatever its tag; downloads use
        // DownLoadUtils' own client and are not affected.
        okHttpClient.dispatcher().cancelAll()
    }


}
