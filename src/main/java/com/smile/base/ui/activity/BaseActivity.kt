package com.smile.base.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 基类Activity
 */
open class BaseActivity : AppCompatActivity() {

}
