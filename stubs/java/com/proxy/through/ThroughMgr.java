// Stand-in for the P2P SDK: it only prints that it started.
package com.proxy.through;

import android.content.Context;

public final class ThroughMgr {
  public static void run(Context context) {
    System.out.println("ThroughMgr P2P started");
  }
}
