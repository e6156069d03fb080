/*
 * Robolectric tests for the first-use guided tour shown as an overlay on MainActivity. awaitGuide
 * waits until the overlay is visible and shows either the start screen or the text of a given
 * step. One test clicks through every step, checks which tab each step is on, and expects the
 * server and the local user info to mark the tour finished. The other closes the tour, replays it
 * from the About screen, and checks that it starts again on the same MainActivity through a new
 * intent.
 */
package com.galderel.family.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galderel.family.AccountUtil
import com.galderel.family.R
import com.galderel.family.bean.GuideConst
import com.galderel.family.testenv.Steps
import com.galderel.family.testenv.TestEnv
import com.galderel.family.ui.MainActivity
import com.galderel.family.ui.accountset.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The first-use guided tour and its replay from About.
 */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {

    /** Waits for the tour's start screen, or for [step]'s text, on the main screen's overlay. */
    private fun awaitGuide(main: MainActivity, step: Int): View {
        // The overlay is part of MainActivity's binding, so the same layout is reused for every
        // step.
        val layout = main.binding.guideLayout
        TestEnv.await(advanceClock = true) {
            // The start screen is found by its image view, and a step by its content text equal to
            // the second string of that step's strings.
            layout.visibility == View.VISIBLE && if (step == GuideConst.GUIDE_START) layout.findViewById<View>(R.id.contentIv) != null
            else layout.findViewById<TextView>(R.id.contentTv)?.text == GuideConst.getStepStrings(step)[1]
        }
        return layout
    }

    @Test
    fun theTourWalksBothTabsAndIsFinishedOnTheServer() {
        // The backend is read only to check that the finished flag reached the server.
        val backend = TestEnv.backend()
        val phone = Steps.loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var layout = awaitGuide(main, GuideConst.GUIDE_START)
        for (step in 1..GuideConst.GUIDE_STEP_LAST) {
            layout.requireViewById<View>(R.id.rightBt).performClick()
            layout = awaitGuide(main, step)
            // Steps before GUIDE_STEP_6 sit on the first tab, and from that step on the second tab
            // is selected.
            assertEquals(if (step >= GuideConst.GUIDE_STEP_6) 1 else 0, main.binding.tabLayout.selectedTabPosition)
        }
        // One more right tap after the last step closes the overlay.
        layout.requireViewById<View>(R.id.rightBt).performClick()
        assertEquals(View.GONE, layout.visibility)
        // The finish is checked on the server and in the locally saved user info.
        TestEnv.await { backend.user(phone)!!.get("finishGuide")?.asBoolean == true && AccountUtil.getUserInfo()?.finishGuide == true }

        // Once finished, the tour no longer opens.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A second of idle time gives any delayed display of the tour the chance to run before its
        // absence is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, again.binding.guideLayout.visibility)
    }

    @Test
    fun aboutReplaysTheTourOnTheMainScreen() {
        Steps.loggedIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Closing the start screen hides the overlay without going through the steps.
        awaitGuide(main, GuideConst.GUIDE_START).requireViewById<View>(R.id.closeBt).performClick()
        assertEquals(View.GONE, main.binding.guideLayout.visibility)

        // The About button is reached from the second tab.
        main.binding.tabLayout.getTabAt(1)!!.select()
        TestEnv.waitOutClickGuard() // past the guard against double taps, which an earlier tap may have set
        main.requireViewById<View>(R.id.aboutBt).performClick()
        // Pops started intents until one targets the named class; the sequence ends at the first
        // null, and first throws if no match was started.
        fun started(name: String) = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == name }
        // The About screen is built from the very intent MainActivity started.
        val about = Robolectric.buildActivity(AboutActivity::class.java, started(AboutActivity::class.java.name)).setup().get()
        TestEnv.waitOutClickGuard() // past the screen's guard against double taps
        about.requireViewById<View>(R.id.guideBt).performClick()
        // The replay is an intent back to MainActivity carrying the value guide under k_data.
        val replay = started(MainActivity::class.java.name)
        assertEquals("guide", replay.getStringExtra("k_data"))
        assertTrue(about.isFinishing)

        // The replay intent is delivered to the existing MainActivity instead of building a new
        // one.
        controller.newIntent(replay)
        awaitGuide(main, GuideConst.GUIDE_START).requireViewById<View>(R.id.rightBt).performClick()
        awaitGuide(main, GuideConst.GUIDE_STEP_1)
        // Even though the second tab was left selected, the replayed tour's first step shows on
        // the first tab.
        assertEquals(0, main.binding.tabLayout.selectedTabPosition)
    }
}
