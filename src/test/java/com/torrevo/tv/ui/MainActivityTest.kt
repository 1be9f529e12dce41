package com.torrevo.tv.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.torrevo.tv.BACKEND
import com.torrevo.tv.LINES
import com.torrevo.tv.R
import com.torrevo.tv.TestBackend
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.bus.BusCode.LINE_CHANGED
import com.torrevo.tv.bus.LiveDataBus
import com.torrevo.tv.captureOut
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.mgr.LineMgr
import com.torrevo.tv.mgr.UserMgr
import com.torrevo.tv.mgr.VpnMode
import com.torrevo.tv.network.gsonutils.MGson
import com.torrevo.tv.ok
import com.torrevo.tv.waitFor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = TestBackend()
    private val lines = MGson.newGson().fromJson(LINES, Array<CountryServerBean>::class.java)

    @Before
    fun setUp() {
        LineMgr.instance.currentCountryServer = lines[1]
        LineMgr.instance.currentServer = lines[1].servers[0]
        ConnectMgr.instance.currentMode = VpnMode.V2RAY
        ConnectMgr.instance.isConnected = false
    }

    @After
    fun tearDown() = backend.stop()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Line and mode shown, user info fetched and saved, the line follows LINE_CHANGED. */
    @Test
    fun showsLineModeAndUserAndFollowsLineChanges() {
        UserMgr.instance.username = ""
        val main = main()
        waitFor { UserMgr.instance.username == "u1" }
        val saved = CacheDiskStaticUtils.getSerializable("UserMgr") as UserMgr
        assertEquals("u1" to "cHc=", saved.username to saved.rd)
        assertEquals("Line: Singapore", main.viewBinding.tvLine.text.toString())
        assertEquals("Mode: V2RAY", main.viewBinding.tvMode.text.toString())
        LiveDataBus.get().with(LINE_CHANGED).postValue(lines[0])
        waitFor { main.viewBinding.tvLine.text.toString() == "Line: Japan" }
    }

    /** The mode-to-port and mode-to-arguments choice: the tile starts, then stops. */
    @Test
    fun connectTileStartsProxyForEachModeThenStops() {
        UserMgr.instance.username = "u1"
        UserMgr.instance.rd = "cHc="
        val main = main()
        val binding = main.viewBinding
        for ((mode, args) in listOf(
            VpnMode.V2RAY to "V2RAY_MODE sg1.example:443 u-sg1 default-u1 pw",
            VpnMode.IVAN_UDP to "VPN_NORMAL_MODE sg1.example:3101 u1 pw",
            VpnMode.IVAN_WSS to "VPN_NORMAL_MODE sg1.example:3103 u1 pw"
        )) {
            ConnectMgr.instance.currentMode = mode
            val started = captureOut { binding.flConnect.performClick(); waitFor { true } }
            assertTrue(started, started.contains("IvanVpn startProxy $args"))
            assertEquals("Connected", binding.tvConnect.text.toString())
            assertEquals(R.drawable.main_connect2, shadowOf(binding.ivConnected.drawable).createdFromResId)
            assertTrue(captureOut { binding.flConnect.performClick(); waitFor { true } }.contains("stopProxy"))
            assertEquals("Connect", binding.tvConnect.text.toString())
            assertEquals(R.drawable.main_connect1, shadowOf(binding.ivConnected.drawable).createdFromResId)
        }
    }

    /** The kefu icon opens customer service; back goes home and the app stays. */
    @Test
    fun kefuOpensServiceAndBackGoesHome() {
        val main = main()
        main.viewBinding.ivKefu.performClick()
        val kefu = shadowOf(main).nextStartedActivity
        assertEquals(KefuActivity::class.java.name, kefu.component!!.className)
        Robolectric.buildActivity(KefuActivity::class.java, kefu).setup()

        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    /** A newer forced version shows the dialog, downloads with progress and installs. */
    @Test
    fun forcedUpdateDownloadsWithProgressAndInstalls() {
        backend.answer("system/updateInfo", ok("""{"content":"Fixes","version":2,"version_show":"1.1.0","force":true,"url":"$BACKEND/app.apk"}"""))
        backend.answers["app.apk"] = MockResponse().setBody(Buffer().write(ByteArray(64 * 1024)))
            .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
        main()
        waitFor { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("Fixes", dialog.viewBinding.tvContent.text.toString())
        assertEquals("1.1.0", dialog.viewBinding.tvVersion.text.toString())
        assertEquals(View.GONE, dialog.viewBinding.tvCancel.visibility)

        // A download that breaks off brings a message and the buttons back, to try again.
        dialog.viewBinding.tvUpdate.performClick()
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text.toString() == "Download failed" }
        assertEquals(View.VISIBLE, dialog.viewBinding.llBtn.visibility)
        backend.answers["app.apk"] = MockResponse().setBody(Buffer().write(ByteArray(64 * 1024)))
        dialog.viewBinding.tvUpdate.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
        waitFor { dialog.viewBinding.tvProgress.text.toString() == "100%" }
        assertEquals(View.VISIBLE, dialog.viewBinding.llProgress.visibility)
        assertEquals(View.GONE, dialog.viewBinding.llBtn.visibility)
        assertTrue(dialog.isShowing)
    }
}
