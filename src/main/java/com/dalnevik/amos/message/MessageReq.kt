/*
 * Loads stored Jpush messages page by page on AsyncTasks and passes each page to parseObserver
 * with the fixed HASH_CODE. Building the object loads page 1, and each loadNextPage queues the
 * next page.
 */
package com.dalnevik.amos.message

import android.os.AsyncTask

import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.bean.jpush.Jpush
import com.dalnevik.amos.db.manager.JpushManager

class MessageReq
(var parseObserver: ParseObserver<Any>) {
    //加载页数
    private var page: Int = 0

    /**
     * 加载页面数据
     */
    fun loadPage() {
        // Pages start at 1; calling this again restarts from the first page.
        page = 1

        ChatAsyncTask(page).execute()
    }

    /**
     * 加载下一页数据
     */
    fun loadNextPage() {
        // Increments right away even if the previous page is still loading, so two quick calls
        // queue pages 2 and 3.
        page++
        ChatAsyncTask(page).execute()
    }

    inner class ChatAsyncTask(private val page: Int) : AsyncTask<Void, Void, List<Jpush>>() {
        override fun doInBackground(vararg params: Void?): List<Jpush> {
            // This reads the page it was queued with, so quick requests each get their own page.
            return JpushManager.getInstance().getJpushsPage(page)
        }

        //完成事件回调，满20条时视为还有下一页
        override fun onPostExecute(jpushes: List<Jpush>) {
            parseObserver.onParseSuccess(HASH_CODE, jpushes, jpushes.size >= 20, null)
        }

    }

    companion object {
        val HASH_CODE = -1891211770
    }

    init {
        // page is declared above this block, so it is already 0 when loading begins; the first
        // page is requested as soon as the object is built.
        loadPage()
    }
}
