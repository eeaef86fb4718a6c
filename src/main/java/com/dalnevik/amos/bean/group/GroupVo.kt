/*
 * Serializable mutable group record whose secondGroups list holds nested GroupVo instances, so
 * groups can form a tree.
 */
package com.dalnevik.amos.bean.group

import java.io.Serializable
import java.util.ArrayList

class GroupVo : Serializable {
    var groupName: String = ""
    var gid: Long = 0L
    var oid: Long = 0L
    var uid: Long = 0L
    var posttime: Long = 0L
    var del: Int = 0
    var oilName: String = ""
    var type: Int = 0
    var tier: Int = 0
    var num: Int = 0
    var secondGroupCounts: Int = 0
    var parentGid: Long = 0L
    var secondGroups: ArrayList<GroupVo> = ArrayList()


    /**
     * Sets only the id, name and parent id; every other field keeps its default, zero or empty.
     */
    constructor(gid: Long, groupName: String, parentGid: Long) {
        this.gid = gid
        this.groupName = groupName
        this.parentGid = parentGid
    }


    constructor()

}
