/*
 * Carries one parsed response: result code, request URL, typed body, error text and the next flag
 * that BaseRequest forwards to its parse observer.
 */
package com.vallato.framework.network.bean

class ResultBean<T> {
    var code = 0
    var url = ""
    var body: T? = null
    var errorInfo: String? = ""
    var next = false

    constructor() {}
    constructor(code: Int, url: String, body: T?, next: Boolean, errorInfo: String?) : this() {
        this.code = code
        this.url = url
        this.body = body
        this.next = next
        this.errorInfo = errorInfo
    }
}
