/*
 * Downloads a PDF from the URL extra and shows it as a scrolling list of page images. onCreate
 * shows the loading indicator and starts the download, passing this activity as the listener. On
 * success a background thread renders each page to a bitmap at screen width, then posts the list
 * to PdfAdapter and hides the loading indicator on the UI thread. On failure a tip is shown
 * instead.
 */
package com.dalnevik.amos.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.databinding.DataBindingUtil
import com.vallato.framework.network.DownLoadUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.FileUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.LogUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.weight.PdfAdapter
import com.dalnevik.amos.databinding.ActivityPdfBinding
import com.dalnevik.commons.ui.BaseRequestActivity
import com.dalnevik.commons.utils.CommonsUtils
import java.io.File

/**
 * 查看PDF文件
 * package　com.dalnevik.amos.ui.activity
 */
class PdfActivity : BaseRequestActivity(), DownLoadUtils.OnDownloadListener {

    private lateinit var mBind: ActivityPdfBinding
    private lateinit var mAdapter: PdfAdapter

    companion object {
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, PdfActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("URL", url)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView<ActivityPdfBinding>(this, R.layout.activity_pdf)
        mBind.titleBar.title = intent.getStringExtra("TITLE")
        showLoading()
        mAdapter = PdfAdapter(mBind.recyclerView)
        // From API 30 the file goes to the app's internal files directory, otherwise to the
        // external cache directory; the !! throws if FileUtils returns null.
        val path = if (Build.VERSION.SDK_INT > 29) {
            applicationContext.filesDir.absolutePath
        } else {
            FileUtils.getExternalCacheDir(this)!!.absolutePath
        }
        mBind.titleBar.title = intent.getStringExtra("TITLE")!!
        val url = intent.getStringExtra("URL")!!
        LogUtils.e("PdfActivity", url)
        DownLoadUtils.get().download(url, path, this)
    }

    override fun onDownloading(progress: Int) {

    }

    override fun onDownloadSuccess(path: String) {
        val bitmaps: MutableList<Bitmap> = ArrayList()
        // Rendering runs off the main thread, so the adapter update and the tips go through
        // mBind.root.post.
        Thread{
            try {
                val file = File(path)
                val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                val renderer = PdfRenderer(fileDescriptor)
                val width = DensityUtils.getWidth(this)
                val pageCount = renderer.pageCount
                for (i in 0 until pageCount) {
                    val page = renderer.openPage(i)
                    // Each page is scaled to fill the screen width while keeping its aspect ratio.
                    // For example, a 612 by 792 page on a 1080-pixel-wide screen gives a ratio of
                    // about 1.765 and a bitmap 1397 pixels tall after toInt truncation.
                    val ratio = width.toFloat() / page.width
                    // At four bytes per pixel, that example page takes about 6 MB, and every page
                    // stays in the list at once.
                    val bitmap = Bitmap.createBitmap(DensityUtils.getWidth(this), (ratio * page.height).toInt(), Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // PdfRenderer allows only one open page, so each page is closed before the
                    // next openPage.
                    page.close()
                    bitmaps.add(bitmap)
                }
                renderer.close()
                mBind.root.post {
                    mAdapter.setNewInstance(bitmaps)
                    dismissLoading()
                }
            } catch (e: Exception) {
                dismissLoading()
                mBind.root.post {
                    CommonsUtils.showTips(this, R.string.failed)
                }
            }
        }.start()
    }

    override fun onDownloadFailed() {
        // Both steps are posted so they run on the main thread.
        mBind.root.post { dismissLoading(); CommonsUtils.showTips(this, R.string.failed) }
    }
}
