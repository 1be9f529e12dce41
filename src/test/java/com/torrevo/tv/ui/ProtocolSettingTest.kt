package com.torrevo.tv.ui

import android.view.View
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.torrevo.tv.INDEX
import com.torrevo.tv.TestBackend
import com.torrevo.tv.api.AccountServiceApi
import com.torrevo.tv.bean.IndexBean
import com.torrevo.tv.mgr.AppMgr
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.mgr.VpnMode
import com.torrevo.tv.network.gsonutils.MGson
import com.torrevo.tv.waitFor
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProtocolSettingTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** The current mode has focus, the index's default mode is badged, a pick is saved. */
    @Test
    fun protocolFocusesCurrentBadgesRecommendedAndSavesPick() {
        AppMgr.instance.indexBean = MGson.newGson().fromJson(INDEX, IndexBean::class.java)
        ConnectMgr.instance.currentMode = VpnMode.V2RAY
        // A TV is moved by D-pad, not in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(ProtocolActivity::class.java).setup().get()
        // Robolectric runs the first posted mode before the window is attached; on the TV it comes
        // after, as this second one does.
        activity.viewModel.initConnectMode()
        waitFor { true }
        val binding = activity.viewBinding
        assertTrue(binding.llV2ray.isFocused)
        assertEquals(View.VISIBLE, binding.ivRecommendWss.visibility)
        assertEquals(View.GONE, binding.ivRecommendUdp.visibility)

        binding.llIvanUdp.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(VpnMode.IVAN_UDP, (CacheDiskStaticUtils.getSerializable("ConnectMgr") as ConnectMgr).currentMode)
    }

    /** The language-to-header mapping: each language's locale, then its _language header. */
    @Test
    fun settingShowsVersionAndEachLanguageSetsTheRequestHeader() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("Version:1.0.0", activity.viewBinding.tvVersion.text.toString())
        val binding = activity.viewBinding
        for ((choice, header) in listOf(
            binding.tvGerman to "_de", binding.tvRussian to "_ru", binding.tvIndonesian to "_id",
            binding.tvChinese to "_zh_hk", binding.tvEnglish to "_en"
        )) {
            choice.performClick()
            waitFor { true }
            runBlocking { AccountServiceApi.retrofitService.getInfo() }
            assertEquals(header, backend.requests.last().getHeader("_language"))
        }
    }
}
