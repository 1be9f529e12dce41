/*
 * Runs the startup sequence as a chain of coroutines. Base URLs are resolved first, then the index
 * config is fetched, then the device logs in, then the server line list loads. Each step starts
 * the next one only on success. Every step posts its raw result, failures included, to its own
 * LiveData for observers. Fetched data is written into the shared singletons AppMgr, ConnectMgr,
 * UserMgr and LineMgr and saved along the way. fetchInit is the only public entry point.
 */
package com.torrevo.tv.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.proxy.through.ThroughMgr
import com.smile.base.ui.BaseViewModel
import com.torrevo.tv.BuildConfig
import com.torrevo.tv.api.AccountServiceApi
import com.torrevo.tv.api.LineServiceApi
import com.torrevo.tv.api.SystemServiceApi
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.bean.IndexBean
import com.torrevo.tv.bean.LoginBean
import com.torrevo.tv.mgr.AppMgr
import com.torrevo.tv.mgr.BaseUrlMgr
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.mgr.LineMgr
import com.torrevo.tv.mgr.UserMgr
import com.torrevo.tv.mgr.VpnMode
import com.torrevo.tv.network.ApiConfig
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.network.getData
import com.torrevo.tv.network.basebean.BaseBean
import kotlinx.coroutines.launch

class LauncherViewModel : BaseViewModel() {
    var initData = MutableLiveData<ApiResult<BaseBean<IndexBean>>>()
    var loginData = MutableLiveData<ApiResult<BaseBean<LoginBean>>>()
    var lineData = MutableLiveData<ApiResult<BaseBean<ArrayList<CountryServerBean>>>>()
    fun fetchInit() {
        BaseUrlMgr.getInstance().fetchAllBaseUrl {
            // Set inside the callback, before init() sends any request. Debug builds then
            // overwrite it with a fixed backend host.
            ApiConfig.BASE_URL = BaseUrlMgr.getInstance().baseUrl
            if (BuildConfig.DEBUG) {
                ApiConfig.BASE_URL = "http://api.backend.example"
            }

            init()
        }
    }

    private fun init() {
        viewModelScope.launch {
            val systemService = SystemServiceApi.retrofitService
            val api = systemService.index()
            if (api is ApiResult.Success) {
                val appMgr = AppMgr.instance
                appMgr.indexBean = api.getData()
                // The relay starts only when p2pSwitch equals "1". Any other value, null included,
                // leaves it off.
                if (api.getData().p2pSwitch == "1") {
                    ThroughMgr.run(Utils.getApp())
                }
                // The server's default mode is applied only on first launch. For example,
                // "ivan2-wss" maps to IVAN_WSS, and an unknown or missing value maps to V2RAY.
                if (appMgr.isFirstIn) {
                    val connectMgr = ConnectMgr.instance
                    val currentMode =
                        when (api.getData().defaultMode) {
                            "ivan2-udp" -> {
                                VpnMode.IVAN_UDP
                            }

                            "ivan2-wss" -> {
                                VpnMode.IVAN_WSS
                            }

                            else -> {
                                VpnMode.V2RAY
                            }
                        }
                    connectMgr.currentMode = currentMode
                    connectMgr.save()
                    // The flag is cleared before appMgr.save() so the change is persisted.
                    appMgr.isFirstIn = false
                }
                appMgr.save()
                devicesLogin()
            } else if (api is ApiResult.Failure) {

            }
            // Posted for both outcomes. Because devicesLogin only launches a new coroutine, this
            // value is posted before the login request finishes.
            initData.postValue(api)
        }
    }

    private fun devicesLogin() {
        viewModelScope.launch {
            val accountService = AccountServiceApi.retrofitService
            val api = accountService.deviceLogin()
            if (api is ApiResult.Success) {
                val userMgr = UserMgr.instance
                // The session and login flag are saved before fetchLine starts.
                userMgr.session = api.getData().session
                userMgr.isLogin = true
                userMgr.save()
                fetchLine()
            } else if (api is ApiResult.Failure) {

            }
            loginData.postValue(api)
        }
    }

    private fun fetchLine() {
        viewModelScope.launch {
            val lineService = LineServiceApi.retrofitService
            val api = lineService.fetchLine()
            if (api is ApiResult.Success) {
                LineMgr.instance.linesData = api.getData()
                LineMgr.instance.pingIps()
            } else if (api is ApiResult.Failure) {

            }
            // Failure results are posted unchanged, so observers handle them.
            lineData.postValue(api)
        }
    }

}
