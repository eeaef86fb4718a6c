/*
 * Wraps one reassignable Jpush reference to be handed to receivers.
 */
package com.dalnevik.amos.event

import com.dalnevik.amos.bean.jpush.Jpush

class JpushEvent(var jpush: Jpush) {

}
