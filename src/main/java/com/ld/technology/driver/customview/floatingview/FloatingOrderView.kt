/*
 * Lays a draggable FloatingView, inflated from R.layout.float_order, over an activity's content
 * frame and passes its taps and background changes to the supplied OnClickListener. show() must
 * run first, since it builds and attaches the view. hide() slides the view away but keeps it
 * attached. destroy() detaches it and clears both references.
 */
package com.ld.technology.driver.customview.floatingview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.ld.technology.driver.R

class FloatingOrderView(var activity: Activity, onClickListener: OnClickListener) {
    private var mFrameLayout: FrameLayout? = null
    private var mFloatingView: FloatingView? = null
    val onClickListener: OnClickListener
    private var mActivity: Activity

    interface OnClickListener {
        fun onOrderClick()
        fun showHomeBg()
        fun hideHomeBg()
    }

    init {
        mActivity = activity
        this.onClickListener = onClickListener
    }

    fun show() {
        mFrameLayout = getActivityRoot(mActivity)
        mFloatingView = FloatingView(activity, R.layout.float_order)
        addViewToWindow()
    }

    fun hide() {
        if (mFloatingView != null) {
            mFloatingView?.hide()
        }
    }

    fun destroy() {
        // Removal happens only while the view still sits in this frame; otherwise both references
        // are kept.
        if (mFloatingView != null && mFrameLayout != null && mFloatingView?.parent === mFrameLayout) {
            mFrameLayout?.removeView(mFloatingView)
            mFrameLayout = null
            mFloatingView = null
        }
    }

    private fun addViewToWindow() {
        if (mFloatingView != null) {
            // This must come before show(), which calls the listener through a lateinit field.
            mFloatingView?.setOnClickListener(this.onClickListener)
            // addView throws for a view that already has a parent, so it is detached first.
            if (mFloatingView?.parent != null) {
                val parent = mFloatingView?.parent as ViewGroup
                parent.removeView(mFloatingView)
            }
            if (!ViewCompat.isAttachedToWindow(mFloatingView!!)) {
                mFrameLayout?.addView(mFloatingView)
            }
            mFloatingView?.show()
        }
    }

    private fun getActivityRoot(activity: Activity): FrameLayout? {
        // The cast lets the view stack over the activity layout using gravity and margins; any
        // other container type makes it throw.
        val contentView: View = activity.window.decorView.findViewById(android.R.id.content)
        return contentView as FrameLayout
    }
}
