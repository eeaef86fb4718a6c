/*
 * Keeps the signed-in user's session and settings in one private SharedPreferences file, using
 * BasePreference's string and boolean helpers. Objects such as the user and the domain are stored
 * as Gson JSON text and parsed again on each read. Several keys are built from other values, so
 * the file holds one password per username, one per Wi-Fi SSID and one per Bluetooth MAC.
 */
package com.dalnevik.amos.preference

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.vallato.framework.data.BasePreference
import com.vallato.framework.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.commons.bean.DomainVo

class UserPreferences(context: Context) : BasePreference(context) {

    private val USERNAME = "username"
    private val PASSWORD = "password_"
    private val AREA_CODE = "area_code"
    private val USER_JSON = "user_json"
    private val ROTE = "rote"
    private val APP_CODE = "app_code"
    private val LANGUAGE = "language"
    private val BLUETOOTH_PASSWORD = "bluetooth_password"
    private val DEVICE_TYPE_LIST = "device_type_list"
    private val WIFI_PASSWORD = "wifi_password_"
    private val DOMAIN_JSON = "DOMAIN"
    private val WELCOME = "welcome"
    private val MESSAGE_UNREAD_COUNT = "message_unread_count_"

    /**
     * Every key in this class lives in the file named "user". The context must be non-null, or the
     * !! throws.
     */
    override fun getPreferences(context: Context?): SharedPreferences {
        return context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    fun setUsername(username: String?) {
        editString(USERNAME, username)
    }

    fun getUsername(): String? {
        return getString(USERNAME)
    }

    /**
     * The key depends on the stored username, so setUsername must run first. For username "alice"
     * the key is "password_alice"; with no username stored, Kotlin string concatenation gives
     * "password_null".
     */
    fun setPassword(password: String?) {
        editString(PASSWORD + getUsername(), password)
    }

    fun getPassword(): String? {
        return getString(PASSWORD + getUsername())
    }

    fun getAreaCode(): String? {
        return getString(AREA_CODE)
    }


    fun saveUser(userVo: UserVo) {
        val userJson = Gson().toJson(userVo)
        editString(USER_JSON, userJson)
    }

    /**
     * The user saveUser stored, or null when none is (first start, after clean).
     */
    val user: UserVo? get() {
        // The JSON is parsed again on each read, so changes to the returned object are not stored
        // until saveUser is called with it.
        val userJson = getString(USER_JSON)
        return Gson().fromJson(userJson, object : TypeToken<UserVo>() {}.type)
    }
    /**
     * Removes only the stored user and the "uid" entry and leaves username, passwords, language
     * and domain in place. commit writes synchronously.
     */
    fun clean() {
        getEdit()!!
                .remove(USER_JSON)
                .remove("uid")
                .commit()
    }

    fun setLanguage(language: String?){
        editString(LANGUAGE, language)
    }

    val language: String get() {
        var lang = getString(LANGUAGE)
        // An empty stored value falls back to AppUtils.getLanguage(), and that value is saved, so
        // later reads keep it even if the fallback would later return something else.
        if(TextUtils.isEmpty(lang)){
            lang = AppUtils.getLanguage()
            setLanguage(lang)
        }
        return lang!!
    }

    fun setAppCode(appCode: String?){
        editString(APP_CODE, appCode)
    }

    fun getAppCode(): String?{
        return getString(APP_CODE)
    }

    // The MAC address itself is used as the preference key
    fun setBluetoothPassword(mac: String?, password: String?){
        editString(mac, password)
    }

    fun getBluetoothPassword(mac: String?): String?{
        return getString(mac)
    }

    /**
     * The SSID is appended to the prefix, so SSID "Home" is stored under "wifi_password_Home".
     */
    fun setWifiPassword(ssid: String, password: String){
        editString("$WIFI_PASSWORD$ssid", password)
    }

    fun getWifiPassword(ssid: String): String?{
        return getString("$WIFI_PASSWORD$ssid")
    }


    fun setDomain(domain: DomainVo?) {
        if (domain != null) {
            editString(DOMAIN_JSON, Gson().toJson(domain))
        } else {
            editString(DOMAIN_JSON, Gson().toJson(""))
        }
    }

    fun getDomain(): String? {
        return getString(DOMAIN_JSON)
    }

    fun removeDomain() {
        cleanTag(DOMAIN_JSON)
    }

    fun getDomainVo(): DomainVo {
        val domainJson = getString(DOMAIN_JSON)
        var domainVo: DomainVo? = null
        try {
            if (!TextUtils.isEmpty(domainJson)) {
                domainVo = Gson().fromJson(getString(DOMAIN_JSON), object : TypeToken<DomainVo>() {}.type)
            }
        }catch (exception : Exception) {
            null!!
        }

        return domainVo!!
    }

    /**
     * Stored under the literal key "PRIVACY" rather than one of the constants above.
     */
    var privacy: Boolean
        get() = getBooleanFalse("PRIVACY")!!
        set(privacy) = editBoolean("PRIVACY", privacy)

}
