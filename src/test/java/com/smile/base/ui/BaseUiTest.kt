package com.smile.base.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.smile.base.ui.databinding.BaseDialogLoadingBinding
import com.smile.base.ui.fg.BaseVbVmFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProbeFragment : BaseVbVmFragment<BaseDialogLoadingBinding, BaseViewModel>()

@RunWith(RobolectricTestRunner::class)
class BaseUiTest {
    /** A caller's fragment gets its binding as its view and reacts to its view model. */
    @Test
    fun fragmentGetsBindingAndReactsToViewModelEvents() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ProbeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.viewBinding.root, fragment.view)
        assertSame(activity.application, fragment.viewModel.application)

        fragment.viewModel.showLoadingUI(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.loadingDialog!!.isShowing)
        Thread { fragment.viewModel.showLoadingUI(false) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.loadingDialog!!.isShowing)

        fragment.viewModel._toastEvent.value = "hello"
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast()
        val text = toast.view!!.findViewById<android.widget.TextView>(android.R.id.message).text
        assertEquals("hello", text.toString())
    }
}
