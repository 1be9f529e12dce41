/*
 * Shows the activity_kefu layout as a screen with no behaviour of its own, setting it right after
 * the base onCreate.
 */
package com.torrevo.tv.ui

import android.os.Bundle
import com.smile.base.ui.activity.BaseBindingActivity
import com.torrevo.tv.R
import com.torrevo.tv.databinding.ActivityKefuBinding

class KefuActivity : BaseBindingActivity<ActivityKefuBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
           setContentView(R.layout.activity_kefu)

    }

}
