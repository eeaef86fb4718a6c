/*
 * Lists authorization records through AuthRecordAdapter, using the request given by setRequest,
 * and filters them from a search box. Text changes go through a Debounce, and the resulting search
 * is posted onto the view's thread.
 */
package com.dalnevik.amos.ui.fragment.other

import android.text.Editable
import android.text.TextWatcher

import com.vallato.framework.network.request.BaseRequest
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.AuthRecordAdapter
import com.dalnevik.amos.databinding.FragmentAuthRecordBinding
import com.dalnevik.amos.utils.Debounce
import com.dalnevik.commons.ui.BaseRequestFragment

/**
 * 授权记录
 */
class AuthRecordFragment : BaseRequestFragment<FragmentAuthRecordBinding>(), TextWatcher {
    private var request: BaseRequest<out Any>? = null
    private lateinit var adapter: AuthRecordAdapter
    private var debounce: Debounce? = null

    override fun getLayoutId(): Int = R.layout.fragment_auth_record

    /**
     * Must be called before init runs, since init hands the request to the adapter only once; it
     * returns this so it can be chained after construction.
     */
    fun setRequest(request: BaseRequest<out Any>): AuthRecordFragment {
        this.request = request
        return this
    }

    override fun init() {
        mBind!!.etSearch.addTextChangedListener(this)
        adapter = AuthRecordAdapter(
            mBind!!.swipeRefresh,
            mBind!!.recyclerView, request
        )
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Created on the first text change and reused after that.
        if (debounce == null) debounce =
            Debounce()
        // Every change is submitted under the same "search" key with 1000, and the adapter gets
        // the text as it was at that change.
        debounce!!.debounce("search", {
            mBind!!.root.post {
                adapter.search(s!!.toString())
            }
        }, 1000)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
