/*
 * Shows and edits the user's profile. The avatar and nickname come from AppApplication's user, and
 * the account binding details come from UserInfoReq. A picked photo reaches onPhoto and is sent as
 * AvatarReq. Dialog input reaches onInput and is sent as NicknameReq. onParseSuccess uses the
 * request id to update user and save it to preferences. A BindEvent from BindFragment reloads the
 * account. onDestroyView posts UserUpdateEvent if anything changed.
 */
package com.dalnevik.amos.ui.fragment.user.info

import android.text.TextUtils
import android.view.View

import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.user.AccountVo
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.databinding.FragmentUserInfoBinding
import com.dalnevik.amos.event.user.BindEvent
import com.dalnevik.amos.event.user.UserUpdateEvent
import com.dalnevik.amos.request.user.info.AvatarReq
import com.dalnevik.amos.request.user.info.NicknameReq
import com.dalnevik.amos.request.user.info.UserInfoReq
import com.dalnevik.amos.utils.PhotoSelectUtils
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.InputDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.PhotosUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoFragment : BaseRequestFragment<FragmentUserInfoBinding>(), View.OnClickListener, PhotosUtils.OnPhotosListener, InputDialog.OnInputListener {

    /**
     * Set in init and used with !! afterwards, so it must be non-null from then on.
     */
    private var user: UserVo? = null

    private var account: AccountVo? = null

    /**
     * Set after a successful nickname or avatar change; onDestroyView reads it once.
     */
    private var update = false

    /**
     * Holds the nickname from the last NicknameReq, because that request's result is only a
     * Boolean and the success branch needs the text.
     */
    private var value: String = ""

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this

        user = AppApplication.get().user
        Utils.loadCircleImage(mBind!!.ivAvatar, user!!.avatar)
        mBind!!.nickname.text = user?.nickname
        PhotoSelectUtils.get().init(this)
        // account stays null until this request succeeds; until then bind() treats mobile and
        // email as not bound.
        UserInfoReq(this, this, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_info
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.tv_avatar -> {
                PhotoSelectUtils.get().create().photo(this).show()
            }
            R.id.tv_nickname -> {
                InputDialog(requireContext(), InputDialog.INPUT.USER_NAME, user!!.nickname, this).show()
            }
            R.id.tv_mobile, R.id.tv_email -> {
                bind(v.id)
            }
            R.id.change_password -> {
                fragmentValueObserver.onFragmentValue(99, PasswordFragment::class.java)
            }
        }
    }

    /**
     * Mobile goes to BindFragment unless account already has a mobile. E-mail goes there only when
     * account.mail is empty; for example, a set mail shows the unbind tip. The "MOBILE" extra goes
     * on the activity intent, and BindFragment reads it in its init.
     */
    private fun bind(id: Int) {
        val mobile = id == R.id.tv_mobile
        if (mobile && !TextUtils.isEmpty(account?.mobile)) {
            CommonsUtils.showTips(requireContext(), if (mobile) R.string.mobile_unbind_tips else R.string.email_unbind_tips)
            return
        }

        if (mobile) {
            requireActivity().intent.putExtra("MOBILE", mobile)
            fragmentValueObserver.onFragmentValue(99, BindFragment::class.java)
        } else if (TextUtils.isEmpty(account?.mail)) {
            requireActivity().intent.putExtra("MOBILE", mobile)
            fragmentValueObserver.onFragmentValue(99, BindFragment::class.java)
        } else {
            CommonsUtils.showTips(requireContext(), if (mobile) R.string.mobile_unbind_tips else R.string.email_unbind_tips)
        }
    }

    override fun onPhoto(file: File) {
        AvatarReq(this, this, this, file)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when(id) {
            // account details loaded
            UserInfoReq.HASH_CODE -> {
                account = t as AccountVo
                mBind!!.account = account
            }
            // nickname changed
            NicknameReq.HASH_CODE -> {
                if (t as Boolean) {
                    update = true
                    user!!.nickname = value
                    mBind!!.nickname.text = user?.nickname
                    AppApplication.get().preferences.saveUser(user!!)
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.failed)
                }
            }
            // avatar uploaded
            AvatarReq.HASH_CODE -> {
                val data = t as String
                // An empty returned string counts as a failure, and the old avatar is kept.
                if (!TextUtils.isEmpty(data)) {
                    update = true
                    user!!.avatar = data
                    Utils.loadCircleImage(mBind!!.ivAvatar, user!!.avatar, 120)
                    AppApplication.get().preferences.saveUser(user!!)
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.failed)
                }
            }
        }
    }

    override fun onInput(value: String) {
        this.value = value
        NicknameReq(this, this, this, value)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBindEvent(event: BindEvent) {
        UserInfoReq(this, this, this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Other screens get UserUpdateEvent only when this screen actually changed the nickname or
        // avatar.
        if (update) {
            EventBus.getDefault().post(UserUpdateEvent())
        }
        super.onDestroyView()
    }
}
