/*
 * Covers account-layer rules: preferences keep a password per username and keep both across clean,
 * the language is taken from the device locale once, a domain fetched outside China is stored, and
 * request bodies and GET queries keep non-ASCII and reserved characters. Tests call
 * app.preferences, CountryUtils and request classes directly and compare with the test server's
 * store.
 */
package com.dalnevik.amos.user

import com.dalnevik.amos.AppTest
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.basic.DomainReq
import com.dalnevik.amos.request.device.DeviceSearchReq
import com.dalnevik.amos.request.user.info.NicknameReq
import com.dalnevik.amos.ui.activity.AccountActivity
import com.dalnevik.commons.utils.CountryUtils
import com.vallato.framework.network.observer.ParseObserver
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class AccountRulesTest : AppTest() {
    @Test
    fun preferencesKeepUserAndPasswordPerAccount() {
        val p = app.preferences
        val user = register("13800000041")
        p.setUsername("13800000041"); p.setPassword("secret1"); p.saveUser(user)
        p.setUsername("13800000042")
        // A username with no saved password reads as null.
        assertNull(p.getPassword())
        p.setUsername("13800000041")
        assertEquals("secret1", p.getPassword())
        assertEquals(user.uid, p.user!!.uid)
        // clean drops the user but keeps the username and that username's password.
        p.clean()
        assertNull(p.user)
        assertEquals("13800000041", p.getUsername())
        assertEquals("secret1", p.getPassword())
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun languageDefaultsToTheDeviceOnce() {
        assertEquals("fr", app.preferences.language)
        RuntimeEnvironment.setQualifiers("en-rUS")
        // The value was stored on the first read, so a later locale change does not move it.
        assertEquals("fr", app.preferences.language)
    }

    @Test
    fun domainFetchedOutsideChinaIsStored() {
        // A European time zone makes the country resolve outside China, here DE.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        app.preferences.privacy = true
        Robolectric.buildActivity(AccountActivity::class.java).setup()
        waitFor("domain stored") { app.preferences.getDomain() != null }
        assertEquals("DE", CountryUtils.get().getCountry())
        assertEquals(server.url, app.preferences.getDomainVo().domain)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // A fresh domain request after switching back to Shanghai resolves to China again.
        CountryUtils.get().domain(DomainReq(), app.preferences)
        waitFor("back in China") { CountryUtils.get().isCn }
    }

    @Test
    fun textPartsAndGetQueriesKeepTheirCharacters() {
        val user = signIn("13800000043")
        val nid = bind(user, "W2000001")
        val nid2 = bind(user, "W2000002")
        // A nickname with a space between Chinese words.
        synchronized(server.store) { server.store.device("W2000001")!!.nickname = "客厅 香薰" }
        var done: Any? = null
        // One observer serves all requests; done holds the parsed result of the last one.
        val observer = object : ParseObserver<Any?> { override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) { done = t } }
        // The & must reach the server inside the value, not split the form into another field.
        NicknameReq(null, observer, null, "小明 & Lobby")
        waitFor("nickname") { done == true }
        assertEquals("小明 & Lobby", server.store.account("13800000043")!!.nickname)
        done = null
        // A prefix that includes the space matches only W2000001.
        DeviceSearchReq().apply { parseObserver(observer); search("客厅 香") }.loadPage()
        waitFor("search") { done != null }
        assertEquals(listOf(nid), (done as List<*>).map { (it as DeviceVo).nid })
        synchronized(server.store) { server.store.device("W2000002")!!.nickname = "Rose & Oud #2" }
        done = null
        // In a GET query, an unencoded & would split the parameter and # would cut it off, so the
        // match proves both are encoded.
        DeviceSearchReq().apply { parseObserver(observer); search("& Oud #") }.loadPage()
        waitFor("search") { done != null }
        assertEquals(listOf(nid2), (done as List<*>).map { (it as DeviceVo).nid })
    }
}
