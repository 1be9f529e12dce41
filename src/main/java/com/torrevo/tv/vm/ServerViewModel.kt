/*
 * Drives the server list: initData shows the saved common lines and marks the current country,
 * fetchLine replaces the full list from the network, and setSelectServer records a chosen country
 * and its fastest server. Lists and selection live in the LineMgr singleton, so changes made here
 * are seen by other view models that read it, such as MainViewModel's fetchCurrentServer.
 */
package com.torrevo.tv.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.smile.base.ui.BaseViewModel
import com.torrevo.tv.api.LineServiceApi
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.mgr.LineMgr
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.network.getData
import kotlinx.coroutines.launch

class ServerViewModel : BaseViewModel() {

    var mLinesData = MutableLiveData<ArrayList<CountryServerBean>>()
    var mCurrentPosition = MutableLiveData<Int>()

    fun initData() {
        val lineMgr = LineMgr.instance
        mLinesData.postValue(lineMgr.commonLinesData)
        val currentCountryServer = lineMgr.currentCountryServer
        if (currentCountryServer != null) {
            // indexOf compares with equals against the common list; a current country missing from
            // that list posts no position.
            val indexOf = lineMgr.commonLinesData.indexOf(currentCountryServer)
            if (indexOf != -1) {
                mCurrentPosition.postValue(indexOf)
            }
        }
    }

    /**
     * true shows the common lines, false the full list from the last fetch.
     */
    fun changeLineSource(isCommonLine: Boolean) {
        if (isCommonLine) {
            mLinesData.postValue(LineMgr.instance.commonLinesData)
        } else {
            mLinesData.postValue(LineMgr.instance.linesData)
        }
    }

    /** 获取服务器列表 */
    fun fetchLine() {
        // Loading is hidden on both outcomes; on success, only once pingIps calls back.
        showLoadingUI(true)
        viewModelScope.launch {
            when (val result = LineServiceApi.retrofitService.fetchLine()) {
                is ApiResult.Success -> {
                    val lineMgr = LineMgr.instance
                    lineMgr.linesData = result.getData()
                    // Saving and posting wait for pingIps to call back, so observers get the list
                    // only after the ping pass.
                    lineMgr.pingIps {
                        lineMgr.save()
                        mLinesData.postValue(lineMgr.linesData)
                        showLoadingUI(false)
                    }
                }
                is ApiResult.Failure -> {
                    showLoadingUI(false)
                }
            }
        }
    }

    fun setSelectServer(countryServerBean: CountryServerBean) {
        // A country without servers leaves the current line as it is. The loop keeps the lowest
        // ping, and the earlier server wins on ties.
        var currentServer = countryServerBean.servers.firstOrNull() ?: return
        // With pings 80, 40 and 40, the server at index 1 is chosen.
        for (tempServer in countryServerBean.servers) {
            if (tempServer.ping < currentServer.ping) {
                currentServer = tempServer
            }
        }
        // The country is added to the common lines before it becomes current, and a single save
        // persists all three changes.
        LineMgr.instance.addCommonLineData(countryServerBean)
        LineMgr.instance.currentCountryServer = countryServerBean
        LineMgr.instance.currentServer = currentServer
        LineMgr.instance.save()
    }
}
