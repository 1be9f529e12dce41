/*
 * View extensions that scale a view up when it gains focus and back to normal when it loses it, by
 * running paired scaleX and scaleY animators over one duration.
 */
package com.torrevo.tv.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 焦点改变时，扩大缩小动画效果
 * @param scale     缩放倍数
 * @param duration  动画时长
 */
fun View.focusChangeAnimi(
    scale: Float = 1.06f,
    duration: Long = 300L,
    onFocusChangeListener: View.OnFocusChangeListener? = null
) {
    // This replaces any focus listener already set; the caller's listener is called first, and
    // then the animation follows the view's current focus state.
    setOnFocusChangeListener { view, hasFocus ->
        onFocusChangeListener?.onFocusChange(view,hasFocus)
        scaleAnimi(scale, duration)
    }
}

fun View.scaleAnimi(scale: Float = 1.06f, duration: Long = 300L) {
    if (this.isFocused) {
        scaleBig(scale,duration)
    } else {
        scaleBack(scale,duration)
    }
}

fun View.scaleBig(scale: Float = 1.06f, duration: Long = 300L){
    // The animation always starts from 1.0, whatever the view's present scale.
    val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, scale)
    val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, scale)
    val set = AnimatorSet()
    set.playTogether(scaleXAnim, scaleYAnim)
    set.duration = duration
    set.start()
}

fun View.scaleBack(scale: Float = 1.06f, duration: Long = 300L){
    val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", scale,1.0f)
    val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", scale, 1.0f)
    val set = AnimatorSet()
    set.playTogether(scaleXAnim, scaleYAnim)
    set.duration = duration
    set.start()
}
