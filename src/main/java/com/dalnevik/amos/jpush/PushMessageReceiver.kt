/*
 * Handles JPush custom messages. Each message is turned into a MessageVo and saved through
 * JpushManager as an unread Jpush stamped with the current time. It is then posted on the default
 * EventBus. The row is stored before the post, so a subscriber that reloads from the database
 * already sees it.
 */
package com.dalnevik.amos.jpush

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.dalnevik.amos.bean.jpush.Jpush
import com.dalnevik.amos.bean.jpush.MessageVo
import com.dalnevik.amos.db.manager.JpushManager
import com.dalnevik.amos.event.JpushEvent
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.greenrobot.eventbus.EventBus

/**
 * 极光推送自定义消息：存为未读 Jpush（MessageVo 的 JSON）并发出 JpushEvent
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        // The message is the MessageVo JSON; plain text becomes a MessageVo with that text.
        val vo = try {
            // Gson returns null for a null or empty message, which then falls through to the
            // plain-text branch like invalid JSON does.
            Gson().fromJson(customMessage.message, MessageVo::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: MessageVo().apply {
            message = customMessage.message
            nickname = customMessage.title
        }
        // The null id lets the insert assign a row id, which insertJpush writes back into jpush
        // before the event carries it.
        val jpush = Jpush(null, Gson().toJson(vo), System.currentTimeMillis(), false)
        JpushManager.getInstance().insertJpush(jpush)
        EventBus.getDefault().post(JpushEvent(jpush))
    }
}
