/*
 * Marks managers that are Serializable and can persist themselves through save().
 */
package com.torrevo.tv.base

import java.io.Serializable

//普通管理，有save功能
interface BaseMgr : Serializable {

    fun save()
}
