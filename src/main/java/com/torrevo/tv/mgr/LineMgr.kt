/*
 * Keeps the country server list, a recently used list and the selected country and server, and
 * picks the fastest server after pinging. pingIps counts every server into PingCount and starts
 * one thread per server that runs the system ping and stores the average. The last thread to
 * finish runs pingIpsEnd. pingIpsEnd rebinds the recent and selected entries to the objects in
 * linesData. Only when the country or server is unset does it choose the lowest ping, post it
 * under LINE_CHANGED and save. The instance is restored from the "LineMgr" cache entry.
 */
package com.torrevo.tv.mgr

import android.util.Log
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.torrevo.tv.base.BaseMgr
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.bean.ServerBean
import com.torrevo.tv.bus.BusCode.LINE_CHANGED
import com.torrevo.tv.bus.LiveDataBus
import java.io.InputStreamReader
import kotlin.concurrent.thread

class LineMgr : BaseMgr {
    //所有线路缓存
    var linesData = arrayListOf<CountryServerBean>()
    /**
     * Recently used countries, newest first; pingIpsEnd keeps only entries whose code still
     * appears in linesData.
     */
    var commonLinesData = arrayListOf<CountryServerBean>()

    //当前线路信息，如果为null需要由PING得出最优线路
    var currentCountryServer: CountryServerBean? = null
    /**
     * Server inside currentCountryServer; pingIpsEnd matches it by id against the fresh list.
     */
    var currentServer: ServerBean? = null

    companion object {
        val instance: LineMgr =
            (CacheDoubleStaticUtils.getSerializable("LineMgr") ?: LineMgr()) as LineMgr
    }

    

    //添加常用线路，已存在的移到最前面
    fun addCommonLineData(countryServerBean: CountryServerBean) {
        // contains and remove compare with equals, so an equal entry moves to the front instead of
        // being added twice.
        if (commonLinesData.contains(countryServerBean)) commonLinesData.remove(countryServerBean)
        commonLinesData.add(0, countryServerBean)
    }

    //PING当前配置的所有IP
    fun pingIps(pingEnd: () -> Unit = {}) {
        PingCount.lineCount = 0
        PingCount.lineCountCurrent = 0
        for (a in linesData) {
            for (l in a.servers) {
                //ping
                PingCount.lineCount += 1
            }
        }
        // With no servers no thread runs, so pingEnd runs here at once.
        if (PingCount.lineCount == 0) pingEnd()
        for (a in linesData) {
            for (l in a.servers) {
                // One thread per server. pingEnd runs on whichever thread finishes last, not the
                // main thread.
                thread {
                    l.ping = pingIp(l.ip)
                    //多个线程同时完成，计数需要加锁
                    val isLast = synchronized(PingCount) {
                        PingCount.lineCountCurrent += 1
                        PingCount.lineCount == PingCount.lineCountCurrent
                    }
                    if (isLast) {
                        pingIpsEnd()
                        pingEnd()
                    }
                }
            }
        }

    }

    private fun pingIp(ip: String): Int {
        // 999 stays the result when ping fails or prints no summary line, so any server with a
        // parsed average below 999 wins over it.
        var dTime = 999
        var p: Process? = null
        try {
            p = Runtime.getRuntime().exec("ping -w 3 -c 4 $ip")
            // Empty output makes last() throw, which the catch turns into the 999 default.
            val lastLine = InputStreamReader(p.inputStream).readLines().last()
            if (lastLine.contains("min/avg/max/mdev")) {
                var temp = lastLine.trim()
                // "rtt min/avg/max/mdev = 10.1/23.4/40.2/5.0 ms" gives the avg at index 1, "23.4",
                // truncated to 23.
                temp = temp.split("=")[1].split("/")[1].split(".")[0]
                dTime = Integer.parseInt(temp)
            }
        } catch (e: Exception) {
            Log.e("PING", e.toString())
        } finally {
            // Closes the process's streams, also when reading or parsing failed.
            p?.destroy()
        }
        return dTime
    }

    private fun pingIpsEnd() {
        //ping完成后，处理选择最优线路
        val tempArr = arrayListOf<CountryServerBean>()
        // Each recent entry is replaced by the linesData object with the same code, and codes no
        // longer listed drop out.
        for (c in commonLinesData) {
            for (a in linesData) {
                if (a.code == c.code) tempArr.add(a)
            }
        }
        commonLinesData = tempArr
        // A selected country and its server are swapped for the linesData objects with matching
        // code and id, so they carry the new ping values.
        currentCountryServer?.let { currentOne ->
            for (a in linesData) {
                if (a.code == currentOne.code) {
                    currentCountryServer = a
                    for (l in a.servers) {
                        if (currentServer?.id == l.id) {
                            currentServer = l
                        }
                    }
                }
            }
        }
        //只有是当前选中的server是null的时候才会选择最优线路
        if (currentCountryServer != null && currentServer != null) {
            LogUtils.d("只有是当前选中的server是null的时候才会选择最优线路")
            return
        }
        // Starts from the first country with servers; this only runs when some server was pinged.
        // Strict < keeps the earliest of equal pings.
        var minPingCountryServer = linesData.first { it.servers.isNotEmpty() }
        var minPingServer = minPingCountryServer.servers.first()
        for (a in linesData) {
            for (l in a.servers) {
                if (l.ping < minPingServer.ping) {
                    minPingCountryServer = a
                    minPingServer = l
                }
            }
        }
        LogUtils.d("处理完成" + minPingServer.ping + "," + minPingServer.ip)
        currentCountryServer = minPingCountryServer
        currentServer = minPingServer

        addCommonLineData(minPingCountryServer)
        // postValue is used because this runs on a ping thread; observers receive the country, not
        // the server.
        LiveDataBus.get().with(LINE_CHANGED).postValue(currentCountryServer)
        save()
    }

    override fun save() {
        CacheDoubleStaticUtils.put("LineMgr", this)
    }
}
