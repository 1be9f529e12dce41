/*
 * Sets up the app process. MultiDex is installed in attachBaseContext, which runs before onCreate.
 * onCreate then records the instance, initialises the utility library and its logging, and
 * configures the IvanVpn client in the main process only. isDebug and isMainProcess are each
 * computed once, on their first read.
 */
package com.torrevo.tv.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.proxy.ivan.IvanVpn
import com.torrevo.tv.BuildConfig

open class BaseApplication : Application() {

    companion object {
        /**
         * This is set in onCreate, so getInstance returns null until then.
         */
        private var instance: BaseApplication? = null

        private fun setInstance(application: BaseApplication) {
            instance = application
        }

        fun getInstance(): BaseApplication? {
            return instance
        }
    }

    /**
     * A null field means the value is not computed yet. The first read stores
     * AppUtils.isAppDebug(), and later reads return the stored value.
     */
    private var isDebug: Boolean? = null
        get() {
            if (null == field) {
                field = AppUtils.isAppDebug()
            }
            return field
        }

    /**
     * Callers can read this but not set it, and it is cached in the same lazy way.
     */
    var isMainProcess: Boolean? = null
        private set
        get() {
            if (null == field) {
                field = ProcessUtils.isMainProcess()
            }
            return field
        }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Utils.init must come before initLog and initIvan, because the utility calls in both rely
        // on the application context it stores.
        setInstance(this)
        Utils.init(this)
        initLog()
        initCrash()
        initIvan()
    }

    private fun initIvan() {
        // Other processes skip this check through ProcessUtils directly; the cached isMainProcess
        // is not used.
        if (ProcessUtils.isMainProcess()) {
            // init runs before the setters, which exclude this app's own package, fix the oem and
            // device type, and tie logging to the DEBUG flag.
            IvanVpn.getInstance().init(this)
            /**
             * 白名单，给本应用使用的
             */
            IvanVpn.getInstance().setDisAllowedPackages(AppUtils.getAppPackageName())
            /**
             * oem 名称
             */
            IvanVpn.getInstance().setOem("default")
            /**
             *device type
             */
            IvanVpn.getInstance().setDeviceType("android")
            /**
             * 是否打印log
             */
            IvanVpn.getInstance().setLogEnable(BuildConfig.DEBUG)
            IvanVpn.getInstance().setDeviceSn(DeviceUtils.getAndroidID())
        }
    }

    private fun initLog() {
        // Console logging follows isDebug, file logging is off, and ArrayList arguments get a
        // fixed prefix.
        val config = LogUtils.getConfig()
            .setLogSwitch(isDebug!!)
            .setConsoleSwitch(isDebug!!)
            .setGlobalTag(null)
            .setLogHeadSwitch(true)
            .setLog2FileSwitch(false)
            .setDir("")
            .setFilePrefix("")
            .setFileExtension(".log")
            .setBorderSwitch(true)
            .setSingleTagSwitch(true)
            .setConsoleFilter(LogUtils.V)
            .setFileFilter(LogUtils.V)
            .setStackDeep(1)
            .setStackOffset(0)
            .setSaveDays(3)
            .addFormatter(object : LogUtils.IFormatter<ArrayList<*>>() {
                override fun format(arrayList: ArrayList<*>): String {
                    return "LogUtils Formatter ArrayList { $arrayList }"
                }
            })
            .setFileWriter(null)
        LogUtils.i(config.toString())
    }

    private fun initCrash() {
    }
}
