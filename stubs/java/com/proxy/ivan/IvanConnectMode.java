// Stand-in for the VPN SDK's connect modes (see IvanVpn).
package com.proxy.ivan;

public enum IvanConnectMode {
  VPN_NORMAL_MODE,
  V2RAY_MODE
}
