package com.torrevo.tv

import android.os.Looper
import com.torrevo.tv.network.ApiConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

const val BACKEND = "http://api.backend.example"

fun ok(data: String) = """{"code":0,"msg":"","data":$data}"""

const val INDEX = """{"default_mode":"ivan2-wss","p2p_switch":"1","srv_ports":{"tcp":"3101"}}"""
const val LINES = """[{"code":"JP","name_en":"Japan","img":"","servers":[{"id":1,"ip":"","domain":"jp1.example","uuid":"u-jp1"}]},
 {"code":"SG","name_en":"Singapore","img":"","servers":[{"id":2,"ip":"127.0.0.1","domain":"sg1.example","uuid":"u-sg1"},
 {"id":3,"ip":"127.0.0.2","domain":"sg2.example","uuid":"u-sg2"}]}]"""
val INFO = """{"username":"u1","rd":"${Base64.getEncoder().encodeToString("pw".toByteArray())}","id":7,"is_visitor":1}"""

/**
 * The backend for the tests: a local server reached as the app's HTTP proxy, as the start does
 * with stubs/backend.py. Answers by path; requests are kept.
 */
class TestBackend : Dispatcher() {
    val answers = HashMap<String, MockResponse>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer()

    init {
        answer("system/index", ok(INDEX))
        answer("account/visitor_login", ok("""{"session":"sess-1"}"""))
        answer("server/get_all_v2", ok(LINES))
        answer("account/get_info", ok(INFO))
        answer("system/updateInfo", """{"code":1,"msg":"no update"}""")
        server.dispatcher = this
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
        ApiConfig.BASE_URL = BACKEND
    }

    fun answer(path: String, body: String) {
        answers[path] = MockResponse().setBody(body)
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        requests.add(request)
        val path = request.requestLine.split(" ")[1].substringAfter("://").substringAfter('/')
        return answers[path] ?: MockResponse().setResponseCode(404)
    }
}

/** Runs the main looper until the condition holds, as the device keeps it running. */
fun waitFor(seconds: Int = 15, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun captureOut(block: () -> Unit): String {
    val old = System.out
    val bytes = ByteArrayOutputStream()
    System.setOut(PrintStream(bytes, true))
    try {
        block()
    } finally {
        System.setOut(old)
    }
    return bytes.toString()
}
