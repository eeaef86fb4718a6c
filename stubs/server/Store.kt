package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class Account(val uid: Long, var areaCode: String, var mobile: String, var mail: String, var password: String?, val platform: Int, val region: String) {
    val username = "${areaCode}_" + if (platform == 1) mail else mobile
    var nickname = mail.ifEmpty { mobile }
    var avatar = ""
    var adminUid = 0L
    var registrationId = ""
    var sessionId = ""
    val tokens = HashSet<String>()
    val posttime = System.currentTimeMillis()
    val account get() = mail.ifEmpty { mobile }
    fun has(key: String) = (mail.isNotEmpty() && mail.lowercase() == key) || (mobile.isNotEmpty() && "${areaCode}_$mobile" == key)
}

class Timer {
    var timerId = 0
    var nid = 0L
    var name = ""
    var mode = 12
    var start = 480
    var stop = 1320
    var run = 0
    var suspend = 0
    var posttime = 0L
}

class Bottle {
    var bid = ""
    var hours = 0
    var batchNum = 0
    var nid = 0L
    var bindtime = 0L
}

class Device {
    var nid = 0L; var sn = ""; var mac = ""; var typeCode = ""; var netMode = 2; var iccid = ""; var phone = ""; var simDays = 0
    var online = false; var csq = 0; var liquidLevel = 100; var abnormalStatus = 0; var battery = 0
    var owner = 0L; var nickname = ""; var address = ""; var latitude = 0.0; var longitude = 0.0; var timezone = ""
    var status = 0; var fanSpeed = 0; var run = 0; var suspend = 0; var avatar = ""; var oil = ""
    var screenLock = 0; var lockStatus = 0; var lockReason = 0
    var openTime = 0L; var pumpRunTime = 0L; var totalRunTime = 0L; var posttime = 0L; var changed = 0L
    var simStart = 0L; var simExpiry = 0L
    var bottle: Bottle? = null
    @Transient var timers = ArrayList<Timer>()
}

class Group(val gid: Long, val uid: Long, var name: String, val parentGid: Long) {
    var oilName = ""
    val posttime = System.currentTimeMillis()
    val nids = LinkedHashSet<Long>()
    var timers = ArrayList<Timer>()
}

class Auth(val auid: Long, val nid: Long, val uid: Long, val authorizer: Long, hours: Int) {
    val authTime = System.currentTimeMillis()
    val effectiveTime = authTime + hours * 3600_000L
    var del = 0
    var removeTime = 0L
    fun active() = del == 0 && effectiveTime > System.currentTimeMillis()
    fun remove() { del = 1; removeTime = System.currentTimeMillis() }
}

class Share(val nids: List<Long>, val hours: Int, val authorizer: Long, val expires: Long)

class Code(val code: String, val requester: Long, val time: Long)

class Order(val orderId: String, val uid: Long, val iccids: String, val amount: Float, val phone: String, val expiry: Long) {
    val posttime = System.currentTimeMillis()
    val status = 0
}

class Feedback(val uid: Long, val content: String, val images: List<String>, val contactInfo: String)

/** The server's state and the endpoint handlers; every call runs under the lock of this object. */
class Store(json: String) {
    private val gson = Gson()
    private val seed = JsonParser.parseString(json).asJsonObject
    val appid = seed["appid"].asLong
    private val prices: List<Float> = seed["simPrices"].asJsonArray.map { it.asFloat }
    private val types = seed["types"].asJsonArray.associate { it.asJsonObject["typeCode"].asString to it.asJsonObject.apply { addProperty("appid", appid) } }
    val devices: List<Device> = gson.fromJson<List<Device>>(seed["devices"], object : TypeToken<List<Device>>() {}.type)
    private val bottles = gson.fromJson<List<Bottle>>(seed["bottles"], object : TypeToken<List<Bottle>>() {}.type).associateBy { it.bid }
    val versions: MutableList<JsonObject> = seed["versions"].asJsonArray.map { it.asJsonObject }.toMutableList()
    val accounts = LinkedHashMap<Long, Account>()
    private val codes = LinkedHashMap<String, Code>()
    val groups = ArrayList<Group>()
    val auths = ArrayList<Auth>()
    val shares = HashMap<String, Share>()
    val orders = ArrayList<Order>()
    val feedbacks = ArrayList<Feedback>()
    private val files = HashMap<String, Upload>()
    private var ids = 1000L
    var base = "/"
    private val routes = HashMap<String, (Req) -> Any?>()

    init {
        val now = System.currentTimeMillis()
        devices.forEach { d ->
            d.nid = ++ids; d.timers = ArrayList(); d.changed = now
            if (d.iccid.isNotEmpty()) { d.simExpiry = now + d.simDays * DAY; d.simStart = d.simExpiry - 365 * DAY }
        }
        routes()
    }

    // ---- helpers for tests ----
    fun lastCode(account: String): String? = codes.entries.lastOrNull { it.key == account.lowercase() || it.key.endsWith("_$account") }?.value?.code
    fun device(sn: String): Device? = devices.firstOrNull { it.sn == sn }
    fun account(account: String): Account? = accounts.values.firstOrNull { it.account == account }

    fun call(r: Req): Any? = (routes[r.path] ?: throw Fail("404", AmosServer.NO_ROUTE))(r)

    fun file(path: String): Upload? {
        if (path.startsWith("files/")) return files[path.removePrefix("files/")]
        val lang = Regex("pdf/product_profile_([A-Za-z_-]+)\\.pdf").matchEntire(path)?.groupValues?.get(1) ?: return null
        val lines = listOf("Product profile", "Language: $lang", "") + types.values.map {
            "${it["typeName"].asString} (${it["typeCode"].asString}): ${it["oilTotalCapacity"].asInt} ml" +
                (if (it["fan"].asInt > 0) ", fan" else "") + (if (it["bottleScan"].asInt > 0) ", oil bottle scan" else "")
        }
        return Upload("product_profile_$lang.pdf", "application/pdf", pdf(lines))
    }

    private fun keep(f: Upload): String {
        val name = "${++ids}." + f.name.substringAfterLast('.', "bin")
        files[name] = f
        return "${base}files/$name"
    }

    private fun open(path: String, f: (Req) -> Any?) { routes[path] = f }
    private fun user(path: String, f: (Req, Account) -> Any?) { routes[path] = { r -> f(r, signedIn(r)) } }

    private fun signedIn(r: Req): Account {
        val a = accounts[r.cookie["uid"]?.toLongOrNull() ?: 0L]
        if (a == null || r.cookie["token"] !in a.tokens) throw Fail("401", "not signed in")
        return a
    }

    private fun key(platform: Int, area: String, acct: String) =
        if (platform == 1 || '@' in acct) acct.trim().lowercase() else "${area.trim().trimStart('+')}_${acct.trim()}"

    private fun find(r: Req, name: String): Account? {
        val k = key(r.optInt("platform") ?: 0, r.opt("areaCode") ?: "", r.str(name))
        return accounts.values.firstOrNull { it.has(k) }
    }

    private fun checkCode(k: String, code: String, uid: Long = 0) {
        val c = codes[k]
        if (c == null || c.code != code || (uid != 0L && c.requester != uid) || System.currentTimeMillis() - c.time > 600_000)
            throw Fail("400", "wrong verification code")
        codes.remove(k)
    }

    private fun signIn(a: Account): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        a.tokens.add(token)
        a.sessionId = UUID.randomUUID().toString()
        return userVo(a, token)
    }

    private fun <T> page(r: Req, list: List<T>): Page {
        val size = (r.optInt("size") ?: 10).coerceAtLeast(1)
        val from = ((r.optInt("pageId") ?: 1).coerceAtLeast(1) - 1) * size
        return Page(list.drop(from).take(size), from + size < list.size)
    }

    private fun type(d: Device): JsonObject? = types[d.typeCode]
    private fun typeInt(d: Device, k: String) = type(d)?.get(k)?.asInt ?: 0
    private fun owns(d: Device, u: Account) = d.owner != 0L && (d.owner == u.uid || d.owner == u.adminUid)
    private fun visible(d: Device, u: Account) = owns(d, u) || auths.any { it.nid == d.nid && it.uid == u.uid && it.active() }
    private fun mine(u: Account) = devices.filter { visible(it, u) }

    private fun dev(r: Req, u: Account, k: String = "nid"): Device = dev(r.long(k), u)
    private fun dev(nid: Long, u: Account): Device =
        devices.firstOrNull { it.nid == nid && visible(it, u) } ?: throw Fail("404", "device not found")

    private fun owned(nid: Long, u: Account): Device =
        dev(nid, u).also { if (!owns(it, u)) throw Fail("403", "only the owner may do this") }

    private fun control(d: Device): Device {
        if (!d.online) throw Fail("409", "device offline")
        if (d.lockStatus > 0) throw Fail("403", "device locked")
        return d
    }

    private fun bind(d: Device?, u: Account, r: Req): Device? {
        if (d == null) return null
        if (d.owner == 0L) {
            d.owner = u.uid; d.posttime = System.currentTimeMillis()
            d.nickname = "${type(d)?.get("typeName")?.asString ?: "Diffuser"} ${d.sn.takeLast(4)}"
        } else if (!visible(d, u)) throw Fail("403", "device is bound to another account")
        r.opt("timezone")?.let { d.timezone = it }
        r.opt("addr")?.let { d.address = it }
        r.opt("lat")?.toDoubleOrNull()?.let { d.latitude = it }
        r.opt("lng")?.toDoubleOrNull()?.let { d.longitude = it }
        return d
    }

    private fun minuteNow(tz: String): Int {
        val c = Calendar.getInstance(TimeZone.getTimeZone(tz.ifEmpty { "GMT+08:00" }))
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)
    }

    private fun groupsOf(d: Device) = groups.filter { d.nid in it.nids }

    private fun activeTimer(d: Device): Timer? {
        val m = minuteNow(d.timezone)
        return (d.timers + groupsOf(d).flatMap { it.timers }).firstOrNull { m >= it.start && m < it.stop }
    }

    private fun date(t: Long) = SimpleDateFormat("yyyy-MM-dd").format(Date(t))
    private fun time(t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(t))

    // ---- response beans, field names as the app's *Vo classes read them ----
    private fun userVo(a: Account, token: String?) = linkedMapOf(
        "uid" to a.uid, "appid" to appid, "username" to a.username, "sessionId" to token?.let { a.sessionId }, "token" to token,
        "nickname" to a.nickname, "avatar" to a.avatar, "region" to a.region, "mail" to a.mail, "mobile" to a.mobile)

    private fun accountVo(a: Account) = linkedMapOf(
        "adminUid" to a.adminUid, "aid" to 0, "appid" to appid, "areaCode" to (a.areaCode.toIntOrNull() ?: 0), "avatar" to a.avatar,
        "bid" to 0, "cid" to 0, "isAdmin" to (if (a.adminUid == 0L) 1 else 0), "mail" to a.mail, "mobile" to a.mobile,
        "nickname" to a.nickname, "posttime" to a.posttime, "province" to "", "region" to a.region, "registerPlatform" to a.platform,
        "role" to (if (a.adminUid == 0L) 0 else 1), "status" to 1, "uid" to a.uid, "username" to a.username)

    private fun timerVo(t: Timer, d: Device?) = linkedMapOf(
        "timerId" to t.timerId, "nid" to t.nid, "sn" to (d?.sn ?: ""), "appid" to appid, "name" to t.name, "enabl" to true,
        "mode" to t.mode, "start" to t.start, "stop" to t.stop, "run" to t.run, "suspend" to t.suspend, "posttime" to t.posttime)

    private fun deviceVo(d: Device, u: Account): Map<String, Any?> {
        val cur = if (d.status == 1) activeTimer(d) else null
        return linkedMapOf(
            "nid" to d.nid, "appid" to appid, "tid" to typeInt(d, "tid"), "sn" to d.sn, "mac" to d.mac, "nickname" to d.nickname,
            "address" to d.address, "status" to d.status, "run" to (if (d.status == 1) cur?.run ?: d.run else 0),
            "suspend" to (if (d.status == 1) cur?.suspend ?: d.suspend else 0), "curTimerId" to (cur?.timerId ?: 0),
            "liquidLevel" to d.liquidLevel, "avator" to d.avatar, "oil" to d.oil, "posttime" to d.posttime, "owner" to (d.owner == u.uid),
            "screenLock" to d.screenLock, "lockStatus" to d.lockStatus, "lockReason" to d.lockReason, "abnormalStatus" to d.abnormalStatus,
            "fragranceType" to type(d), "fanSpeed" to d.fanSpeed, "latitude" to d.latitude, "longitude" to d.longitude,
            "timezone" to d.timezone, "openTime" to d.openTime, "pumpRumTime" to d.pumpRunTime, "totalRunTime" to d.totalRunTime,
            "battery" to d.battery, "online" to d.online, "netMode" to d.netMode, "csq" to d.csq, "single" to false, "del" to 0,
            "timerList" to d.timers.map { timerVo(it, d) },
            "oilBottle" to d.bottle?.let { linkedMapOf("bid" to it.bid, "nid" to it.nid, "sn" to d.sn, "hours" to it.hours, "appid" to appid,
                "batchNum" to it.batchNum, "bindtime" to it.bindtime, "posttime" to it.bindtime) })
    }

    private fun groupVo(g: Group): Map<String, Any?> {
        val subs = groups.filter { it.parentGid == g.gid }
        return linkedMapOf(
            "gid" to g.gid, "groupName" to g.name, "oid" to g.uid, "uid" to g.uid, "posttime" to g.posttime, "del" to 0, "oilName" to g.oilName,
            "type" to (if (subs.isNotEmpty()) 1 else if (g.nids.isNotEmpty()) 2 else 0), "tier" to (if (g.parentGid == 0L) 1 else 2),
            "num" to (g.nids.size + subs.sumOf { it.nids.size }), "secondGroupCounts" to subs.size, "parentGid" to g.parentGid,
            "secondGroups" to subs.map { groupVo(it) })
    }

    private fun recordVo(a: Auth, u: Account): Map<String, Any?> {
        val d = devices.first { it.nid == a.nid }
        val by = accounts[a.authorizer]!!
        val to = accounts[a.uid]!!
        return linkedMapOf(
            "auid" to a.auid, "authTime" to a.authTime, "authorizer" to a.authorizer, "authorizerAccount" to by.account,
            "authorizerNickname" to by.nickname, "del" to a.del, "effectiveTime" to a.effectiveTime, "fragranceVO" to deviceVo(d, u),
            "isAuth" to (if (a.active()) 1 else 0), "isOwner" to (if (d.owner == u.uid) 1 else 0), "nid" to a.nid, "removeTime" to a.removeTime,
            "uid" to a.uid, "userAccount" to to.account, "userNickname" to to.nickname)
    }

    private fun alarms(d: Device) = listOfNotNull(
        if (d.liquidLevel <= LEVEL_ALARM) listOf(1014, 1, "Liquid level low: ${d.liquidLevel}%", d.liquidLevel.toDouble()) else null,
        if (d.abnormalStatus > 0) listOf(2014, 2, "Device fault, code ${d.abnormalStatus}", d.abnormalStatus.toDouble()) else null
    ).map {
        linkedMapOf("wid" to (d.nid * 10 + it[1] as Int), "acId" to it[0], "type" to it[1], "info" to it[2], "val" to it[3],
            "param" to (if (it[1] == 1) LEVEL_ALARM else 0), "nickname" to d.nickname, "nid" to d.nid, "sn" to d.sn, "status" to 0, "posttime" to d.changed)
    }

    private fun price(years: Int) = prices.getOrNull(years - 1) ?: throw Fail("400", "no price for $years years")

    private fun simVo(d: Device, u: Account) = linkedMapOf(
        "nid" to d.nid, "iccid" to d.iccid, "phone" to d.phone, "deviceName" to d.nickname, "userNickname" to u.nickname,
        "activateTime" to date(d.simStart), "expiryDate" to date(d.simExpiry), "active" to "1", "flow" to 0f, "posttime" to d.posttime,
        "setMeal" to "1 year", "status" to (if (d.simExpiry < System.currentTimeMillis()) 2 else 1),
        "renewalStatus" to (if (orders.any { o -> d.iccid in o.iccids.split(',') && o.status == 0 }) 1 else 0))

    private fun filter(r: Req, list: List<Device>): List<Device> {
        var l = list
        r.optInt("status")?.let { s -> l = l.filter { it.status == s } }
        r.optInt("online")?.let { o -> l = l.filter { it.online == (o == 1) } }
        r.optInt("tid")?.let { t -> l = l.filter { typeInt(it, "tid") == t } }
        (r.opt("netModeList") ?: r.opt("netMode"))?.let { m ->
            val modes = m.split(',').mapNotNull { it.trim().toIntOrNull() }
            l = l.filter { it.netMode in modes }
        }
        r.optInt("liquidLevel")?.let { v -> l = l.filter { it.liquidLevel <= v } }
        r.opt("searchx")?.let { q -> l = l.filter { d -> listOf(d.nickname, d.sn, d.mac, d.oil, d.address).any { it.contains(q, true) } } }
        if (r.opt("useSort") == "1") l = l.sortedWith(compareByDescending<Device> { it.online }.thenByDescending { it.posttime })
        return l
    }

    private fun group(r: Req, u: Account, k: String = "gid") =
        groups.firstOrNull { it.gid == r.long(k) && it.uid == u.uid } ?: throw Fail("404", "group not found")

    private fun groupDevices(g: Group, u: Account) =
        (listOf(g) + groups.filter { it.parentGid == g.gid }).flatMap { it.nids }.mapNotNull { n -> devices.firstOrNull { it.nid == n && visible(it, u) } }

    private fun timerDevice(r: Req, u: Account) =
        mine(u).firstOrNull { d -> d.timers.any { it.timerId == r.int("timerId") } } ?: throw Fail("404", "timer not found")

    private fun timer(r: Req, t: Timer, d: Device?): Timer {
        r.opt("name")?.let { t.name = it }
        r.optInt("mode")?.let { t.mode = it }
        r.optInt("start")?.let { t.start = it }
        r.optInt("stop")?.let { t.stop = it }
        r.optInt("run")?.let { t.run = it }
        r.optInt("suspend")?.let { t.suspend = it }
        return check(t, d)
    }

    private fun check(t: Timer, d: Device?): Timer {
        if (t.start < 0 || t.stop > 1440 || t.start >= t.stop) throw Fail("400", "the end time must be after the start time")
        if (d != null && type(d) != null) {
            if (t.run !in typeInt(d, "minRun")..typeInt(d, "maxRun")) throw Fail("400", "run time out of range")
            if (t.suspend !in typeInt(d, "minSuspend")..typeInt(d, "maxSuspend")) throw Fail("400", "pause time out of range")
        }
        t.posttime = System.currentTimeMillis()
        return t
    }

    private fun authorize(nids: List<Long>, to: Account, by: Long, hours: Int) {
        nids.forEach { n ->
            auths.filter { it.nid == n && it.uid == to.uid && it.del == 0 }.forEach { it.remove() }
            auths.add(Auth(++ids, n, to.uid, by, hours))
        }
    }

    private fun routes() {
        // ---- accounts ----
        open("domain.do") { _ -> linkedMapOf("domain" to base, "iot" to java.net.URI(base).host) }
        open("code.do") { r ->
            val acct = r.str("accountStr").trim()
            val mail = (r.optInt("platform") ?: 0) == 1
            if (if (mail) !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(acct) else !Regex("\\d{5,15}").matches(acct))
                throw Fail("400", "invalid account")
            val k = key(r.optInt("platform") ?: 0, r.opt("areaCode") ?: "", acct)
            val code = (100000 + (Math.random() * 900000).toInt()).toString()
            codes.remove(k)
            codes[k] = Code(code, r.cookie["uid"]?.toLongOrNull()?.takeIf { accounts[it]?.tokens?.contains(r.cookie["token"]) == true } ?: 0L, System.currentTimeMillis())
            println("[amos-server] verification code for $k: $code")
            true
        }
        open("signup.do") { r ->
            if (find(r, "accountStr") != null) throw Fail("409", "account already registered")
            val platform = r.optInt("platform") ?: 0
            val acct = r.str("accountStr").trim()
            checkCode(key(platform, r.opt("areaCode") ?: "", acct), r.str("randomCode"))
            val area = (r.opt("areaCode") ?: "").trimStart('+')
            val a = Account(++ids, area, if (platform == 1) "" else acct, if (platform == 1) acct else "", r.str("password"), platform, r.opt("region") ?: "")
            accounts[a.uid] = a
            signIn(a)
        }
        open("reset.do") { r ->
            val a = find(r, "accountStr") ?: throw Fail("404", "account not registered")
            checkCode(key(r.optInt("platform") ?: 0, r.opt("areaCode") ?: "", r.str("accountStr")), r.str("randomCode"))
            a.password = r.str("password")
            a.tokens.clear()
            true
        }
        open("login.do") { r ->
            val a = find(r, "accountStr") ?: throw Fail("404", "account not registered")
            if (a.password == null || a.password != r.str("password")) throw Fail("400", "wrong password")
            signIn(a)
        }
        user("getUserInfo.do") { _, u -> accountVo(u) }
        user("user/avatar.do") { r, u -> keep(r.files.firstOrNull() ?: throw Fail("400", "missing file")).also { u.avatar = it } }
        user("user/nickname.do") { r, u -> u.nickname = r.str("nickname").trim().ifEmpty { throw Fail("400", "empty nickname") }; true }
        user("user/passwd.do") { r, u ->
            if (u.password != r.str("currentPassword")) throw Fail("400", "wrong password")
            u.password = r.str("newPassword"); true
        }
        user("bindAccount.do") { r, u ->
            val mail = (r.optInt("platform") ?: 0) == 1
            val area = (r.opt("areaCode") ?: "").trimStart('+')
            val k = key(if (mail) 1 else 0, area, r.str("accountStr"))
            checkCode(k, r.str("randomcode"), u.uid)
            if (accounts.values.any { it.has(k) }) throw Fail("409", "account already in use")
            if (mail) u.mail = k else { u.areaCode = area; u.mobile = k.substringAfter('_') }
            true
        }
        user("user/JGbind.do") { r, u -> u.registrationId = r.str("registrationID"); true }
        user("user/JGunbind.do") { _, u -> u.registrationId = ""; true }
        open("version/latest.do") { r -> versions.filter { it["type"]?.asString == (r.opt("type") ?: "android") } }

        // ---- staff ----
        user("staff/getStaff.do") { r, u -> page(r, accounts.values.filter { it.adminUid == u.uid }.map { userVo(it, null) }) }
        user("staff/addStaff.do") { r, u ->
            if (u.adminUid != 0L) throw Fail("403", "staff cannot add staff")
            val platform = r.optInt("platform") ?: 0
            val acct = r.str("username").trim()
            val s = find(r, "username") ?: Account(++ids, (r.opt("areaCode") ?: "").trimStart('+'), if (platform == 1) "" else acct,
                if (platform == 1) acct else "", null, platform, u.region).also { accounts[it.uid] = it }
            if (s.uid == u.uid) throw Fail("400", "cannot add yourself")
            if (s.adminUid != 0L && s.adminUid != u.uid) throw Fail("409", "already staff of another account")
            s.adminUid = u.uid; true
        }
        user("staff/deleteStaff.do") { r, u ->
            val s = accounts[r.long("uid")]?.takeIf { it.adminUid == u.uid } ?: throw Fail("404", "staff not found")
            s.adminUid = 0; true
        }

        // ---- devices ----
        user("fragrance/search.do") { r, u -> page(r, filter(r, mine(u)).map { deviceVo(it, u) }) }
        user("fragrance/fragranceSummary.do") { _, u ->
            val l = mine(u)
            linkedMapOf("total" to l.size, "online" to l.count { it.online }, "offline" to l.count { !it.online })
        }
        for (p in listOf("fragrance/queryBySn.do", "fragrance/getFragranceBySn.do"))
            user(p) { r, u -> bind(devices.firstOrNull { it.sn.equals(r.str("sn").trim(), true) }, u, r)?.let { deviceVo(it, u) } }
        user("fragrance/smartconfig.do") { r, u ->
            val mac = r.str("mac").replace(":", "").uppercase()
            bind(devices.firstOrNull { it.mac.replace(":", "").uppercase() == mac }, u, r)?.let { it.online = true; it.changed = System.currentTimeMillis(); deviceVo(it, u) }
        }
        user("fragrance/getFragrance.do") { r, u -> devices.firstOrNull { it.nid == r.long("nid") && visible(it, u) }?.let { deviceVo(it, u) } }
        user("fragrance/openFragrance.do") { r, u -> control(dev(r, u)).let { it.status = 1; it.openTime = System.currentTimeMillis(); 1 } }
        user("fragrance/closeFragrance.do") { r, u -> control(dev(r, u)).let { it.status = 0; 1 } }
        user("fragrance/setFanLevel.do") { r, u ->
            val d = control(dev(r, u))
            if (typeInt(d, "fan") == 0) throw Fail("400", "device has no fan")
            d.fanSpeed = r.int("level"); 1
        }
        user("fragrance/updateFragranceNickname.do") { r, u -> dev(r, u).nickname = r.str("nickname").trim().ifEmpty { throw Fail("400", "empty name") }; true }
        user("fragrance/updateFragranceOilName.do") { r, u -> dev(r, u).oil = r.str("oilName").trim(); true }
        user("fragrance/updateFragranceAvatar.do") { r, u ->
            val d = dev(r, u)
            keep(r.files.firstOrNull() ?: throw Fail("400", "missing file")).also { d.avatar = it }
        }
        user("fragrance/resetLiquidLevel.do") { r, u ->
            val level = r.int("liquidLevel")
            if (level !in 0..100) throw Fail("400", "liquid level out of range")
            r.ids("nids").map { dev(it, u) }.forEach { it.liquidLevel = level; it.changed = System.currentTimeMillis() }
            true
        }
        user("fragrance/removeDevice.do") { r, u ->
            val d = dev(r, u)
            if (owns(d, u)) {
                d.owner = 0; d.nickname = ""; d.avatar = ""; d.oil = ""; d.status = 0; d.timers.clear()
                groups.forEach { it.nids.remove(d.nid) }
                auths.filter { it.nid == d.nid && it.del == 0 }.forEach { it.remove() }
            } else auths.filter { it.nid == d.nid && it.uid == u.uid && it.del == 0 }.forEach { it.remove() }
            true
        }
        user("fragrance/bleSync.do") { r, u ->
            val d = devices.firstOrNull { it.sn == r.str("sn") && visible(it, u) } ?: throw Fail("404", "device not found")
            r.optInt("status")?.let { d.status = it }
            r.optInt("run")?.let { d.run = it }
            r.optInt("suspend")?.let { d.suspend = it }
            r.optInt("liquidLevel")?.let { d.liquidLevel = it; d.changed = System.currentTimeMillis() }
            r.opt("pumpRunTime")?.toLongOrNull()?.let { d.pumpRunTime = it }
            r.opt("deviceTotalRunTime")?.toLongOrNull()?.let { d.totalRunTime = it }
            r.optInt("fanSpeed")?.let { d.fanSpeed = it }
            true
        }
        for (lock in listOf(true, false)) user(if (lock) "fragrance/lockScreen.do" else "fragrance/unlockScreen.do") { r, u ->
            val d = control(dev(r, u))
            if (typeInt(d, "screenLock") == 0) throw Fail("400", "device has no screen lock")
            d.screenLock = if (lock) 1 else 0
            d.screenLock.toString()
        }
        open("type/getAmosFragranceTypeByCode.do") { r -> types[r.str("typeCode")] ?: throw Fail("404", "unknown device type") }
        user("oilBottle/bind.do") { r, u ->
            val d = dev(r, u)
            if (typeInt(d, "bottleScan") == 0) throw Fail("400", "device does not take oil bottles")
            val b = bottles[r.str("bid").trim()] ?: throw Fail("404", "unknown oil bottle")
            if (b.nid != 0L && b.nid != d.nid) throw Fail("409", "oil bottle already used")
            b.nid = d.nid; b.bindtime = System.currentTimeMillis()
            d.bottle = b; d.liquidLevel = 100; d.changed = b.bindtime
            true
        }

        // ---- timers ----
        user("timer/timerList.do") { r, u -> val d = dev(r, u); page(r, d.timers.map { timerVo(it, d) }) }
        user("timer/timer.do") { r, u ->
            val d = dev(r, u)
            val t = timer(r, Timer().apply { nid = d.nid; timerId = (++ids).toInt() }, d)
            d.timers.add(t); t.timerId
        }
        user("timer/updateTimer.do") { r, u -> val d = timerDevice(r, u); timer(r, d.timers.first { it.timerId == r.int("timerId") }, d).timerId }
        user("timer/delTimer.do") { r, u ->
            val id = r.int("timerId")
            val g = groups.firstOrNull { g -> g.uid == u.uid && g.timers.any { it.timerId == id } }
            (g?.timers ?: timerDevice(r, u).timers).removeIf { it.timerId == id }; 1
        }

        // ---- groups ----
        user("group/listRecursion.do") { r, u ->
            val q = r.opt("searchx")
            val firsts = groups.filter { it.uid == u.uid && it.parentGid == 0L }
            val hits = firsts.filter { g -> q == null || g.name.contains(q, true) || groups.any { it.parentGid == g.gid && it.name.contains(q, true) } }
            val p = page(r, hits.map { groupVo(it) })
            Page(linkedMapOf("firstGroupCount" to firsts.size, "groups" to p.data), p.next)
        }
        user("group/addFirstGroup.do") { r, u ->
            val g = Group(++ids, u.uid, r.str("groupName").trim().ifEmpty { throw Fail("400", "empty name") }, 0)
            groups.add(g); g.gid
        }
        user("group/addSecondGroup.do") { r, u ->
            val p = group(r, u, "parentGid")
            if (p.parentGid != 0L) throw Fail("400", "groups have two levels only")
            if (p.nids.isNotEmpty()) throw Fail("409", "group already holds devices")
            val g = Group(++ids, u.uid, r.str("groupName").trim().ifEmpty { throw Fail("400", "empty name") }, p.gid)
            groups.add(g); g.gid
        }
        user("group/updateGroupName.do") { r, u -> group(r, u).name = r.str("groupName").trim().ifEmpty { throw Fail("400", "empty name") }; true }
        user("group/delGroup.do") { r, u -> val g = group(r, u); groups.removeIf { it === g || it.parentGid == g.gid }; true }
        user("group/searchGroupDevice.do") { r, u -> page(r, filter(r, groupDevices(group(r, u), u)).map { deviceVo(it, u) }) }
        user("group/remainingFragrances.do") { r, u ->
            val grouped = groups.filter { it.uid == u.uid }.flatMap { it.nids }.toSet()
            page(r, mine(u).filter { it.nid !in grouped }.map { deviceVo(it, u) })
        }
        user("group/addDeviceToGroup.do") { r, u ->
            val g = group(r, u)
            if (groups.any { it.parentGid == g.gid }) throw Fail("409", "add devices to a second-level group")
            r.ids("nids").forEach { n -> dev(n, u); groups.filter { it.uid == u.uid }.forEach { it.nids.remove(n) }; g.nids.add(n) }
            true
        }
        user("group/groupRemoveDevice.do") { r, u -> val g = group(r, u); r.ids("nids").forEach { g.nids.remove(it) }; true }
        for (on in listOf(true, false)) user(if (on) "group/groupOpenFragrance.do" else "group/groupCloseFragrance.do") { r, u ->
            val l = groupDevices(group(r, u), u).filter { it.online && it.lockStatus == 0 }
            if (l.isEmpty()) throw Fail("409", "no online device in this group")
            l.forEach { it.status = if (on) 1 else 0; if (on) it.openTime = System.currentTimeMillis() }
            true
        }
        user("group/groupUpdateOilName.do") { r, u ->
            val g = group(r, u)
            g.oilName = r.str("oilName").trim()
            groupDevices(g, u).forEach { it.oil = g.oilName }
            true
        }
        user("group/getGroupTimerList.do") { r, u -> page(r, group(r, u).timers.map { timerVo(it, null) }) }
        user("group/setGroupTimer.do") { r, u ->
            val g = group(r, u)
            val list: List<Timer> = gson.fromJson(r.json ?: throw Fail("400", "missing timers"), object : TypeToken<List<Timer>>() {}.type)
            list.forEach { t -> check(t, null); if (t.timerId <= 0) t.timerId = (++ids).toInt() }
            g.timers = ArrayList(list); true
        }

        // ---- authorizations ----
        user("auth/authTo.do") { r, u ->
            val hours = r.int("hours").also { if (it <= 0) throw Fail("400", "bad parameter hours") }
            val to = find(r, "username") ?: throw Fail("404", "account not registered")
            if (to.uid == u.uid) throw Fail("400", "cannot authorize yourself")
            val nids = r.ids("nids").onEach { owned(it, u) }
            authorize(nids, to, u.uid, hours); true
        }
        user("auth/addShareCode.do") { r, u ->
            val hours = r.int("hours").also { if (it <= 0) throw Fail("400", "bad parameter hours") }
            val nids = r.ids("nids").onEach { owned(it, u) }
            val code = UUID.randomUUID().toString().replace("-", "").take(10).uppercase()
            shares[code] = Share(nids, hours, u.uid, System.currentTimeMillis() + DAY); code
        }
        user("auth/shareByCode.do") { r, u ->
            val s = shares[r.str("code").trim()]?.takeIf { it.expires > System.currentTimeMillis() } ?: throw Fail("404", "invalid share code")
            val nids = s.nids.filter { n -> devices.first { it.nid == n }.let { it.owner == s.authorizer && !owns(it, u) } }
            if (nids.isEmpty()) throw Fail("400", "nothing to share")
            authorize(nids, u, s.authorizer, s.hours); true
        }
        for (me in listOf(true, false)) user(if (me) "auth/authToMe.do" else "auth/myAuth.do") { r, u ->
            val q = r.opt("searchx")
            page(r, auths.filter { it.del == 0 && (if (me) it.uid == u.uid else it.authorizer == u.uid) }.sortedByDescending { it.authTime }
                .map { recordVo(it, u) }.filter { v ->
                    q == null || listOf("userAccount", "userNickname", "authorizerAccount", "authorizerNickname").any { (v[it] as String).contains(q, true) } ||
                        ((v["fragranceVO"] as Map<*, *>)["nickname"] as String).contains(q, true)
                })
        }
        user("auth/deleteByAuid.do") { r, u ->
            val a = auths.firstOrNull { it.auid == r.long("auid") && it.del == 0 && (it.uid == u.uid || it.authorizer == u.uid) }
                ?: throw Fail("404", "authorization not found")
            a.remove(); true
        }

        // ---- alarms ----
        user("warning/listWarningFragrance.do") { r, u ->
            val acId = r.int("acId")
            var l = r.opt("gid")?.let { groupDevices(group(r, u), u) } ?: mine(u)
            l = l.filter { if (acId == 1014) it.liquidLevel <= (r.optInt("liquidLevel") ?: LEVEL_ALARM) else it.abnormalStatus > 0 }
            page(r, l.map { deviceVo(it, u) })
        }
        user("warning/listWarning.do") { r, u -> page(r, mine(u).flatMap { alarms(it) }.sortedByDescending { it["posttime"] as Long }) }

        // ---- SIM renewal ----
        user("sim/toBeRenewed.do") { r, u ->
            page(r, mine(u).filter { owns(it, u) && it.iccid.isNotEmpty() && it.simExpiry - System.currentTimeMillis() < RENEW_DAYS * DAY }
                .sortedBy { it.simExpiry }.map { simVo(it, u) })
        }
        user("sim/getPrice.do") { r, _ -> price(r.optInt("year") ?: 1) }
        user("sim/getPaymentVO.do") { r, u ->
            val d = dev(r, u).takeIf { it.iccid.isNotEmpty() } ?: throw Fail("404", "device has no SIM card")
            linkedMapOf("nid" to d.nid, "iccid" to d.iccid, "nickname" to d.nickname, "avator" to d.avatar, "activateTime" to date(d.simStart),
                "expiryDate" to date(d.simExpiry), "amount" to price(1), "twoAmount" to price(2), "threeAmount" to price(3))
        }
        user("sim/create.do") { r, u ->
            val iccids = r.str("iccid").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val sims = iccids.map { i -> mine(u).firstOrNull { it.iccid == i && owns(it, u) } ?: throw Fail("404", "unknown SIM card $i") }
            if (r.int("quanlity") != sims.size) throw Fail("400", "quantity does not match the cards")
            val o = Order("R" + (++ids), u.uid, iccids.joinToString(","), price(1) * sims.size, sims.joinToString(",") { it.phone },
                sims.minOf { it.simExpiry })
            orders.add(o)
            println("[amos-server] order ${o.orderId} created, ${o.amount}, unpaid")
            val nonce = UUID.randomUUID().toString().replace("-", "")
            // The answer carries WeChat APP pay's field names, but appid and partnerid are fixed
            // strings and sign is the hex of a Java string hash of order id and nonce. Real WeChat
            // Pay needs an MD5 or HMAC-SHA256 signature over the sorted fields with the merchant
            // key.
            linkedMapOf("appid" to "WECHAT_APP_ID", "partnerid" to "1900000001", "prepayid" to "wx" + o.orderId, "package" to "Sign=WXPay",
                "noncestr" to nonce, "timestamp" to o.posttime / 1000, "sign" to Integer.toHexString((o.orderId + nonce).hashCode()).uppercase())
        }
        user("sim/listPaymentRecords.do") { r, u ->
            page(r, orders.filter { it.uid == u.uid }.sortedByDescending { it.posttime }.map {
                linkedMapOf("orderId" to it.orderId, "uid" to it.uid, "appid" to appid, "iccids" to it.iccids, "phone" to it.phone,
                    "amount" to it.amount, "duration" to 1, "activeDate" to time(it.posttime), "expiryDate" to time(it.expiry),
                    "status" to it.status, "platform" to 1, "posttime" to it.posttime, "handleTime" to 0, "orderFinishTime" to 0, "zoneName" to "")
            })
        }

        // ---- feedback ----
        user("feedback/batchUploadImage.do") { r, _ -> r.files.ifEmpty { throw Fail("400", "missing file") }.map { keep(it) } }
        user("feedback/set.do") { r, u ->
            val images: List<String> = r.opt("images")?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()
            feedbacks.add(Feedback(u.uid, r.str("content").trim().ifEmpty { throw Fail("400", "empty content") }, images, r.opt("contactInfo") ?: ""))
            true
        }
    }

    companion object {
        const val DAY = 86_400_000L
        const val LEVEL_ALARM = 10
        const val RENEW_DAYS = 30
    }
}
