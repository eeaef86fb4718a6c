/*
 * Provides one shared picker that lets the user pick a photo from storage or take one with the
 * camera, asking for permissions first when needed. Calls go get(), then init with a fragment or
 * activity, then create(), then photo(...), then show(): create needs the context set by init, and
 * photo and show need the popup built by create. The pending action is kept in type so that
 * onPermission, called back by ApplyPermission, knows whether to show the popup, pick a photo or
 * take one. When isCn is true the popup shows at once and each choice asks for its own permission;
 * otherwise an avatar permission is asked once before the popup, and the choices act directly.
 */
package com.dalnevik.amos.utils

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dalnevik.amos.R
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.commons.utils.PhotosUtils

class PhotoSelectUtils : ApplyPermission.OnPermissionListener {

    /**
     * 0 shows the popup, 1 picks from storage, 2 takes a photo; it is set before each permission
     * request and read in onPermission.
     */
    private var type: Int = 0
    private var isCn: Boolean = false
    private lateinit var permission: ApplyPermission
    private var photos: PhotosUtils? = null
    private var popup: SelectPopupWindow? = null
    private var context: Context? = null

    companion object {

        /**
         * Created lazily by get() and kept for the life of the process, so it holds the context
         * from the latest init call.
         */
        private var instance: PhotoSelectUtils? = null

        fun get(): PhotoSelectUtils {
            if (instance == null) {
                instance = PhotoSelectUtils()
            }
            return instance!!
        }
    }

    fun init(fragment: Fragment) {
        context = fragment.requireContext()
        permission = ApplyPermission.get().init(fragment)
            .must().listener(this)
        photos = PhotosUtils.init(context).launcher(false)
    }

    fun init(activity: FragmentActivity) {
        context = activity
        permission = ApplyPermission.get().init(activity).must().listener(this)
        photos = PhotosUtils.init(context).launcher(false)
    }

    fun create(): PhotoSelectUtils {
        // isCn is read only here, so the branches in show and in the popup choices follow its
        // value at create time.
        isCn = CountryUtils.get().isCn
        popup = SelectPopupWindow.init(context!!)
        return instance!!
    }


    fun photo(listener: PhotosUtils.OnPhotosListener): PhotoSelectUtils {
        photos?.listener(listener)
        popup!!.title(R.string.popup_select_photo_mode, 12, R.color.c8f8e8e, R.drawable.back_popup_bottom_line)
            .size(20).color(R.color.c1d2129).back(R.drawable.back_popup_bottom_line)
            .cancel(R.string.cancel).select(R.array.photo_array)
            .listener(object : SelectPopupWindow.OnPopupSelectListener {
                override fun onSelect(position: Int) {
                    // Position 0 picks from storage and 1 takes a photo; any other position does
                    // nothing.
                    when (position) {
                        0 -> {
                            type = 1
                            if (isCn) {
                                permission = permission.cancel().storage()
                                Utils.permission(context!!, permission, 3)
                            } else {
                                photos!!.pickPhoto()
                            }
                        }
                        1 -> {
                            type = 2
                            if (isCn) {
                                permission = permission.cancel().camera()
                                Utils.permission(context!!, permission, 4)
                            } else {
                                photos!!.takePhoto()
                            }
                        }
                    }
                }
            })
        return instance!!
    }

    /**
     * Same as photo(listener), but with a popup title resource chosen by the caller.
     */
    fun photo(title: Int, listener: PhotosUtils.OnPhotosListener): PhotoSelectUtils {
        photos?.listener(listener)
        popup!!.title(title, 12, R.color.c8f8e8e, R.drawable.back_popup_bottom_line)
            .size(20).color(R.color.c1d2129).back(R.drawable.back_popup_bottom_line)
            .cancel(R.string.cancel).select(R.array.photo_array)
            .listener(object : SelectPopupWindow.OnPopupSelectListener {
                override fun onSelect(position: Int) {
                    when (position) {
                        0 -> {
                            type = 1
                            if (isCn) {
                                permission = permission.cancel().storage()
                                Utils.permission(context!!, permission, 3)
                            } else {
                                photos!!.pickPhoto()
                            }
                        }
                        1 -> {
                            type = 2
                            if (isCn) {
                                permission = permission.cancel().camera()
                                Utils.permission(context!!, permission, 4)
                            } else {
                                photos!!.takePhoto()
                            }
                        }
                    }
                }
            })
        return instance!!
    }

    fun show() {
        if (isCn) {
            popup!!.show()
        } else {
            // Rebuilds the permission as avatar with this listener set again, so once it is
            // granted onPermission sees type 0 and shows the popup.
            permission = permission.avatar().must().listener(this)
            type = 0
            Utils.permission(context!!, permission, 2)
        }
    }

    override fun onPermission() {
        when (type) {
            0 -> //照片选择
                popup!!.show()
            1 -> //相册选择
                photos!!.pickPhoto()
            2 -> //拍照
                photos!!.takePhoto()
        }
    }
}
