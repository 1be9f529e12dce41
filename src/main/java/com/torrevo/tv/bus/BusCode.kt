/*
 * Bus keys; LineMgr posts the chosen country server under LINE_CHANGED.
 */
package com.torrevo.tv.bus

object BusCode{
    const val NO_PARAMS = 0                 //不需要参数
    const val LINE_CHANGED = "1"            //线路切换
}
