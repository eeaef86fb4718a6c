/*
 * Serializable pair of a network SSID and its password.
 */
package com.dalnevik.amos.bean.basic

import java.io.Serializable

class SmartVo(val ssid: String, val password: String) : Serializable
