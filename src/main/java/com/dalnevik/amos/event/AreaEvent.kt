/*
 * Wraps one reassignable AreaVo reference to be handed to receivers.
 */
package com.dalnevik.amos.event

import com.dalnevik.commons.bean.AreaVo

class AreaEvent(var area: AreaVo) {

}
