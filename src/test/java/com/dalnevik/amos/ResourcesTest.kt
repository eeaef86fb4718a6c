/*
 * Checks that resource ids compiled into the tests resolve against the app's merged resources. It
 * covers a string, an attribute, an animation from the framework module, a fixed numeric id, a
 * layout whose TitleBar reads its title from a string, and an asset file. It runs under a plain
 * Application, so none of the app's own start-up code runs.
 */
package com.dalnevik.amos

import android.app.Application
import android.util.Xml
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import com.dalnevik.commons.R as CR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun committedIdsResolveInAppResources() {
        val app = RuntimeEnvironment.getApplication()
        val res = app.resources
        assertEquals("Amos", res.getString(R.string.app_name))
        assertEquals(R.attr.ios, res.getIdentifier("ios", "attr", app.packageName))
        assertEquals("anim", res.getResourceTypeName(com.vallato.framework.R.anim.push_left_in))
        // The literal id must name this entry, so the check fails whenever resource ids are
        // renumbered.
        assertEquals("dialog_frame", res.getResourceEntryName(2131887194))
        val parser = res.getLayout(R.layout.fragment_about)
        // Skips parser events until the TitleBar start tag, so asAttributeSet below reads that
        // element's attributes.
        while (parser.next() != XmlPullParser.START_TAG || parser.name != "com.dalnevik.commons.view.title.TitleBar") Unit
        val a = app.obtainStyledAttributes(Xml.asAttributeSet(parser), CR.styleable.title_bar)
        assertEquals(res.getString(R.string.about_us), a.getString(CR.styleable.title_bar_title))
        a.recycle()
        app.assets.open("config.json").close()
    }
}
