package com.galderel.family.res

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.galderel.family.R
import com.galderel.family.databinding.ActivityAboutBinding
import com.galderel.family.ui.view.TtsView
import com.galderel.family.ui.view.refreshlayout.RefreshLoadingView
import com.mellalia.basiclibrary.databinding.ScDialogLoadingBinding
import com.mellalia.basiclibrary.ui.view.ToolView
import com.mellalia.basiclibrary.widget.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.lang.reflect.Modifier
import com.mellalia.basiclibrary.R as LibR
import com.trello.rxlifecycle4.android.lifecycle.kotlin.R as TrelloR

/**
 * The packaged resource table against the committed R classes, and every layout the code inflates.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val themed: Context get() = ContextThemeWrapper(app, R.style.MyAppTheme)
    private val rClasses = listOf(R::class.java, LibR::class.java, TrelloR::class.java)

    /** Every number in the three R classes names its own entry, and each styleable index its attr. */
    @Test
    fun committedRClassesAgreeWithTable() {
        val res = app.resources
        var checked = 0
        for (r in rClasses) for (type in r.declaredClasses) for (f in type.declaredFields) {
            if (!Modifier.isStatic(f.modifiers)) continue
            val name = "${r.name}.${type.simpleName}.${f.name}"
            if (type.simpleName == "styleable") {
                if (f.type != IntArray::class.java) continue
                val attrs = f.get(null) as IntArray
                assertEquals(name, attrs.sorted(), attrs.toList())
                // Xxx_attr (or Xxx_android_attr) is the index of that attr in Xxx
                for (index in type.declaredFields.filter { it.type == Int::class.java && it.name.startsWith(f.name + "_") }) {
                    val attrName = index.name.removePrefix(f.name + "_")
                    val framework = attrName.startsWith("android_")
                    val id = attrs[index.getInt(null)]
                    assertEquals(index.name, "attr/" + attrName.removePrefix("android_"),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
                    assertEquals(index.name, if (framework) "android" else app.packageName, res.getResourcePackageName(id))
                    checked++
                }
            } else if (f.type == Int::class.java) {
                val id = f.getInt(null)
                assertEquals(name, type.simpleName + "/" + f.name,
                    res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'))
                checked++
            }
        }
        assertTrue("checked $checked", checked > 1400)
    }

    /** Each binding class inflates its layout: every bound view is there with the class it is cast to. */
    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(themed)
        val bindings = listOf(ActivityAboutBinding::class.java, ScDialogLoadingBinding::class.java).flatMap { sample ->
            val path = sample.`package`.name.replace('.', '/')
            File(javaClass.classLoader!!.getResource(path)!!.toURI()).list()!!
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName(sample.`package`.name + "." + it.removeSuffix(".class")) }
        }
        val failed = bindings.mapNotNull { binding ->
            val parent = FrameLayout(themed)
            val full = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
            try {
                val vb = if (full != null) full.invoke(null, inflater, parent, false)
                // a <merge> layout inflates into its parent
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                assertNotNull(binding.simpleName, (vb as ViewBinding).root)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(failed.joinToString("\n"), emptyList<String>(), failed)
        assertTrue("${bindings.size} bindings", bindings.size >= 94)
    }

    /** Layouts that code inflates without a binding hold the ids it looks up, with the class it casts to. */
    @Test
    fun codeInflatedLayoutsHoldTheirViews() {
        val looked = mapOf(
            R.layout.item_permission_switch to listOf(R.id.iconIv to ImageView::class.java, R.id.switchTv to TextView::class.java,
                R.id.switchView to SwitchCompat::class.java, R.id.itemExpandIv to View::class.java, R.id.ttsView to TtsView::class.java,
                R.id.switchBt to View::class.java),
            R.layout.item_permission_switch_user to listOf(R.id.userIv to ImageView::class.java, R.id.userNameTv to TextView::class.java,
                R.id.switchView to SwitchCompat::class.java, R.id.switchBt to View::class.java),
            R.layout.refresh_home_classics_header to listOf(R.id.srl_classics_title to TextView::class.java,
                R.id.srl_classics_update to TextView::class.java, R.id.refreshLoadingView to RefreshLoadingView::class.java),
            LibR.layout.sc_activity_base_ui to listOf(LibR.id.mActionBar to ToolView::class.java, LibR.id.mRootLayout to ViewGroup::class.java),
            LibR.layout.sc_view_toolview to listOf(LibR.id.mLeftMenuTv to TextView::class.java, LibR.id.mRightMenuTv to TextView::class.java,
                LibR.id.mTitleTv to TextView::class.java),
            LibR.layout.common_progress_dialog to listOf(LibR.id.tv_tip to TextView::class.java),
            LibR.layout.view_common_toast to listOf(LibR.id.common_toast_tv to TextView::class.java),
            LibR.layout.view_setting_item to listOf(LibR.id.rootView to View::class.java, LibR.id.icon to ImageView::class.java,
                LibR.id.tvTitle to TextView::class.java, LibR.id.tvTip to TextView::class.java),
            LibR.layout.smile_empty_view_def_center to listOf(LibR.id.empty_tv_title_and_icon to TextView::class.java,
                LibR.id.empty_tv_sub_tip to TextView::class.java, LibR.id.empty_tv_submit to TextView::class.java),
            LibR.layout.dialog_view_error_tip_common to listOf(LibR.id.tv_content to TextView::class.java, LibR.id.tv_ok to View::class.java),
            LibR.layout.select_item to listOf(LibR.id.textview to TextView::class.java),
            LibR.layout.dialog_time_picker to listOf(LibR.id.wvHour to WheelView::class.java, LibR.id.wvMinute to WheelView::class.java,
                LibR.id.confirmBtn to TextView::class.java, LibR.id.cancelBtn to TextView::class.java),
            LibR.layout.dialog_date_picker_lunar to listOf(LibR.id.lSolar to LinearLayout::class.java, LibR.id.lLunar to LinearLayout::class.java,
                LibR.id.wvYear to WheelView::class.java, LibR.id.wvMonth to WheelView::class.java, LibR.id.wvDay to WheelView::class.java,
                LibR.id.wvYearLunar to WheelView::class.java, LibR.id.wvMonthLunar to WheelView::class.java,
                LibR.id.wvDayLunar to WheelView::class.java, LibR.id.confirmBtn to TextView::class.java,
                LibR.id.cancelBtn to TextView::class.java, LibR.id.cbLunar to CheckBox::class.java),
        )
        for ((layout, views) in looked) {
            val root = inflate(layout)
            for ((id, cls) in views) {
                val v = root.findViewById<View>(id)
                val name = app.resources.getResourceName(layout) + " " + app.resources.getResourceEntryName(id)
                assertNotNull(name, v)
                assertTrue("$name is ${v.javaClass.name}", cls.isInstance(v))
            }
        }
        // and every other layout of both R classes inflates too
        val failed = listOf(R.layout::class.java, LibR.layout::class.java).flatMap { it.declaredFields.toList() }
            .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.java }
            .mapNotNull { f -> runCatching { inflate(f.getInt(null)) }.exceptionOrNull()?.message }
        assertEquals(failed.joinToString("\n"), emptyList<String>(), failed)
    }

    private fun inflate(layout: Int): View {
        val parser = app.resources.getLayout(layout)
        while (parser.next() != XmlPullParser.START_TAG) Unit
        val parent = FrameLayout(themed)
        return try {
            if (parser.name == "merge") LayoutInflater.from(themed).inflate(layout, parent, true)
            else LayoutInflater.from(themed).inflate(layout, parent, false)
        } catch (e: Throwable) {
            throw AssertionError(app.resources.getResourceName(layout) + ": " + e, e)
        }
    }
}
