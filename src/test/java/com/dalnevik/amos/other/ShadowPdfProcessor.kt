/*
 * Under Robolectric, PdfRenderer's calls land on this class: create parses the whole file once
 * into page sizes and content streams kept in pages, the size getters read that list, and
 * renderPage draws from it, so create must succeed before any other method is called; retain,
 * release and destroy do nothing.
 */
package com.dalnevik.amos.other

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the native pdfium document behind PdfRenderer (android.graphics.pdf.PdfProcessor), which
 * Robolectric does not have: reads the pages (MediaBox, content stream) of an uncompressed PDF and draws
 * each page white with the text of its Td/Tf/Tj operators.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    /**
     * Each entry is a page's width and height in PDF units with its raw content stream, empty when
     * the page has none.
     */
    private var pages: List<Pair<IntArray, String>> = emptyList()

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // ISO_8859_1 maps each byte to exactly one char, so non-text bytes survive and the regexes
        // see the file unchanged.
        val pdf = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        // Object number to body; the lazy match stops each object at its own endobj, and a
        // repeated number keeps the later body.
        val objs = Regex("(\\d+) 0 obj(.*?)endobj", RegexOption.DOT_MATCHES_ALL).findAll(pdf).associate { it.groupValues[1] to it.groupValues[2] }
        // \b keeps /Type /Pages out; pages follow the order their objects appear in the file.
        pages = objs.values.filter { Regex("/Type\\s*/Page\\b").containsMatchIn(it) }.map { page ->
            val box = Regex("/MediaBox\\s*\\[([^]]*)]").find(page)!!.groupValues[1].trim().split(Regex("\\s+")).map { it.toFloat().toInt() }
            // The content stream is resolved through its indirect reference; no /Contents or an
            // unknown object gives null.
            val content = Regex("/Contents\\s+(\\d+) 0 R").find(page)?.let { objs[it.groupValues[1]] }?.substringAfter("stream")?.substringBefore("endstream")
            // Size is the MediaBox span: [0 0 595 842] gives 595 by 842.
            intArrayOf(box[2] - box[0], box[3] - box[1]) to (content ?: "")
        }
        // A file with no page objects, such as a server's 404 page, makes PdfRenderer fail with
        // IOException.
        if (pages.isEmpty()) throw IOException("file not in PDF format or corrupted")
    }

    @Implementation protected fun getNumPages() = pages.size
    @Implementation protected fun getPageWidth(page: Int) = pages[page].first[0]
    @Implementation protected fun getPageHeight(page: Int) = pages[page].first[1]
    @Implementation protected fun retainPage(page: Int) {}
    @Implementation protected fun releasePage(page: Int) {}
    @Implementation protected fun ensurePdfDestroyed() {}

    @Implementation
    protected fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, form: Boolean) {
        val (size, content) = pages[page]
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        // Pixels per PDF unit, taken from width only: a 1190-pixel bitmap of a 595-wide page gives
        // 2.
        val scale = bitmap.width / size[0].toFloat()
        val paint = Paint().apply { color = Color.BLACK }
        // The text position starts at the page origin, bottom left in PDF space, and Td offsets
        // add up.
        var x = 0f
        var y = 0f
        // Three alternatives: a Td move with two numbers, a Tf font size, and a Tj string in
        // parentheses with backslash escapes; groups of the unmatched alternatives are empty.
        Regex("([\\d.-]+) ([\\d.-]+) Td|/\\w+ ([\\d.]+) Tf|\\(((?:\\\\.|[^\\\\)])*)\\) Tj").findAll(content).forEach { m ->
            val (dx, dy, font, text) = m.destructured
            when {
                dx.isNotEmpty() -> { x += dx.toFloat(); y += dy.toFloat() }
                // Font size is scaled like positions, so text keeps its place when the bitmap is
                // larger.
                font.isNotEmpty() -> paint.textSize = font.toFloat() * scale
                else -> canvas.drawText(text.replace(Regex("\\\\(.)"), "$1"), x * scale, (size[1] - y) * scale, paint)
            }
        }
    }
}
