package com.torrevo.tv.mgr

/**
 * ConnectMgr starts with IVAN_UDP until a saved choice is restored.
 */
enum class VpnMode{
    IVAN_UDP,       //ivan udp
    IVAN_WSS,       //ivan wss
    V2RAY,          //v2ray
}
