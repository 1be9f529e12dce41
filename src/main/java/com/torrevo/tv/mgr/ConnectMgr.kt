/*
 * Holds the VPN mode and connected flag in one instance, loaded from the "ConnectMgr" cache entry
 * or created new; changes persist only through save.
 */
package com.torrevo.tv.mgr

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.torrevo.tv.base.BaseMgr

class ConnectMgr : BaseMgr {

    //当前VPN协议类型
    var currentMode = VpnMode.IVAN_UDP

    //是否已连接
    var isConnected = false


    companion object {
        val instance: ConnectMgr =
            (CacheDoubleStaticUtils.getSerializable("ConnectMgr") ?: ConnectMgr()) as ConnectMgr
    }

    override fun save() {
        CacheDoubleStaticUtils.put("ConnectMgr", this)
    }
}
