/*
 * Wraps the JpushDao of the application's DaoSession to store, page, count, mark and delete push
 * messages. getInstance is synchronized and builds the one instance on its first call. The DAO is
 * fetched once when that instance is built, so the application's daoSession must exist before the
 * first getInstance call.
 */
package com.dalnevik.amos.db.manager

import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.jpush.Jpush
import com.dalnevik.amos.db.gen.JpushDao

/**
 * 推送消息数据库管理类
 */
class JpushManager private constructor() {

    private val jpushDao: JpushDao = AppApplication.get().daoSession.jpushDao

    /**
     * Stores a received message; its id is set on return.
     */
    fun insertJpush(jpush: Jpush): Long = jpushDao.insert(jpush)

    /**
     * Page (from 1) of 20 messages, newest first.
     */
    fun getJpushsPage(page: Int): List<Jpush> = jpushDao.queryBuilder()
        .orderDesc(JpushDao.Properties.PushTime, JpushDao.Properties.Id)
        .limit(PAGE_SIZE)
        .offset((page - 1) * PAGE_SIZE)
        .list()

    /**
     * Counts rows whose READ column is 0, i.e. unread, and narrows the long count to Int.
     */
    val unReadMsgCount: Int
        get() = jpushDao.queryBuilder().where(JpushDao.Properties.Read.eq(false)).count().toInt()

    fun markAllMsgAsRead() {
        val unread = jpushDao.queryBuilder().where(JpushDao.Properties.Read.eq(false)).list()
        // Only the in-memory entities are changed here; nothing reaches the table until
        // updateInTx.
        for (jpush in unread) jpush.read = true
        // All changed rows are written in one transaction.
        jpushDao.updateInTx(unread)
    }

    fun deleteJpush(jpush: Jpush) = jpushDao.delete(jpush)

    fun clean() = jpushDao.deleteAll()

    companion object {
        // Page size for getJpushsPage: page 3 skips (3 - 1) * 20 = 40 rows and returns rows 41 to
        // 60 in newest-first order.
        private const val PAGE_SIZE = 20
        private var instance: JpushManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): JpushManager {
            if (instance == null) instance = JpushManager()
            return instance!!
        }
    }
}
