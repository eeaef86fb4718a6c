/*
 * Stands in for the maker's fragrance-diffuser server (request/ServiceApi.kt), which cannot be had here.
 * It serves the endpoints the app calls from its own in-memory state (Store.kt), seeded from
 * devices.json: the envelope {"status","message","data","next"}, multipart form bodies, GET paging,
 * the session cookie, uploaded files and the product-profile PDF.
 * Run: main class stubs.server.AmosServer, arg [port (8080)]; tests call AmosServer.start(0).
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class Fail(val status: String, message: String) : Exception(message)

class Page(val data: Any?, val next: Boolean)

class Upload(val name: String, val type: String, val bytes: ByteArray)

class Req(val path: String, val params: Map<String, String>, val files: List<Upload>, val json: String?, val cookie: Map<String, String>) {
    fun opt(k: String): String? = params[k]?.takeIf { it.isNotEmpty() && it != "null" }
    fun str(k: String) = opt(k) ?: throw Fail("400", "missing parameter $k")
    fun long(k: String) = str(k).toLongOrNull() ?: throw Fail("400", "bad parameter $k")
    fun int(k: String) = long(k).toInt()
    fun optInt(k: String) = opt(k)?.toIntOrNull()
    fun ids(k: String) = str(k).split(',').mapNotNull { it.trim().toLongOrNull() }.ifEmpty { throw Fail("400", "bad parameter $k") }
}

class AmosServer private constructor(val store: Store, port: Int) {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        store.base = url
        http.createContext("/") { handle(it) }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.removePrefix("/")
            val body = ex.requestBody.readBytes()
            if (ex.requestMethod == "GET" && (path.startsWith("files/") || path.startsWith("pdf/"))) {
                val file = synchronized(store) { store.file(path) }
                if (file == null) send(ex, 404, "text/plain", "not found".toByteArray()) else send(ex, 200, file.type, file.bytes)
                return
            }
            val params = LinkedHashMap(query(ex.requestURI.rawQuery))
            val files = ArrayList<Upload>()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            var json: String? = null
            when {
                type.startsWith("multipart/form-data") -> multipart(body, type.substringAfter("boundary=").trim('"'), params, files)
                type.startsWith("application/x-www-form-urlencoded") -> params.putAll(query(String(body)))
                body.isNotEmpty() -> json = String(body, Charsets.UTF_8)
            }
            val cookie = (ex.requestHeaders.getFirst("Cookie") ?: "").split(',', ';').map { it.trim() }
                .filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
            val req = Req(path, params, files, json, cookie)
            val out = try {
                val data = synchronized(store) { store.call(req) }
                if (data is Page) envelope("200", "success", data.data, data.next) else envelope("200", "success", data, false)
            } catch (f: Fail) {
                if (f.message == NO_ROUTE) null else envelope(f.status, f.message, null, false)
            }
            if (out == null) send(ex, 404, "text/plain", "no such endpoint".toByteArray())
            else send(ex, 200, "application/json; charset=utf-8", out.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 200, "application/json; charset=utf-8", envelope("500", e.toString(), null, false).toByteArray())
        }
    }

    private fun envelope(status: String, message: String?, data: Any?, next: Boolean): String =
        gson.toJson(linkedMapOf("status" to status, "message" to message, "data" to data, "next" to next))

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = (raw ?: "").split('&').filter { it.isNotEmpty() }.associate {
        decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
    }

    /**
     * A plus sign stays a plus here, while standard form decoding, which URLDecoder does on its
     * own, reads it as a space.
     */
    private fun decode(s: String) = try { URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") } catch (e: IllegalArgumentException) { s }

    /** Splits a multipart/form-data body; text parts go to params, parts with a filename to files. */
    private fun multipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableList<Upload>) {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            var content = part.substringAfter("\r\n\r\n", "")
            if (content.endsWith("\r\n")) content = content.dropLast(2)
            val name = Regex("(?<!file)name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val bytes = content.toByteArray(Charsets.ISO_8859_1)
            if (filename == null) params[name] = String(bytes, Charsets.UTF_8)
            else files.add(Upload(filename, Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream", bytes))
        }
    }

    companion object {
        const val NO_ROUTE = "no such endpoint"

        /** Starts on [port] (0 = a free one) with the state seeded from devices.json (test class path). */
        fun start(port: Int) = AmosServer(Store(AmosServer::class.java.getResource("/devices.json")!!.readText()), port)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 8080)
            println("AMOS replacement server at ${server.url}")
        }
    }
}

/** A one-page, text-only PDF (Helvetica, A4) with the given lines. */
fun pdf(lines: List<String>): ByteArray {
    val text = StringBuilder("BT /F1 20 Tf 56 780 Td")
    lines.forEachIndexed { i, l ->
        val esc = l.filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        text.append(if (i == 0) " ($esc) Tj /F1 12 Tf" else " 0 -22 Td ($esc) Tj")
    }
    text.append(" ET")
    val objs = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objs.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
