/*
 * Hosts a Fragment class chosen by the caller. The companion's startActivity overloads put the
 * class under the "CLASS" extra, optionally add a Serializable payload under "SERIALIZABLE" or a
 * key the caller chooses, and start this activity through IntentUtils.startActivityLeft. On init
 * the class is read back and handed to navigation.openFragment with null arguments, so any payload
 * is reachable only through the activity's intent.
 */
package com.dalnevik.amos.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.amos.R
import com.dalnevik.commons.databinding.ActivityFragmentBinding
import com.dalnevik.commons.ui.BaseNewRequestActivity
import java.io.Serializable

/**
 * package　com.dalnevik.amos.ui.activity
 */
class OtherFragmentActivity : BaseNewRequestActivity<ActivityFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment
    }

    override fun init() {
        //加载自定义的fragment
        if (intent.hasExtra("CLASS")) {
            // The cast is unchecked, so any Class object passes it at this point.
            val fragment =
                intent.getSerializableExtra("CLASS") as Class<Fragment>
            // When navigation is null, no fragment is opened.
            if (this.navigation != null) {
                this.navigation!!.openFragment(fragment, null)
            }
        }

    }

    companion object {
        fun startActivity(context: Context, clazz: Class<out Fragment>) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            IntentUtils.startActivityLeft(context, intent)
        }

        fun startActivity(context: Context, clazz: Class<out Fragment>, serializable: Serializable) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            intent.putExtra("SERIALIZABLE", serializable)
            IntentUtils.startActivityLeft(context, intent)
        }

        /**
         * The name argument replaces the fixed "SERIALIZABLE" key, so the receiver has to read the
         * payload under that same name.
         */
        fun startActivity(context: Context,clazz: Class<out Fragment>,name: String,serializable: Serializable) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            intent.putExtra(name, serializable)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}
