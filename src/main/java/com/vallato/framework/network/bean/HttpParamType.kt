/*
 * Kinds of request parameter: plain text, a file part or a raw JSON body.
 */
package com.vallato.framework.network.bean

enum class HttpParamType {
    Text_, File_, JSON_
}
