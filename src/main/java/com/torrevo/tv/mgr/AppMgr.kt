/*
 * Holds app-wide state in one instance, read from the "appmgr" cache entry when the class loads,
 * or created new if absent; changes persist only through save.
 */
package com.torrevo.tv.mgr

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.torrevo.tv.base.BaseMgr
import com.torrevo.tv.bean.IndexBean

class AppMgr : BaseMgr {
    //首次启动参数
    var isFirstIn = true

    //首页信息
    var indexBean: IndexBean? = null

    companion object {
        val instance: AppMgr =
            (CacheDoubleStaticUtils.getSerializable("appmgr") ?: AppMgr()) as AppMgr
    }

    override fun save() {
        CacheDoubleStaticUtils.put("appmgr", this)
    }
}
