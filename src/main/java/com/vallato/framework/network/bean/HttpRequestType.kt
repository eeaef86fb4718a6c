/*
 * Kinds of request a caller can choose: GET_, POST_ or JSON_.
 */
package com.vallato.framework.network.bean

enum class HttpRequestType {
    GET_, POST_, JSON_
}
