package com.dalnevik.commons.bean

/**
 * Hosts answered by domain.do for the device's country.
 */
class DomainVo {
    var domain: String? = null
    var iot: String? = null
}
