package com.dalnevik.amos.event.group

import com.dalnevik.amos.bean.group.GroupVo

/**
 * g, one of GROUP, tells receivers what happened to groupVo.
 */
class GroupUpdateEvent(var g: GROUP, var groupVo: GroupVo) {

    enum class GROUP {
        UPDATA, DELETE, OIL
    }
}
