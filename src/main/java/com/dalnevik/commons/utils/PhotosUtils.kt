/*
 * Lets a FragmentActivity take a photo with the camera or pick one or several gallery images,
 * compresses the chosen files with Luban and hands the results to a listener. One shared
 * PhotosUtils lives in the companion object. The calls run in order: init stores the context,
 * launcher registers the activity-result launchers, listener sets the callback, and then pickPhoto
 * or takePhoto starts a request. Both result paths lead to compression, and the shared
 * compressListener either passes each file straight to OnPhotosListener or, in multiple mode,
 * collects files until the count matches the selection. The launchers are registered through
 * registerForActivityResult, which has to be called before the activity is started.
 */
package com.dalnevik.commons.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.Locale
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PhotosUtils {
    companion object {
        private var instance: PhotosUtils? = null
        /**
         * The first call creates the shared instance. Every later call keeps that object and only
         * replaces its context.
         */
        fun init(context: Context?): PhotosUtils {
            if (instance == null) {
                instance = PhotosUtils()
            }
            return instance!!.init(context)
        }
    }

    /**
     * The context is cast to FragmentActivity when the launchers are registered, so any other kind
     * of Context fails at that cast.
     */
    private var context: Context? = null
    private var listener: OnPhotosListener? = null
    private var multiplelistener: OnMultiplePhotosListener? = null
    private var pickLauncher: ActivityResultLauncher<String>? = null
    private var takeLauncher: ActivityResultLauncher<Uri>? = null
    /**
     * This flag decides which gallery contract pickLauncher registers and which listener
     * compressListener calls. It has to be set before pickLauncher runs.
     */
    private var multiple = false
    /**
     * fileList gathers the compressed files of one multi-selection, and fileSize holds how many
     * files that selection contains.
     */
    private var fileList: MutableList<File>? = null
    private var fileSize = 0
    /**
     * takePhoto sets this camera output file, and the TakePicture callback reads it after the
     * result comes back.
     */
    private var file: File? = null

    fun init(context: Context?): PhotosUtils {
        this.context = context
        return instance!!
    }

    fun listener(listener: OnPhotosListener) {
        this.listener = listener
    }

    fun listener(listener: OnMultiplePhotosListener) {
        multiplelistener = listener
    }

    /**
     * Call this before pickPhoto or takePhoto, because both use the launchers with !! and need
     * them registered first.
     */
    fun launcher(multiple: Boolean): PhotosUtils {
        this.multiple = multiple
        takeLauncher()
        pickLauncher()
        return instance!!
    }

    /**
     * 系统-拍照
     */
    private fun takeLauncher() {
        takeLauncher =
            (context as FragmentActivity).registerForActivityResult(
                ActivityResultContracts.TakePicture()
            ) { success: Boolean ->
                if (success) {
                    // A true result means the camera wrote the image into file, so that file is
                    // what gets compressed.
                    compression(file!!)
                }
            }
    }

    /**
     * 系统-从图库选择
     */
    fun pickLauncher() {
        pickLauncher = if (multiple) {
            fileList = ArrayList()
            (context as FragmentActivity).registerForActivityResult(
                ActivityResultContracts.GetMultipleContents()
            ) { uris: List<Uri> ->
                if (uris.isNotEmpty() && multiplelistener != null) {
                    val list: MutableList<File> = ArrayList()
                    for (uri in uris) {
                        list.add(File(FileUtils.getImageAbsolutePath(context, uri)))
                    }
                    // For example, if three images are picked, fileSize becomes 3 and onMultiple
                    // fires when the third compressed file arrives.
                    fileSize = list.size
                    // start each selection with an empty result list
                    fileList = ArrayList()
                    compression(list)
                }
            }
        } else {
            (context as FragmentActivity).registerForActivityResult(
                ActivityResultContracts.GetContent()
            ) { uri: Uri? ->
                if (uri != null) {
                    val path = FileUtils.getImageAbsolutePath(context, uri)
                    // The path lookup may return an empty string, and in that case the image is
                    // skipped.
                    if (!TextUtils.isEmpty(path)) {
                        compression(File(path))
                    }
                }
            }
        }
    }

    /**
     * 调用系统-从图库选择
     */
    fun pickPhoto() {
        pickLauncher!!.launch("image/*")
    }

    /**
     * 系统-拍照
     */
    fun takePhoto() {
        // Each call creates a new target file. The FileProvider authority built from packageName
        // plus ".fileprovider" must match a provider declared in the manifest, or getUriForFile
        // throws.
        file = FileUtils.getImageFile(context)
        val uri = FileProvider.getUriForFile(
            context!!, context!!.packageName + ".fileprovider", file!!
        )
        takeLauncher!!.launch(uri)
    }

    /**
     * 压缩
     */
    private fun compression(photo: File) {
        // Luban skips files below the ignoreBy threshold of 100 KB and writes its output to the
        // external cache directory. The filter returns false for empty paths and .gif files, so
        // those are not compressed.
        Luban.with(context).load(photo).ignoreBy(100)
            .setTargetDir(FileUtils.getExternalCacheDir(context!!)!!.absolutePath)
            .filter(CompressionPredicate { path: String? ->
                !(TextUtils.isEmpty(path) || path!!.lowercase(Locale.ROOT)
                    .endsWith(".gif"))
            }).setCompressListener(compressListener).launch()
    }

    private fun compression(photos: List<File>) {
        Luban.with(context).load(photos).ignoreBy(100)
            .setTargetDir(FileUtils.getExternalCacheDir(context!!)!!.absolutePath)
            .filter { path: String ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.ROOT)
                    .endsWith(".gif"))
            }.setCompressListener(compressListener).launch()
    }

    /**
     * In multiple mode, onSuccess runs once per file. For example, with fileSize 2 the first
     * success leaves the list at size 1 and nothing happens, and the second success brings it to 2
     * and calls onMultiple with the whole list.
     */
    private val compressListener: OnCompressListener =
        object : OnCompressListener {
            override fun onStart() {}
            override fun onSuccess(index: Int, file: File?) {
                if (multiple) {
                    fileList!!.add(file!!)
                    if (fileList!!.size == fileSize) {
                        multiplelistener!!.onMultiple(fileList!!)
                    }
                } else {
                    listener!!.onPhoto(file!!)
                }
            }

            override fun onError(index: Int, e: Throwable?) {}
        }

    interface OnPhotosListener {
        fun onPhoto(file: File)
    }

    interface OnMultiplePhotosListener {
        fun onMultiple(files: List<File?>?)
    }
}
