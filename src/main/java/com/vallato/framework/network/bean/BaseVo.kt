package com.vallato.framework.network.bean

/**
 * Reply envelope of every request: status "200" means success, message explains a failure, data
 * holds the result and next tells whether a list has another page.
 */
class BaseVo<T> {
    var status: String? = null
    var message: String? = null
    var data: T? = null
    var next = false
}
