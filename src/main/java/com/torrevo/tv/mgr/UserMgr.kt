/*
 * Keeps login state in one instance, loaded from the "UserMgr" cache entry or created new; field
 * changes persist only through save.
 */
package com.torrevo.tv.mgr

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.torrevo.tv.base.BaseMgr

class UserMgr : BaseMgr {

    //参数
    var username = ""//用户名
    var rd = ""
    var isLogin = false        //是否登录

    var session = ""

    companion object {
        val instance: UserMgr =
            (CacheDoubleStaticUtils.getSerializable("UserMgr") ?: UserMgr()) as UserMgr
    }

    override fun save() {
        CacheDoubleStaticUtils.put("UserMgr", this)
    }
}
