/*
 * Boots the app as a launcher would and walks the first run. It checks that App is not yet
 * initialised and builds the launch activity from the package's launch intent. It lets the main
 * looper run until the consent dialog shows, agrees, and follows the intent the splash screen then
 * starts. `texts` and `report` print what that screen shows, and `report` also writes it as a PNG
 * when the start.png property names a file.
 */
package com.galderel.family.jobs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.ui.LoginUsePhoneActivity
import com.galderel.family.ui.SplashActivity
import com.galderel.family.testenv.TestEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The start (README): the stand-in servers, then the app as a device boots it: App created, the
 * launcher activity started; on a first run the consent dialog, agreeing, and the screen it leads
 * to. Prints that screen with its visible texts; with -Dstart.png=FILE it writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunShowsConsentThenTheLoginPage() {
        // The backend is started before any activity runs.
        TestEnv.backend()
        val app = RuntimeEnvironment.getApplication()
        // Before consent the app is created but not yet initialised.
        assertTrue(app is App && app.isNotInit())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        println("[start] ${app.javaClass.name} created, launcher ${splash.javaClass.simpleName} started")

        // 800 ms of main-looper time is given for the consent dialog to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        println("[start] consent dialog: ${texts(consent.window!!.decorView)}, agreeing")
        // Without consent the splash screen has not moved on.
        assertNull(shadowOf(splash).nextStartedActivity)
        consent.findViewById<View>(R.id.tv_ok).performClick()
        // Agreeing initialises the app.
        assertTrue(!App.get().isNotInit())

        // A further 1300 ms lets the splash screen start its next screen and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginUsePhoneActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Built from the started intent's class name, so whatever screen the splash chose is the
        // one reported.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        // Idled so pending layout and posted work finish before the views are read and drawn.
        shadowOf(Looper.getMainLooper()).idle()
        report(screen)
    }

    /**
     * Walks the tree depth first; a view not VISIBLE drops its whole subtree, and blank texts are
     * skipped, so a visible layout holding only a gone TextView yields an empty list.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the screen's name and visible texts; writes its pixels to start.png when asked. */
    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("[start] screen reached: ${activity.javaClass.simpleName}, texts: ${texts(root)}")
        // Without the property, or with a blank value, only the texts are printed.
        val png = System.getProperty("start.png")?.takeIf { it.isNotBlank() } ?: return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Draws the whole decor view into an ARGB bitmap of its laid-out size.
        root.draw(Canvas(bitmap))
        val pixels = IntArray(root.width * root.height)
        // Each row of the pixel array is root.width ints long, matching the BufferedImage below so
        // pixels map one to one.
        bitmap.getPixels(pixels, 0, root.width, 0, 0, root.width, root.height)
        val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, root.width, root.height, pixels, 0, root.width)
        // Parent directories are created first so a path into a new folder can be written.
        File(png).absoluteFile.also { it.parentFile.mkdirs(); ImageIO.write(image, "png", it) }
        println("[start] screenshot: ${File(png).absolutePath}")
    }
}
