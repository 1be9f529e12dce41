package com.torrevo.tv.ui

import android.content.DialogInterface
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.torrevo.tv.LINES
import com.torrevo.tv.TestBackend
import com.torrevo.tv.captureOut
import com.torrevo.tv.mgr.AppMgr
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.mgr.LineMgr
import com.torrevo.tv.mgr.PingCount
import com.torrevo.tv.mgr.UserMgr
import com.torrevo.tv.mgr.VpnMode
import com.torrevo.tv.ok
import com.torrevo.tv.waitFor
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun launch() = Robolectric.buildActivity(
        LauncherActivity::class.java,
        RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage("com.torrevo.tv")
    ).setup().get()

    /** Settings, session and the best line saved, then the main screen opened. */
    @Test
    fun launchSavesSettingsSessionAndBestLineThenOpensMain() {
        AppMgr.instance.isFirstIn = true
        LineMgr.instance.currentCountryServer = null
        LineMgr.instance.currentServer = null
        lateinit var launcher: LauncherActivity
        val out = captureOut {
            launcher = launch()
            waitFor { shadowOf(launcher).peekNextStartedActivity() != null && LineMgr.instance.currentServer != null }
        }
        assertTrue(out.contains("ThroughMgr P2P started"))

        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
        val appMgr = CacheDiskStaticUtils.getSerializable("appmgr") as AppMgr
        assertEquals("1", appMgr.indexBean!!.p2pSwitch)
        assertFalse(appMgr.isFirstIn)
        assertEquals(VpnMode.IVAN_WSS, (CacheDiskStaticUtils.getSerializable("ConnectMgr") as ConnectMgr).currentMode)
        val userMgr = CacheDiskStaticUtils.getSerializable("UserMgr") as UserMgr
        assertEquals("sess-1", userMgr.session)
        assertTrue(userMgr.isLogin)
        // The loopback servers answer the ping, Japan's empty ip doesn't: the first of the fastest wins.
        val lineMgr = CacheDiskStaticUtils.getSerializable("LineMgr") as LineMgr
        assertEquals(2, lineMgr.currentServer!!.id)
        assertTrue(lineMgr.currentServer!!.ping < 999)
        assertEquals(999, lineMgr.linesData[0].servers[0].ping)
        assertEquals("SG", lineMgr.commonLinesData[0].code)

        // The default mode is applied on the first launch only.
        ConnectMgr.instance.currentMode = VpnMode.V2RAY
        val again = launch()
        waitFor { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(VpnMode.V2RAY, ConnectMgr.instance.currentMode)
        waitFor { PingCount.lineCountCurrent == PingCount.lineCount }

        // A first country without servers: the best line is found among the others.
        LineMgr.instance.currentServer = null
        backend.answer("server/get_all_v2", ok("""[{"code":"XX","name_en":"None","img":"","servers":[]},""" + LINES.substring(1)))
        launch()
        waitFor { LineMgr.instance.currentServer != null }
        assertEquals(2, LineMgr.instance.currentServer!!.id)
    }

    /** The region code brings the non-cancelable dialog whose button closes the app. */
    @Test
    fun regionLockShowsDialogThatClosesTheLauncher() {
        backend.answer("system/index", """{"code":1403,"msg":"region"}""")
        val launcher = launch()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(shadowOf(dialog).isCancelable)
        assertNull(shadowOf(launcher).peekNextStartedActivity())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { launcher.isFinishing }
    }
}
