/*
 * Drives the server-list screen under Robolectric against a TestBackend and checks which countries
 * it shows and what it saves. Before each test, setUp seeds the shared LineMgr singleton, so every
 * test starts from the same lines, common list and current server. shownNames forces a layout pass
 * so it can read the country names from the list's rows. To check what a pick or a refresh stored,
 * the saved LineMgr is read back from CacheDiskStaticUtils under the key "LineMgr".
 */
package com.torrevo.tv.ui

import android.view.View
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.smile.base.ui.dialog.LoadingDialog
import com.torrevo.tv.LINES
import com.torrevo.tv.TestBackend
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.mgr.LineMgr
import com.torrevo.tv.network.gsonutils.MGson
import com.torrevo.tv.ok
import com.torrevo.tv.waitFor
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServersActivityTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        val lines = MGson.newGson().fromJson(LINES, Array<CountryServerBean>::class.java)
        // Singapore's second server gets the lower ping (20 against 40), so picking that country
        // should choose servers[1], which the first test expects to have id 3.
        lines[1].servers[0].ping = 40
        lines[1].servers[1].ping = 20
        LineMgr.instance.linesData = arrayListOf(*lines)
        // Only Japan starts in the common list, which is why the common tab first shows just
        // "Japan".
        LineMgr.instance.commonLinesData = arrayListOf(lines[0])
        LineMgr.instance.currentCountryServer = lines[0]
        LineMgr.instance.currentServer = lines[0].servers[0]
    }

    @After
    fun tearDown() = backend.stop()

    private fun servers() = Robolectric.buildActivity(ServersActivity::class.java).setup().get()

    private fun shownNames(activity: ServersActivity): List<String> {
        val list = activity.viewBinding.listLine
        // RecyclerView binds rows only after a measure and layout pass. A 1000 by 1000 pixel area
        // must fit every row, or findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(com.torrevo.tv.R.id.tv_line_country_name)).text.toString() }
    }

    /** The tabs switch common/all; a country gives its fastest server, first in common, saved. */
    @Test
    fun tabsSwitchSourcesAndPickTakesFastestServerOfCountry() {
        val activity = servers()
        waitFor { true }
        assertEquals(listOf("Japan"), shownNames(activity))
        // Customer service opens from this screen too.
        activity.viewBinding.ivKefu.performClick()
        // Robolectric records each intent the activity starts instead of opening a screen, so the
        // launch is checked by the component's class name.
        assertEquals(KefuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.viewBinding.tvLineAll.performClick()
        waitFor { true }
        assertEquals(listOf("Japan", "Singapore"), shownNames(activity))

        activity.viewBinding.listLine.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        val saved = CacheDiskStaticUtils.getSerializable("LineMgr") as LineMgr
        assertEquals(3, saved.currentServer!!.id)
        // The picked country goes to the front of the common list with Japan after it, and the
        // common tab below shows the same order.
        assertEquals(listOf("SG", "JP"), saved.commonLinesData.map { it.code })

        activity.viewBinding.tvLineCommon.performClick()
        waitFor { true }
        assertEquals(listOf("Singapore", "Japan"), shownNames(activity))
    }

    /** Refresh shows loading, fetches, pings, saves and shows the list; loading hides on failure too. */
    @Test
    fun refreshShowsLoadingThenNewListAndHidesLoadingOnFailure() {
        // The list is emptied so that the names shown after the refresh can only come from the
        // fetched list, which the saved state below counts at 3 servers in all.
        LineMgr.instance.linesData = arrayListOf()
        val activity = servers()
        activity.viewBinding.ivRefresh.performClick()
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(loading.isShowing)
        waitFor { !loading.isShowing }
        assertEquals(listOf("Japan", "Singapore"), shownNames(activity))
        assertEquals(3, (CacheDiskStaticUtils.getSerializable("LineMgr") as LineMgr).linesData.sumOf { it.servers.size })

        // This makes the list request fail with a 500 status; the loading dialog must still close.
        backend.answers["server/get_all_v2"] = MockResponse().setResponseCode(500)
        activity.viewBinding.ivRefresh.performClick()
        // The same dialog instance shows again, so the reference taken from the first refresh
        // stays usable for the later waits.
        assertTrue(loading.isShowing)
        waitFor { !loading.isShowing }
        assertFalse(loading.isShowing)

        // A list without servers: loading hides too, and picking its country keeps the current line.
        backend.answer("server/get_all_v2", ok("""[{"code":"XX","name_en":"None","img":"","servers":[]}]"""))
        activity.viewBinding.ivRefresh.performClick()
        waitFor { !loading.isShowing }
        assertEquals(listOf("None"), shownNames(activity))
        activity.viewBinding.listLine.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Id 1 is the Japan server set in setUp, so picking a country with no servers leaves the
        // current server unchanged.
        assertEquals(1, LineMgr.instance.currentServer!!.id)
    }
}
