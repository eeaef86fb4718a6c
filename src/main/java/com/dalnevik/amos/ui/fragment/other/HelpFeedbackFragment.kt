/*
 * Collects a feedback text, up to four images and a contact value, then sends them in two
 * requests: images are compressed and uploaded first, and the returned image strings go with the
 * text and contact into FeedbackSetReq. ImageAdapter always keeps a null "add" entry as its last
 * item, so every image count here is the adapter size minus one. Tapping that entry goes through
 * ApplyPermission and then opens the PictureSelector gallery. Tapping a real image opens a preview
 * that can delete it. The fragment also acts as PictureSelector's permission interceptor, showing
 * PermissionDialog before asking PermissionX.
 */
package com.dalnevik.amos.ui.fragment.other

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.Fragment

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.ImageAdapter
import com.dalnevik.amos.databinding.FragmentHelpFeedbackBinding
import com.dalnevik.amos.request.basic.FeedbackSetReq
import com.dalnevik.amos.request.basic.UploadImageReq
import com.dalnevik.amos.utils.GlideEngine
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.PermissionDialog
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import java.io.File
import java.util.ArrayList

import top.zibin.luban.OnCompressListener

class HelpFeedbackFragment : BaseRequestFragment<FragmentHelpFeedbackBinding>(), ImageAdapter.OnImageListener,
    TextWatcher, OnItemClickListener, OnCompressListener,
    View.OnClickListener, ApplyPermission.OnPermissionListener, OnPermissionsInterceptListener {

    /**
     * Built in init with storage and this fragment as its listener, so a grant ends in
     * onPermission.
     */
    private lateinit var permission: ApplyPermission
    /**
     * The adapter must exist before onImage, the gallery result or submit touch it, since all of
     * them read imageAdapter.data.
     */
    override fun init() {
        permission = ApplyPermission.get().init(this).storage().must().listener(this)
        mBind!!.click = this
        mBind!!.etQuestionsComments.addTextChangedListener(this)
        imageAdapter = ImageAdapter(mBind!!.recyclerView, this)
        imageAdapter.setOnItemClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onImage() {
        // With two images the data holds three entries, so the label reads "2/4".
        mBind!!.imageSize.text = "${imageAdapter.data.size - 1}/4"
    }

    private lateinit var imageAdapter: ImageAdapter

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Counts the whole current text, not the change: 12 characters show "12/200".
        mBind!!.textSize.text = "${s!!.toString().length}/200"
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_help_feedback
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        val localMedia = adapter.data[position]
        // A null entry is the trailing add slot and starts the permission flow; anything else is a
        // picked image.
        if (localMedia == null) {
            Utils.permission(requireContext(), permission, 3)
        } else {
            val data = arrayListOf<LocalMedia?>()
            // Drops the add slot so the preview list holds only images and the tapped position
            // maps onto it.
            data.addAll(imageAdapter.data.subList(0, imageAdapter.data.size - 1))
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(onExternalPreviewEventListener)
                .startActivityPreview(position, true, data)
        }
    }

    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Inserting at index 0 keeps the null add slot at the end of the list.
            imageAdapter.addData(0, result!!)
            mBind!!.imageSize.text = "${imageAdapter.data.size - 1}/4"
        }

        override fun onCancel() {

        }

    }

    private val onExternalPreviewEventListener = object : OnExternalPreviewEventListener {
        @SuppressLint("SetTextI18n")
        override fun onPreviewDelete(position: Int) {
            // The preview position is used on the adapter directly; this works because the images
            // sit before the add slot.
            imageAdapter.removeAt(position)
            mBind!!.imageSize.text = "${imageAdapter.data.size - 1}/4"
        }

        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }

    }

    /**
     * Checks run in order (text, at least one image, contact), and the first failure shows a tip
     * and stops before loading starts.
     */
    private fun submit() {
        comments = mBind!!.etQuestionsComments.text.toString()
        if (TextUtils.isEmpty(comments)) {
            CommonsUtils.showTips(requireContext(), R.string.questions_comments_hint)
            return
        }
        // A size of 1 means only the add slot is present, so no image was chosen.
        if (imageAdapter.data.size <= 1) {
            CommonsUtils.showTips(requireContext(), R.string.feedback_image_tips)
            return
        }
        account = mBind!!.contact.text.toString()
        if (TextUtils.isEmpty(account)) {
            CommonsUtils.showTips(requireContext(), R.string.contact_hint)
            return
        }
        showLoading()
        if (imageAdapter.data.size > 1) {
            // Clearing first keeps files from an earlier failed attempt out of the count that
            // onSuccess compares against.
            files.clear()
            CommonsUtils.compression(requireContext(), imageAdapter.getFiles(), this)
        } else {
            FeedbackSetReq(this, this, comments, null, account)
        }

    }

    private var comments = ""
    private var account = ""
    private val files: MutableList<File> = arrayListOf()
    /**
     * Files are appended in the order they arrive and index is ignored. The upload starts once the
     * count reaches itemCount minus the add slot, so with three images it fires on the third
     * success.
     */
    override fun onSuccess(index: Int, file: File) {
        files.add(file)
        if (files.size == (imageAdapter.itemCount - 1)) {
            UploadImageReq(this, this, this, files)
        }
    }

    /**
     * Any single compression failure ends the attempt and hides the loading indicator. Files
     * already collected stay until the next submit clears them.
     */
    override fun onError(index: Int, e: Throwable?) {
        dismissLoading()
        CommonsUtils.showTips(requireContext(), R.string.failed)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_submit -> {
                submit()
            }
        }
    }

    /**
     * Results of the chained requests: an upload result starts the feedback request, and a true
     * feedback result closes the screen.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            FeedbackSetReq.HASH_CODE -> {
                if (t as Boolean) {
                    showShortToast(R.string.success)
                    finishRight()
                }
            }
            UploadImageReq.HASH_CODE -> {
                // The upload result is cast to a list of strings, which becomes the image list of
                // the feedback request.
                FeedbackSetReq(this, this, comments, (t as MutableList<String>), account)
            }
        }
    }

    override fun onPermission() {
        // The selection limit counts the add slot: with one image the data size is 2, so at most 3
        // more can be picked and the total stays 4.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(1)
            .setMaxSelectNum(5 - imageAdapter.data.size)
            .setPermissionsInterceptListener(this)
            .forResult(onResultCallbackListener)
    }

    private var request: OnRequestPermissionListener? = null
    /**
     * PictureSelector calls this before requesting permissions itself. It grants at once when
     * ApplyPermission reports camera access, and otherwise shows the statement dialog first.
     */
    override fun requestPermission(
        fragment: Fragment?,
        permissions: Array<out String>?,
        listener: OnRequestPermissionListener?
    ) {
        if (ApplyPermission.get().isCamera()) {
            listener?.onCall(permissions, true)
        } else {
            // Kept so the PermissionX callbacks below can answer PictureSelector. They dereference
            // it with !!, so they rely on this assignment having happened.
            request = listener
            PermissionDialog(fragment!!.requireContext(), null, arrayListOf(getString(R.string.carme_statement)), object : PermissionDialog.OnPermissionListener {
                override fun onConfirm() {
                    PermissionX.init(fragment)
                        .permissions(permissions!!.toMutableList())
                        .onExplainRequestReason(mExplainReasonCallback)
                        .onForwardToSettings(mForwardToSettingsCallback)
                        .request(mRequestCallback)
                }

                override fun onCancel() {
                }

            }).show()
        }
    }

    private var mHandler = Handler(Looper.getMainLooper())

    /**
     * Replies to PictureSelector only when every permission was granted. A partial grant gets no
     * reply here.
     */
    var mRequestCallback =
        RequestCallback { allGranted, grantedList, deniedList ->
            if (allGranted) {
                request!!.onCall(deniedList.toTypedArray(), true)
            }
        }

    var mExplainReasonCallback =
        ExplainReasonCallback { scope, deniedList -> request!!.onCall(deniedList.toTypedArray(), false) }

    val mForwardToSettingsCallback =
        ForwardToSettingsCallback { scope, deniedList -> request!!.onCall(deniedList.toTypedArray(), false) }

    /**
     * PictureSelector's own check uses the same camera flag as requestPermission.
     */
    override fun hasPermissions(fragment: Fragment?, permissions: Array<out String>?): Boolean {
        return ApplyPermission.get().isCamera()
    }

}
