/*
 * Holds the base addresses and the relative endpoint paths used for requests. The agreement links
 * are fixed constants. product and company, in contrast, build their PDF links on every read from
 * domain and from the user's stored language, which they read through AppApplication's
 * preferences. The IoT host names are vars, so reassigning one changes what iot returns on its
 * next read. Endpoint paths have no leading slash and end in ".do", which matches a base address
 * that ends in a slash.
 */
package com.dalnevik.amos.request

import android.text.TextUtils
import com.dalnevik.amos.app.AppApplication

object ServiceApi {

    /**
     * These agreement links are fixed and not built on domain, so the amos.server property does
     * not change them.
     */
    const val PRIVACY_AGREEMENT = "http://site.example/blank1.html?introId=46"

    const val PRIVACY_AGREEMENT_2 = "http://portal.example/agreement/PrivacyPolicy2.html"

    const val USER_AGREEMENT = "http://portal.example//agreement/userPolicy.html"

    /**
     * Private to this object and read only by domain, which falls back to it when amos.server is
     * unset.
     */
    private const val FORMAL_CN_DOMAIN = "https://portal.example/"

    /**
     * A var, so other code may replace it at runtime. iot returns whatever it holds at that
     * moment.
     */
    var CN_IOT_DOMAIN = "slb.cn.iot.example"
    var EN_IOT_DOMAIN = "slb.en.iot.example"

    /**
     * Ignores the stored language, unlike product and company.
     */
    val iot : String
        get() {
            return CN_IOT_DOMAIN
        }

    val product : String
        get() {
            // Read again on each call. On first use, the language getter may store a default.
            var lang  = AppApplication.get().preferences.language
            // Only the exact code "zh" is renamed to "cn"; any other code passes through
            // unchanged. For example, "en" gives "pdf/product_profile_en.pdf" after the domain.
            if(TextUtils.equals(lang, "zh")) {
                lang = "cn"
            }
            return "${domain}pdf/product_profile_${lang}.pdf"
        }

    val company : String
        get() {
            // Uses the same language mapping as product. The two must change together to keep the
            // file names in step.
            var lang  = AppApplication.get().preferences.language
            if(TextUtils.equals(lang, "zh")) {
                lang = "cn"
            }
            return "${domain}pdf/company_profile_${lang}.pdf"
        }

    /**
     * The formal CN portal, whatever the language, unless the setting "amos.server" (a system
     * property) names another server. product and company build their PDF links on this value.
     */
    val domain : String
        get() {
           // Read on every call, so setting the property later takes effect on the next read. Its
           // value should end in a slash, because product and company append "pdf/" to it
           // directly.
           return System.getProperty("amos.server") ?: FORMAL_CN_DOMAIN
        }

    /**
     * These paths are relative and are not combined with domain inside this object. As const val
     * values they are inlined where used, so changing one requires recompiling the code that
     * refers to it.
     */
    const val API_DOMAIN = "domain.do"
    const val API_LOGIN = "login.do"
    const val API_BIND_ACCOUNT = "bindAccount.do"
    const val API_USER_INFO_GET = "getUserInfo.do"
    const val API_USER_PASSWORD = "user/passwd.do"
    const val API_USER_AVATAR = "user/avatar.do"
    const val API_USER_NICKNAME = "user/nickname.do"

    const val API_CODE = "code.do"

    const val API_SIGNUP = "signup.do"
    const val API_RESET = "reset.do"


    /**
     * Each constant holds only a path. The HTTP method and the parameters are not fixed in this
     * object.
     */
    const val API_AUTH_MY_AUTH = "auth/myAuth.do"
    const val API_AUTH_ADD_SHARE_CODE = "auth/addShareCode.do"
    const val API_AUTH_SHARE_BY_CODE = "auth/shareByCode.do"
    const val API_AUTH_AUTH_TO_ME = "auth/authToMe.do"
    const val API_AUTH_AUTH_TO = "auth/authTo.do"
    const val API_AUTH_DELETE_BY_AUID = "auth/deleteByAuid.do"

    const val API_STAFF_ADD_STAFF = "staff/addStaff.do"
    const val API_STAFF_GET_STAFF = "staff/getStaff.do"
    const val API_STAFF_DELETE_STAFF = "staff/deleteStaff.do"

    const val API_FRAGRANCE_SEARCH = "fragrance/search.do"
    const val API_FRAGRANCE_FRAGRANCE_SUMMARY = "fragrance/fragranceSummary.do"

    const val API_FRAGRANCE_QUERY_BY_SN = "fragrance/queryBySn.do"
    const val API_SMART_CONFIG = "fragrance/smartconfig.do"

    const val API_FRAGRANCE_LOCK_SCREEN = "fragrance/lockScreen.do"
    const val API_FRAGRANCE_UNLOCK_SCREEN = "fragrance/unlockScreen.do"

    const val API_FRAGRANCE_UPDATE_FRAGRANCE_NICKNAME = "fragrance/updateFragranceNickname.do"
    const val API_FRAGRANCE_UPDATE_FRAGRANCE_OIL_NICKNAME = "fragrance/updateFragranceOilName.do"
    const val API_FRAGRANCE_UPDATE_FRAGRANCE_AVATAR = "fragrance/updateFragranceAvatar.do"

    const val API_FRAGRANCE_FRAGRANCE_BY_SN = "fragrance/getFragranceBySn.do"
    const val API_FRAGRANCE_CLOSE_FRAGRANCE = "fragrance/closeFragrance.do"
    const val API_FRAGRANCE_OPEN_FRAGRANCE = "fragrance/openFragrance.do"
    const val API_FRAGRANCE_FAN_LEVEL = "fragrance/setFanLevel.do"
    const val API_FRAGRANCE_REMOVE_DEVICE = "fragrance/removeDevice.do"
    const val API_FRAGRANCE_FRAGRANCE_GET = "fragrance/getFragrance.do"
    const val API_FRAGRANCE_BLE_SYNC = "fragrance/bleSync.do"
    const val API_RESET_LIQUID_LEVEL = "fragrance/resetLiquidLevel.do"



    const val API_TIMER_TIMER_LIST = "timer/timerList.do"
    const val API_TIMER_TIMER = "timer/timer.do"
    const val API_TIMER_UPDATE_TIMER = "timer/updateTimer.do"
    const val API_TIMER_DELETE_TIMER = "timer/delTimer.do"

    //分组
    const val API_GROUP_SEARCH_GROUP_DEVICE = "group/searchGroupDevice.do"
    const val API_GROUP_LIST_RECURSION = "group/listRecursion.do"
    const val API_GROUP_UPDATE_GROUP_NAME = "group/updateGroupName.do"

    const val API_GROUP_OPEN_FRAGRANCE = "group/groupOpenFragrance.do"
    const val API_GROUP_CLOSE_FRAGRANCE = "group/groupCloseFragrance.do"
    const val API_GROUP_UPDATE_OIL_NAME = "group/groupUpdateOilName.do"
    const val API_GROUP_REMOVE_DEVICE = "group/groupRemoveDevice.do"
    const val API_GROUP_REMAINING_FRAGRANCES = "group/remainingFragrances.do"
    const val API_GROUP_GET_GROUP_TIMER_LIST = "group/getGroupTimerList.do"
    const val API_GROUP_GET_GROUP_TIMER_SET = "group/setGroupTimer.do"
    const val API_GROUP_ADD_DEVICE_TO_GROUP = "group/addDeviceToGroup.do"
    const val API_GROUP_ADD_SECOND_GROUP = "group/addSecondGroup.do"
    const val API_GROUP_ADD_FIRST_GROUP = "group/addFirstGroup.do"
    const val API_GROUP_DELETE_GROUP = "group/delGroup.do"

    const val API_OIL_BOTTLE_BIND = "oilBottle/bind.do"
    const val API_SIM_PRICE_GET = "sim/getPrice.do"
    const val API_SIM_CREATE = "sim/create.do"
    const val API_SIM_PAYMENT_GET = "sim/getPaymentVO.do"
    const val API_SIM_PAYMENT_RECORD = "sim/getPaymentRecord.do"

    const val API_SIM_TO_BE_RENEWED = "sim/toBeRenewed.do"

    const val API_SIM_PAYMENT_RECORDS_LIST = "sim/listPaymentRecords.do"

    const val API_FEEDBACK_SET = "feedback/set.do"

    const val API_DEVICE_TYPE_CODE = "type/getAmosFragranceTypeByCode.do"

    const val API_FEEDBACK_UPLOAD_IMAGE = "feedback/batchUploadImage.do"


    const val API_VERSION_LATEST = "version/latest.do"



    const val API_WARNING_LIST_WARNING = "warning/listWarning.do"
    const val API_FRAGRANCE_WARNING_LIST = "warning/listWarningFragrance.do"



    //极光推送
    const val API_USER_JGBIND = "user/JGbind.do"
    const val API_USER_JGUNBIND = "user/JGunbind.do"


}
