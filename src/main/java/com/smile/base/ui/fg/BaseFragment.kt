package com.smile.base.ui.fg

import androidx.fragment.app.Fragment

/**
 * 基类Fragment
 */
open class BaseFragment : Fragment() {

}
