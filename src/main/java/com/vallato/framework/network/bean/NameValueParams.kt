package com.vallato.framework.network.bean

import java.io.File

/**
 * One request parameter: a text value (null is sent as ""), a file part, or, built from a single
 * string, a raw JSON body.
 */
class NameValueParams {
    var name: String = ""
    var value: String? = null
    var type: HttpParamType = HttpParamType.Text_
    var file: File? = null

    constructor(json: String) {
        value = json
        type = HttpParamType.JSON_
    }

    constructor(name: String, value: Any?) {
        this.name = name
        this.value = value?.toString() ?: ""
    }

    constructor(name: String, file: File) {
        this.name = name
        this.value = file.absolutePath
        this.file = file
        type = HttpParamType.File_
    }

    override fun toString(): String = "$name=$value"
}
