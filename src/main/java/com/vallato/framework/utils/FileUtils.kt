package com.vallato.framework.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtils {

    fun getAssetsFile(context: Context, name: String): String {
        return context.assets.open(name).bufferedReader().use { it.readText() }
    }

    /**
     * The app's external cache directory, or its internal cache directory when there is no
     * external storage.
     */
    fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * The file path behind an image uri. A content uri with no readable file behind it is copied
     * into the cache directory and that copy's path is returned; null when nothing can be read.
     */
    fun getImageAbsolutePath(context: Context?, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (context == null || ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) {
                    val path = it.getString(index)
                    if (path != null && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val name = uri.lastPathSegment?.substringAfterLast('/')?.substringAfterLast(':') ?: "image"
            val file = File(getExternalCacheDir(context), "${System.currentTimeMillis()}_$name")
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A new, empty jpg file under the cache directory's "images" folder, for a camera shot.
     */
    fun getImageFile(context: Context?): File? {
        if (context == null) return null
        val dir = File(getExternalCacheDir(context), "images")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }
}
