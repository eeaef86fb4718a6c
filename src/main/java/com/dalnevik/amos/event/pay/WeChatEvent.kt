package com.dalnevik.amos.event.pay

/**
 * Result of a WeChat payment.
 */
class WeChatEvent(var success: Boolean)
