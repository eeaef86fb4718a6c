/*
 * Holds device counts, in total and split by online and offline.
 */
package com.dalnevik.amos.bean.device

class SummaryVo {
    var total = 0
    var online = 0
    var offline = 0
}
