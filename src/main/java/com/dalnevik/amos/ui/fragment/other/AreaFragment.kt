/*
 * Lets the user pick an area code from a list with an A–Z side index. init fills the index, then
 * loads the areas for the current language on a background thread and builds the adapter back on
 * the list's thread. Tapping an item posts an AreaEvent on EventBus and closes the fragment.
 * Touching the index shows the letter in an overlay and scrolls the list, and lifting the finger
 * hides the overlay again.
 */
package com.dalnevik.amos.ui.fragment.other

import android.view.View

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.AreaAdapter
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.databinding.FragmentAreaBinding
import com.dalnevik.amos.event.AreaEvent
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.view.AssortView

import org.greenrobot.eventbus.EventBus

/**
 * 区号
 */
class AreaFragment : BaseRequestFragment<FragmentAreaBinding>(), OnItemClickListener,
    AssortView.OnTouchAssortListener {

    private lateinit var areaAdapter: AreaAdapter

    override fun getLayoutId(): Int = R.layout.fragment_area

    override fun init() {
        // Holds one entry per letter, in order, for the side index; the touch listener receives
        // one of these strings.
        val assort = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )
        mBind!!.assortView.setAssort(*assort)
        mBind!!.assortView.setOnTouchAssortListener(this)
        showLoading()
        // Loading runs off the main thread, and the loading indicator stays up until the posted
        // block dismisses it.
        Thread(Runnable {
            val areaVos =
                AreaVo.getAreaVos(context, AppApplication.get().preferences.language)

            mBind!!.recyclerView.post {
                // areaAdapter is only assigned once loading finishes; onTouchAssortListener
                // scrolls only after that.
                areaAdapter = AreaAdapter(mBind!!.recyclerView, areaVos)
                areaAdapter.setOnItemClickListener(this)
                dismissLoading()
            }
        }).start()
    }

    /**
     * The item at position is cast to AreaVo, so the adapter must hold only AreaVo items; the
     * event is posted before the fragment is popped.
     */
    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        EventBus.getDefault().post(
            adapter.data[position]
                .let { it as AreaVo }.let { AreaEvent(it) }
        )
        popBackStack()
    }

    override fun onTouchAssortListener(s: String?) {
        mBind!!.textAssort.visibility = View.VISIBLE
        mBind!!.textAssort.text = s
        // Jumps to the position the adapter reports for the touched letter, once the list has
        // loaded.
        if (::areaAdapter.isInitialized) mBind!!.recyclerView.scrollToPosition(areaAdapter.indexOf(s!!))
    }

    /**
     * Hides the overlay letter when the finger lifts from the index.
     */
    override fun onTouchAssortUP() {
        mBind!!.textAssort.visibility = View.GONE
    }
}
