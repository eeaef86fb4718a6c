package com.dalnevik.amos.event.group

import com.dalnevik.amos.bean.group.GroupVo

/**
 * type, one of GROUP, tells receivers what happened to groupVo.
 */
class GroupUpdateEvent(var type: GROUP, var groupVo: GroupVo) {

    enum class GROUP {
        UPDATA, DELETE, OIL
    }
}
