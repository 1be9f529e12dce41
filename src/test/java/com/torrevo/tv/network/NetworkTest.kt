package com.torrevo.tv.network

import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.reflect.TypeToken
import com.torrevo.tv.TestBackend
import com.torrevo.tv.api.AccountServiceApi
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.bean.IndexBean
import com.torrevo.tv.bean.UserInfoBean
import com.torrevo.tv.mgr.UserMgr
import com.torrevo.tv.network.basebean.BaseBean
import com.torrevo.tv.network.gsonutils.MGson
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun call(): Pair<ApiResult<BaseBean<UserInfoBean>>, RecordedRequest> {
        val result = runBlocking { AccountServiceApi.retrofitService.getInfo() }
        return result to backend.requests.last()
    }

    /** The sign: "_" headers sorted, empty ones left out, URL-encoded, joined, key appended, MD5. */
    private fun expectedSign(request: RecordedRequest): String {
        val pairs = request.headers.names().filter { it.startsWith("_") && it != "_sign" }.sorted()
            .map { it to request.getHeader(it)!! }.filter { it.second.isNotEmpty() }
        val joined = pairs.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
        return EncryptUtils.encryptMD5ToString(joined + "YOUR_SIGN_KEY").lowercase()
    }

    @Test
    fun requestsCarrySignedCommonHeadersWithSessionOnlyWhenLoggedIn() {
        UserMgr.instance.isLogin = false
        val (result, anonymous) = call()
        assertTrue(result is ApiResult.Success)
        assertNull(anonymous.getHeader("_session"))
        assertEquals("torrevo", anonymous.getHeader("_prj_name"))
        assertEquals(expectedSign(anonymous), anonymous.getHeader("_sign"))

        UserMgr.instance.isLogin = true
        UserMgr.instance.session = ""
        val empty = call().second
        assertEquals("", empty.getHeader("_session"))
        assertEquals(expectedSign(empty), empty.getHeader("_sign"))

        UserMgr.instance.session = "s 1/+"
        val session = call().second
        assertEquals(expectedSign(session), session.getHeader("_sign"))
        assertFalse(session.getHeader("_sign") == empty.getHeader("_sign"))
        UserMgr.instance.isLogin = false
    }

    @Test
    fun businessCodeHttpErrorAndUnreachableServerBecomeFailures() {
        backend.answer("account/get_info", """{"code":1007,"msg":"unknown session"}""")
        assertEquals(ApiResult.Failure(1007, "unknown session"), call().first)
        backend.answers["account/get_info"] = MockResponse().setResponseCode(500)
        assertEquals(500, (call().first as ApiResult.Failure).errorCode)
        // A body that is no JSON object is passed on: MGson reads no bean from it.
        backend.answer("account/get_info", "[]")
        assertEquals(ApiResult.Failure(200, "OK"), call().first)
        backend.stop()
        val result = runBlocking { AccountServiceApi.retrofitService.getInfo() }
        assertEquals(-1, (result as ApiResult.Failure).errorCode)
    }

    @Test
    fun mgsonReadsLooseBodies() {
        val gson = MGson.newGson()
        val info = gson.fromJson<BaseBean<UserInfoBean>>(
            """{"code":"0","msg":null,"data":{"username":null,"id":"12","is_visitor":"","rd":5}}""",
            object : TypeToken<BaseBean<UserInfoBean>>() {}.type
        )
        assertEquals(0, info.code)
        assertEquals("", info.msg)
        assertEquals(UserInfoBean("", 12, 0, "5", "", ""), info.data.copy(email = "", sn = ""))
        val index = gson.fromJson("""{"award":"","srv_ports":[],"default_mode":"v2ray"}""", IndexBean::class.java)
        assertNull(index.award)
        assertNull(index.srvPorts)
        val lines = gson.fromJson<BaseBean<ArrayList<CountryServerBean>>>(
            """{"code":0,"msg":"","data":""}""",
            object : TypeToken<BaseBean<ArrayList<CountryServerBean>>>() {}.type
        )
        assertTrue(lines.data.isEmpty())
    }
}
