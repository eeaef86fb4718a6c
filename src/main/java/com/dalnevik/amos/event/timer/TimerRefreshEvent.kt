/*
 * Holds no data, so only its type carries meaning.
 */
package com.dalnevik.amos.event.timer

class TimerRefreshEvent {
}
