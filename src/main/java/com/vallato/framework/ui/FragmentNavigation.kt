/*
 * Switches fragments inside one container view of an activity by hiding the fragment shown last,
 * then showing an instance already found under the class name as tag, or adding a new one. Each
 * open method runs one reordering-allowed transaction on the activity's support fragment manager,
 * and does nothing once that manager is destroyed. The shared state is currentFragment: each open
 * call hides or removes it and then points it at the fragment just shown, and the back-stack
 * listener resets it after pops. Instances built from a class are created by reflection through
 * the activity's class loader, so such a class needs a public no-argument constructor.
 */
package com.vallato.framework.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.vallato.framework.R
import java.lang.reflect.InvocationTargetException

/**
 * The body parameter is the id of the container view. Every fragment is added to, replaced in, or
 * matched against that container. Instances come only from newInstance.
 */
class FragmentNavigation private constructor(private val activity: FragmentActivity, private val body: Int){
    /**
     * Holds the fragment made visible last in body. It is null until the first open call, so the
     * first call hides nothing.
     */
    private var currentFragment: Fragment? = null
    private var classLoader: ClassLoader? = null
    private var mFragmentManager: FragmentManager? = null

    companion object{

        fun newInstance(activity: FragmentActivity, body: Int): FragmentNavigation {
            return FragmentNavigation(activity, body)
        }

    }

    /**
     * Runs once per instance. Two FragmentNavigation objects on one activity therefore register
     * two listeners on the same manager.
     */
    init {
        classLoader = activity.classLoader
        mFragmentManager = activity.supportFragmentManager
        // A pop shows an earlier fragment again: it is the current one from then on.
        mFragmentManager!!.addOnBackStackChangedListener { currentFragment = mFragmentManager!!.fragments.lastOrNull { it.id == body && !it.isHidden } }
    }

    private fun getFragment(clsName: String): Fragment? {
        // The name is resolved with the activity's class loader. Only the reflective construction
        // failures below are caught; they are logged, and the method then returns null.
        val cls: Class<out Fragment> = FragmentFactory.loadFragmentClass(classLoader!!, clsName)
        var fragment: Fragment? = null
        try {
            fragment = cls.getConstructor().newInstance()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return fragment
    }


    /**
     * 打开碎片
     *
     * @param cls
     * @param args
     */
    fun openFragment(cls: Class<out Fragment>, args: Bundle?) {
        // No transaction can run on a destroyed manager, so the call is dropped.
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        // Lets the manager handle the hide, add and show in this transaction as one change.
        ft.setReorderingAllowed(true)
        // The class name is the tag, so reopening a class reuses its instance. For example,
        // opening A, then B, then A again hides B and shows the first A, and the args of the third
        // call are ignored.
        var fragment: Fragment? = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)
            fragment!!.arguments = args
            ft.add(body, fragment, cls.name)
        } else {
            ft.show(fragment)
        }
        // commit only schedules the transaction, yet currentFragment is updated at once. A
        // following open call therefore hides this fragment even before it has appeared.
        ft.commit()
        currentFragment = fragment
    }


    /**
     * 打开碎片
     *
     * @param fragment
     */
    fun openFragment(fragment: Fragment)  {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        ft.setReorderingAllowed(true)

        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        // An instance already added under the same tag is shown instead of the given one.
        val added = mFragmentManager!!.findFragmentByTag(fragment.javaClass.getName())
        if (added == null) {
            ft.add(body, fragment, fragment.javaClass.getName())
        } else {
            ft.show(added)
        }
        ft.commit()
        currentFragment = added ?: fragment
    }

    /**
     * Same steps as openFragment with a class, plus slide animations. Nothing goes to the back
     * stack, so Back does not undo the switch.
     */
    fun openFragmentAnimator(cls: Class<out Fragment>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        ft.setReorderingAllowed(true)
        // The four animations are enter and exit for this transaction, followed by the pop-enter
        // and pop-exit used when it is popped.
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
        var fragment: Fragment? = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)
            fragment!!.arguments = args
            ft.add(body, fragment, cls.name)
        } else {
            ft.show(fragment)
        }
        ft.commit()
        currentFragment = fragment
    }

    /**
     * 打开碎片,带切换动画并添加到任务栈
     *
     * @param cls
     * @param args
     */
    fun openAnimatorFragment(cls: Class<out Fragment>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        ft.setReorderingAllowed(true)
        // The back-stack entry is named after the class. Popping it reverses the hide and add or
        // show, and the init listener then picks the visible fragment.
        ft.addToBackStack(cls.name).setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
        var fragment: Fragment? = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)
            fragment!!.arguments = args
            ft.add(body, fragment, cls.name)
        } else {
            ft.show(fragment)
        }
        ft.commit()
        currentFragment = fragment
    }

    /**
     * This overload does no tag lookup: the given instance is always added. Opening two instances
     * of one class therefore leaves both under the same tag.
     */
    fun openAnimatorFragment(fragment: Fragment){
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.addToBackStack(fragment.javaClass.name).setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        ft.add(body, fragment, fragment.javaClass.name)
        ft.commit()
        currentFragment = fragment
    }

    /**
     * 替换Fragment
     *
     * @param cls
     * @param args
     */
    fun openReplaceFragment(cls: Class<out Fragment>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
        // A fragment found by tag is reused with its old arguments. Otherwise a new one is built
        // and given args.
        var fragment: Fragment? = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            mFragmentManager!!.fragments.clear()
            ft.remove(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)
            fragment!!.arguments = args
        }
        // replace removes every fragment added to body before adding this one. Without a
        // back-stack entry, the removed fragments cannot be brought back with Back.
        ft.replace(body, fragment, cls.name).commit()
        currentFragment = fragment
    }

    /**
     * 碎片回退
     */
    fun openRewindFragment(cls: Class<out Fragment>, args: Bundle?, number: Int) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed) return
        val ft = mFragmentManager!!.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.addToBackStack(cls.getName()).setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
    }
}
