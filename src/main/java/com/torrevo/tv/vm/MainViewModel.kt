/*
 * Backs the main screen: it loads account data and update info over the network, mirrors the
 * stored line and protocol into LiveData, and starts or stops the IvanVpn proxy. proxyCallBack
 * registers the listener that keeps ConnectMgr.instance.isConnected and the button text in step
 * with the proxy state. connectClick reads that flag to choose between starting and stopping, so
 * the listener should be registered before the first click. All LiveData is set with postValue, so
 * observers are updated on the main thread whichever thread the call or callback runs on.
 */
package com.torrevo.tv.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.proxy.ivan.IvanConnectMode
import com.proxy.ivan.IvanVpn
import com.smile.base.ui.BaseViewModel
import com.torrevo.tv.R
import com.torrevo.tv.api.AccountServiceApi
import com.torrevo.tv.api.SystemServiceApi
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.bean.UpdateInfoBean
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.mgr.LineMgr
import com.torrevo.tv.mgr.UserMgr
import com.torrevo.tv.mgr.VpnMode
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.network.getData
import com.torrevo.tv.utils.ZMCommUtil
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * Filled by fetchCurrentServer from LineMgr; stays unset while no country server has been
     * chosen.
     */
    var mCurrentServer = MutableLiveData<CountryServerBean>()
    /**
     * Holds the mode as a plain string, one of IVAN_UDP, IVAN_WSS or V2RAY.
     */
    var mCurrentConnectMode = MutableLiveData<String>()
    var mConnectBtnTxt = MutableLiveData<String>()
    /**
     * The raw state integer from the proxy listener, posted before any mapping to button text.
     */
    var mCurrentConnectStatus = MutableLiveData<Int>()

    var mUpdateInfo = MutableLiveData<UpdateInfoBean>()

    /** 获取用户信息 */
    fun fetchUserInfo() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled with the ViewModel; a Failure
            // result is dropped, and the stored username and rd keep their old values.
            when (val result = AccountServiceApi.retrofitService.getInfo()) {
                is ApiResult.Success -> {
                    val userInfo = result.getData()
                    UserMgr.instance.apply {
                        username = userInfo.username
                        rd = userInfo.rd
                        // save runs after both fields are set, so the persisted copy holds them
                        // together.
                        save()
                    }
                }
                is ApiResult.Failure -> {
                }
            }
        }
    }

    fun fetchCurrentServer() {
        val currentCountryServer = LineMgr.instance.currentCountryServer
        if (currentCountryServer != null) {
            mCurrentServer.postValue(currentCountryServer)
        }
        // The when covers all three VpnMode values, so every call posts exactly one mode string.
        when (ConnectMgr.instance.currentMode) {
            VpnMode.IVAN_UDP -> {
                mCurrentConnectMode.postValue("IVAN_UDP")
            }
            VpnMode.IVAN_WSS -> {
                mCurrentConnectMode.postValue("IVAN_WSS")
            }
            VpnMode.V2RAY -> {
                mCurrentConnectMode.postValue("V2RAY")
            }
        }
    }

    fun proxyCallBack() {
        IvanVpn.getInstance().setProxyListener { state, error ->
            mCurrentConnectStatus.postValue(state)
            // Each callback first clears the flag and only state 2 sets it back, so after any
            // other state the next connectClick starts rather than stops.
            ConnectMgr.instance.isConnected = false
            when (state) {
                // States 0 and 4 show the same start text; states outside 0 to 4 leave the button
                // text unchanged.
                0 -> {
                    mConnectBtnTxt.postValue(StringUtils.getString(R.string.main_line_start_connected))
                }
                1 -> {
                    mConnectBtnTxt.postValue(StringUtils.getString(R.string.main_line_connecting))
                }
                2 -> {
                    ConnectMgr.instance.isConnected = true
                    mConnectBtnTxt.postValue(StringUtils.getString(R.string.main_line_connected))
                }
                3 -> {
                    mConnectBtnTxt.postValue(StringUtils.getString(R.string.main_line_disconnecting))
                }
                4 -> {
                    mConnectBtnTxt.postValue(StringUtils.getString(R.string.main_line_start_connected))
                }
            }
        }
    }

    /** 连接或断开 */
    fun connectClick() {
        // Decides from the flag kept by the proxy listener, not by querying IvanVpn.
        if (!ConnectMgr.instance.isConnected) {
            startProxy()
        } else {
            stopProxy()
        }
    }

    /** 停止 */
    private fun stopProxy() {
        // An exception from stopProxy is only logged; the flag and the button are left for the
        // listener to update.
        try {
            IvanVpn.getInstance().stopProxy()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun startProxy() {
        val username = UserMgr.instance.username
        // rd passes through ZMCommUtil.mdDecryptIcon before use; the stored value in UserMgr is
        // not changed.
        val rd = ZMCommUtil.mdDecryptIcon(UserMgr.instance.rd)
        var domain: String = ""
        var uuid: String = ""
        // Each branch copies domain and uuid from LineMgr's current server and yields a fixed port
        // for its mode; with no current server both strings keep their initial values.
        val port = when (ConnectMgr.instance.currentMode) {
            VpnMode.IVAN_UDP -> {
                val currentServer = LineMgr.instance.currentServer
                if (currentServer != null) {
                    domain = currentServer.domain
                    uuid = currentServer.uuid
                }
                3101
            }
            VpnMode.IVAN_WSS -> {
                val currentServer = LineMgr.instance.currentServer
                if (currentServer != null) {
                    domain = currentServer.domain
                    uuid = currentServer.uuid
                }
                3103
            }
            VpnMode.V2RAY -> {
                val currentServer = LineMgr.instance.currentServer
                if (currentServer != null) {
                    domain = currentServer.domain
                    uuid = currentServer.uuid
                }
                443
            }
        }
        // The address is "domain:port", so host h in IVAN_WSS mode gives "h:3103". V2RAY passes
        // uuid and "default-" plus the username, while the other modes pass the username directly;
        // setConnectMode is always called before startProxy.
        if (ConnectMgr.instance.currentMode == VpnMode.V2RAY) {
            IvanVpn.getInstance().setConnectMode(IvanConnectMode.V2RAY_MODE)
            IvanVpn.getInstance().startProxy("${domain}:${port}", uuid, "default-${username}", rd)
        } else {
            IvanVpn.getInstance().setConnectMode(IvanConnectMode.VPN_NORMAL_MODE)
            IvanVpn.getInstance().startProxy("${domain}:${port}", username, rd)
        }
    }

    fun checkVersion() {
        viewModelScope.launch {
            // Only a Success posts to mUpdateInfo; on Failure observers see no change.
            when (val result = SystemServiceApi.retrofitService.updateInfo()) {
                is ApiResult.Success -> {
                    mUpdateInfo.postValue(result.getData())
                }
                is ApiResult.Failure -> {
                }
            }
        }
    }
}
