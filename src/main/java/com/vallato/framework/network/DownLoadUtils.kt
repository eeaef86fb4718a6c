/*
 * Downloads a URL into a file on disk asynchronously with OkHttp and reports progress, success or
 * failure to an OnDownloadListener. One lazily created instance holds one OkHttpClient with
 * 30-second connect, read and write timeouts. download enqueues the call, and the response
 * callback runs on OkHttp's thread: it creates the target directory, names the file after the text
 * after the URL's last slash, replaces any existing file and streams the body through a 2048-byte
 * buffer. Every listener method is called from that OkHttp thread, not from the caller's.
 */
package com.vallato.framework.network

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 *  下载帮助类
 */
class DownLoadUtils {

    companion object {
        private var instance: DownLoadUtils? = null
        /**
         * Creates the instance on the first call and returns that same one afterwards, so every
         * download shares one client and its timeouts.
         */
        fun get(): DownLoadUtils {
            if (instance == null) {
                instance = DownLoadUtils()
            }
            return instance!!
        }
    }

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
        okHttpClient = builder.build()
    }

    /**
     *  文件下载
     */
    fun download(url : String, directory : String, listener: OnDownloadListener){
        // Request.Builder.url throws IllegalArgumentException for a string that is not an HTTP or
        // HTTPS URL, on the calling thread, before anything is enqueued.
        val request = Request.Builder().url(url).build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback{
            // Connection errors, timeouts and cancelled calls all end here and reach the listener
            // as a failure with no detail.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                listener.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null
                val buf = ByteArray(2048)
                var len: Int
                var fos: FileOutputStream? = null
                try {
                    if (response.body() == null){
                        return
                    }
                    // An error status (404, 500, ...) is a failed download, not a file.
                    if (!response.isSuccessful){
                        response.close()
                        listener.onDownloadFailed()
                        return
                    }
                    inputStream = response.body()!!.byteStream()
                    // contentLength is -1 when the server sends no Content-Length, which is why
                    // progress is guarded by total > 0.
                    val total = response.body()!!.contentLength()
                    // For example, a url ending in "/files/app.apk" is saved as "app.apk" inside
                    // directory, and any earlier file of that name is deleted first.
                    val file = File(isExistDir(directory), getName(url))
                    if (file.exists()){
                        file.delete()
                    }
                    fos = FileOutputStream(file)
                    var sum = 0L
                    len = inputStream.read(buf)
                    while (len != -1){
                        fos.write(buf, 0, len)
                        sum += len
                        // Progress is bytes so far against Content-Length as a percentage. For
                        // example, 512 of 2048 bytes gives 25. Without a Content-Length none is
                        // reported.
                        if (total > 0) listener.onDownloading((sum * 1.0f / total * 100).toInt())
                        len = inputStream.read(buf)
                    }
                    // Success is reported only after the whole body has been written and flushed.
                    fos.flush()
                    // 下载完成
                    listener.onDownloadSuccess(file.absolutePath)
                }catch (e : Exception){
                    e.printStackTrace()
                    listener.onDownloadFailed()
                }finally {
                    // Both streams are closed whether the copy finished or threw.
                    inputStream?.close()
                    fos?.close()
                }
            }

        })
    }

    // 获取文件名称
    private fun getName(url : String) : String{
        // Keeps everything after the last slash, so a query stays in the name: ".../a.apk?v=2"
        // gives "a.apk?v=2". A url with no slash is returned whole, since lastIndexOf gives -1 and
        // the substring then starts at 0.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    // 创建目录
    private fun isExistDir(saveDir : String) : String{
        // mkdirs creates missing parent directories too; either way the absolute path of the
        // directory is returned.
        val file = File(saveDir)
        if (!file.mkdirs()){
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 下载回调
     */
    interface OnDownloadListener{

        // 下载成功
        fun onDownloadSuccess(path : String)

        // 下载过程中
        fun onDownloading(progress : Int)

        // 下载失败
        fun onDownloadFailed()

    }
}
