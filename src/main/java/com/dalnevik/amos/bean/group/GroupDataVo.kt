/*
 * Mutable holder pairing a list of GroupVo entries with a count, both starting empty.
 */
package com.dalnevik.amos.bean.group

import java.util.ArrayList

class GroupDataVo {
    var firstGroupCount: Int = 0
    var groups: ArrayList<GroupVo> = ArrayList()
}
