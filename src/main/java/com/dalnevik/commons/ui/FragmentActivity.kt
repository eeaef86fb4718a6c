/*
 * Generic host activity that shows one fragment, named by its class in the CLASS extra, inside the
 * activity_fragment layout.
 */
package com.dalnevik.commons.ui

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.R
import com.dalnevik.commons.databinding.ActivityFragmentBinding

import java.io.Serializable

class FragmentActivity : BaseNewRequestActivity<ActivityFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_fragment
    }

    /**
     * Because the layout is activity_fragment, BaseNewActivity has already set navigation on
     * frame_layout before init runs.
     */
    override fun init() {
        if (intent.hasExtra("CLASS")) {
            val clazz: Class<Fragment> = intent.getSerializableExtra("CLASS") as Class<Fragment>
            if (navigation != null) {
                navigation!!.openFragment(clazz, null)
            }
        }
    }

    companion object {
        /**
         * A Class object is Serializable, so it travels in the intent and init reads it back with
         * getSerializableExtra.
         */
        fun startActivity(context: Context, clazz: Class<out Fragment?>) {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            IntentUtils.startActivityLeft(context, intent)
        }

        /**
         * Also stores the given payload under the SERIALIZABLE key next to the class.
         */
        fun startActivity(
            context: Context, clazz: Class<out Fragment?>, serializable: Serializable
        ) {
            val intent = Intent(context, FragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            intent.putExtra("SERIALIZABLE", serializable)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}
