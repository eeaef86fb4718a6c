/*
 * Shows a device list whose title and initial query both come from an integer extra on the hosting
 * activity's intent, while DeviceAdapter does the loading. Choices from DeviceFilterPopup and text
 * typed into the search field are passed on to the adapter. Each text change is handed to a lazily
 * created Debounce under the key "search" with a 1000 ms delay. The search itself is posted to the
 * root view. When the view is destroyed, the keyboard is hidden and any pending debounced work is
 * cleared.
 */
package com.dalnevik.amos.ui.fragment.device

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.DeviceAdapter
import com.dalnevik.amos.databinding.FragmentDeviceListBinding
import com.dalnevik.amos.request.device.DeviceSearchReq
import com.dalnevik.amos.utils.Debounce
import com.dalnevik.amos.weight.popup.DeviceFilterPopup
import com.dalnevik.commons.ui.BaseRequestFragment

class DeviceListFragment : BaseRequestFragment<FragmentDeviceListBinding>(), View.OnClickListener,
    DeviceFilterPopup.OnDeviceFilterListener, TextWatcher {

    /**
     * 过滤弹出框
     */
    private var filterPopup: DeviceFilterPopup? = null

    /**
     * 状态
     */
    private var online: Int = -1

    /**
     * 延迟器
     */
    private var debounce: Debounce? = null

    /**
     * 适配器
     */
    private lateinit var adapter: DeviceAdapter

    override fun getLayoutId(): Int = R.layout.fragment_device_list

    override fun init() {
        mBind!!.click = this
        mBind!!.etSearch.addTextChangedListener(this)

        //设置标题
        online = requireActivity().intent.getIntExtra("SERIALIZABLE", -1)
        // The extra maps to the title as follows: a missing extra defaults to -1 and shows
        // all_device, 0 shows offline_device, and any other value, such as 1, shows online_device.
        val title = when (online) {
            -1 -> R.string.all_device
            0 -> R.string.offline_device
            else -> R.string.online_device
        }
        mBind!!.titleBar.setTitle(title)

        // The same online value seeds DeviceSearchReq, so the first load matches the title just
        // chosen.
        adapter = DeviceAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, DeviceSearchReq(online))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_filter) {
            // The popup is built on the first tap only and reused afterwards, so it keeps its
            // selections between openings.
            when (filterPopup) {
                null -> filterPopup = DeviceFilterPopup(requireContext(), this)
            }
            when (filterPopup) {
                null -> {}
                else -> filterPopup!!.show()
            }
        }
    }

    override fun onDeviceFilter(online: Int, mode: String, status: Int, level: Int) {
        // The popup's values are reordered into the adapter's parameter order: status, online,
        // mode, level.
        adapter.filter(status, online, mode, level)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Debounce is created on the first keystroke, so it is still null in onDestroyView if the
        // user never typed.
        when (debounce) {
            null -> debounce = Debounce()
        }

        debounce!!.debounce("search", {
            // Posting to the root view runs the adapter search on the main thread's queue,
            // whichever thread Debounce calls back on.
            mBind!!.root.post { adapter.search(s!!.toString()) }
        }, 1000L)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while mBind still gives access to the search field.
        AppUtils.hideKeyboard(mBind!!.etSearch)

        when (debounce) {
            null -> {}
            else -> debounce!!.clear()
        }

        super.onDestroyView()
    }
}
