package com.dalnevik.amos.event

/**
 * 更新权限事件
 */
class PermissionEvent {
}
