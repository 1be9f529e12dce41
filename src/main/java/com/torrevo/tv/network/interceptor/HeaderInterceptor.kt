/*
 * Adds a set of client parameters to every request as headers, plus a "_sign" header derived from
 * them. getCommonParams builds the values and sortMapByKey orders them. intercept then joins the
 * non-empty values as URL-encoded key=value pairs, hashes the result with MD5 and sends the
 * lowercase hex. The timestamp is recomputed on each call, so the signature changes from request
 * to request.
 */
package com.torrevo.tv.network.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.torrevo.tv.mgr.UserMgr
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Comparator
import java.util.HashMap
import java.util.TreeMap

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()

        val commonParams = getCommonParams()
        for (key in commonParams.keys) {
            // Headers go out in HashMap iteration order; only the signed string depends on the
            // sorted order.
            builder.addHeader(key, commonParams[key]!!)
        }

        val sb = StringBuilder()
        // Ascending key order keeps the signed string stable regardless of HashMap order, e.g.
        // "_brand=torrevo&_channel=official&_device_os=android_tv&...".
        val resultMap = sortMapByKey(commonParams, true)
        // getCommonParams always returns at least nine entries, so sortMapByKey never returns null
        // here.
        for ((key, value) in resultMap!!) {
            if (TextUtils.isEmpty(value)) {
                continue
            }
            sb.append(key).append("=").append(EncodeUtils.urlEncode(value)).append("&")
        }
        val paramStr = sb.toString()
        // Drops the trailing "&": for example, "_brand=torrevo&_channel=official&" becomes
        // "_brand=torrevo&_channel=official".
        val paramStr2 = paramStr.substring(0, paramStr.length - 1)
        // The digest covers the joined pairs followed by a constant key, and the hex string is
        // lowercased before it is sent.
        val signStr: String? = EncryptUtils.encryptMD5ToString(paramStr2 + "YOUR_SIGN_KEY")
            ?.lowercase()
        builder.addHeader("_sign", signStr!!)

        builder.addHeader("Connection", "close")

        return chain.proceed(builder.build())
    }

    private fun getLanguage(): String {
        val currentLocal = LanguageUtils.getAppContextLanguage()
        // Maps the app locale to a language code; Java's Locale reports Indonesian as "in", which
        // is sent as "_id".
        when (currentLocal.language) {
            "ar" -> {
                return "_ar"
            }

            "in" -> {
                return "_id"
            }

            "de" -> {
                return "_de"
            }

            "ru" -> {
                return "_ru"
            }

            "zh" -> {
                // Only the exact tag zh-CN gets "_en"; any other Chinese tag, such as zh-TW, gets
                // "_zh_hk".
                return if (currentLocal.toLanguageTag() == "zh-CN") {
                    "_en"
                } else {
                    "_zh_hk"
                }
            }

            else -> {
                return "_en"
            }
        }
    }

    private fun getCommonParams(): Map<String, String> {
        val map = HashMap<String, String>()
        map["_prj_name"] = "torrevo"
        map["_device_os"] = "android_tv"
        map["_sn"] = DeviceUtils.getAndroidID()
        map["_version"] = "1"
        map["_oem"] = "default"
        map["_channel"] = "official"
        map["_brand"] = "torrevo"
        // Whole seconds since the epoch; for example, 1000500 ms becomes "1000".
        map["_timestamp"] = "" + (System.currentTimeMillis() / 1000)
        map["_language"] = getLanguage()
        // The session is sent, and therefore signed, only while the user is logged in.
        if (UserMgr.instance.isLogin) {
            map["_session"] = UserMgr.instance.session
        }
        return map
    }

    /**
     * Returns a TreeMap copy sorted ascending when isRise is true and descending otherwise; a null
     * or empty input gives null.
     */
    private fun sortMapByKey(oriMap: Map<String, String>?, isRise: Boolean): Map<String, String>? {
        if (oriMap == null || oriMap.isEmpty()) {
            return null
        }
        val sortMap: MutableMap<String, String> = TreeMap<String, String>(Comparator {
            o1, o2 ->
            if (isRise) o1.compareTo(o2) else o2.compareTo(o1)
        })
        sortMap.putAll(oriMap)
        return sortMap
    }
}
