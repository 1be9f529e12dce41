// Stand-in for the VPN SDK: it opens no tunnel. startProxy prints what it was given and reports
// state 1 (connecting) then 2 (connected) to the listener; stopProxy reports 3 then 0.
package com.proxy.ivan;

import android.content.Context;

public final class IvanVpn {
  public interface ProxyListener {
    void onProxyState(int state, String error);
  }

  private static final IvanVpn INSTANCE = new IvanVpn();
  private ProxyListener listener;
  private IvanConnectMode mode = IvanConnectMode.VPN_NORMAL_MODE;

  public static IvanVpn getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {}

  public void setDisAllowedPackages(String packages) {}

  public void setOem(String oem) {}

  public void setDeviceType(String type) {}

  public void setLogEnable(boolean enable) {}

  public void setDeviceSn(String sn) {}

  public void setProxyListener(ProxyListener listener) {
    this.listener = listener;
  }

  public void setConnectMode(IvanConnectMode mode) {
    this.mode = mode;
  }

  public void startProxy(String address, String user, String password) {
    System.out.println("IvanVpn startProxy " + mode + " " + address + " " + user + " " + password);
    report(1, 2);
  }

  public void startProxy(String address, String uuid, String name, String password) {
    System.out.println("IvanVpn startProxy " + mode + " " + address + " " + uuid + " " + name + " " + password);
    report(1, 2);
  }

  public void stopProxy() {
    System.out.println("IvanVpn stopProxy");
    report(3, 0);
  }

  private void report(int first, int then) {
    if (listener != null) {
      listener.onProxyState(first, "");
      listener.onProxyState(then, "");
    }
  }
}
