/*
 * A FrameLayout that inflates a layout, follows the finger when dragged, snaps to the nearer side
 * when released and slides past the right edge when hidden. Touch down records the start point,
 * move tracks raw coordinates, and up decides between a tap and a drag; all later repositioning
 * goes through MoveAnimator. mIsShow says whether the view is out, and mPortraitY keeps the
 * portrait y across a landscape rotation. setOnClickListener must be called before any touch,
 * show() or hide().
 */
package com.ld.technology.driver.customview.floatingview

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ld.technology.driver.global.dp

class FloatingView(context: Context, resource: Int) : FrameLayout(context, null, 0) {
    private var mOriginalX = 0f
    private var mOriginalY = 0f
    private var mOriginalRawX = 0f
    private var mOriginalRawY = 0f
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    private var mLastTouchDownTime: Long = 0
    private lateinit var mMoveAnimator: MoveAnimator
    private lateinit var mOnClickListener: FloatingOrderView.OnClickListener
    private var isNearestLeft = true
    private var mIsShow = false
    private var mPortraitY = 0f

    /**
     * Each run closes a fraction of the remaining distance equal to progress, which rises linearly
     * to 1 over 400 ms, so the final run lands exactly on the target.
     */
    private inner class MoveAnimator : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var destinationX = 0f
        private var destinationY = 0f
        private var startingTime: Long = 0
        fun start(x: Float, y: Float) {
            destinationX = x
            destinationY = y
            startingTime = System.currentTimeMillis()
            handler.post(this)
        }

        override fun run() {
            // This stops once the topmost ancestor has no parent, as happens after the view leaves
            // its window.
            if (rootView == null || rootView.parent == null) {
                return
            }
            // Example: x is 0 and the target is 100; a run at 100 ms moves to 25, a run at 200 ms
            // covers half of the remaining 75 to reach 62.5, and any run from 400 ms on lands at
            // 100.
            val progress = Math.min(1f, (System.currentTimeMillis() - startingTime) / 400f)
            val deltaX = (destinationX - x) * progress
            val deltaY = (destinationY - y) * progress
            move(deltaX, deltaY)

            // post again until the animation has finished
            if (progress < 1) {
                handler.post(this)
            }
        }

        fun stop() {
            handler.removeCallbacks(this)
        }
    }

    init {
        inflate(context, resource, this)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.END or Gravity.TOP
        layoutParams.topMargin = 160f.dp
        layoutParams.rightMargin = 12f.dp
        this.layoutParams = layoutParams
        this.init()
    }

    fun setOnClickListener(onClickListener: FloatingOrderView.OnClickListener) {
        mOnClickListener = onClickListener
    }

    private fun init() {
        mMoveAnimator = MoveAnimator()
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                changeOriginalTouchParams(event)
                updateSize()
                mMoveAnimator.stop()
            }
            MotionEvent.ACTION_MOVE -> updateViewPosition(event)
            // A release within 150 ms of the press counts as a tap; distance is never checked. A
            // tap on a shown view reports an order click and hides it, and a tap on a hidden view
            // brings it back to the nearer edge.
            MotionEvent.ACTION_UP -> if (isOnClickEvent()) {
                if (mIsShow) {
                    mOnClickListener.onOrderClick()
                    hide()
                } else {
                    clearPortraitY()
                    moveToEdge()
                }
            } else {
                // After a drag, a left position beyond the display width minus 92dp hides the
                // view; at 3x density on a 1080 px screen the limit is 1080 - 276 = 804 px.
                if (x > resources.displayMetrics.widthPixels - 184.dp / 2) {
                    //隐藏
                    hide()
                } else {
                    // move to edge
                    clearPortraitY()
                    moveToEdge()
                }
            }
        }
        return true
    }

    private fun isOnClickEvent(): Boolean {
        val callTime: Long = System.currentTimeMillis() - mLastTouchDownTime
        return callTime < 150
    }

    private fun updateViewPosition(event: MotionEvent) {
        // x follows the finger without bounds, while y stays between 0 and the parent height minus
        // the view height.
        x = mOriginalX + event.rawX - mOriginalRawX
        var moveY: Float = mOriginalY + event.rawY - mOriginalRawY
        if (moveY < 0) {
            moveY = 0f
        }
        if (moveY > mScreenHeight - height) {
            moveY = (mScreenHeight - height).toFloat()
        }
        y = moveY
    }

    private fun changeOriginalTouchParams(event: MotionEvent) {
        mOriginalX = x
        mOriginalY = y
        mOriginalRawX = event.rawX
        mOriginalRawY = event.rawY
        mLastTouchDownTime = System.currentTimeMillis()
    }

    /**
     * mScreenWidth becomes the largest left position that keeps the view inside the parent.
     */
    private fun updateSize() {
        val parent: ViewGroup = parent as ViewGroup
        mScreenWidth = parent.width - width
        mScreenHeight = parent.height
    }

    /**
     * The default side is recomputed from the current x. When the new orientation is not
     * landscape, a nonzero saved portrait y replaces the current y and is then cleared; a saved y
     * of exactly 0 counts as none.
     */
    private fun moveToEdge(isLeftEdge: Boolean = isNearestLeft(), isLandscape: Boolean = false) {
        //更新悬浮球家目录颜色
        mOnClickListener.showHomeBg()
        mIsShow = true
        val moveX: Float
        moveX = if (isLeftEdge) {
            12f.dp.toFloat()
        } else {
            mScreenWidth - 12f.dp.toFloat()
        }
        var moveY: Float = y
        val portraitY = mPortraitY
        if (!isLandscape && portraitY != 0f) {
            clearPortraitY()
            moveY = portraitY
        }
        mMoveAnimator.start(
            moveX,
            java.lang.Math.min(java.lang.Math.max(0f, moveY), (mScreenHeight - height).toFloat())
        )
    }

    /**
     * The bounds here come from the display and reserve 184dp on the right; the view is only
     * marked as shown and does not move.
     */
    fun show() {
        mScreenWidth = resources.displayMetrics.widthPixels - 184.dp
        mScreenHeight = resources.displayMetrics.heightPixels
        //更新悬浮球图标颜色
        mOnClickListener.showHomeBg()
        mIsShow = true
    }

    fun hide() {
        //隐藏悬浮球图标背景色
        mOnClickListener.hideHomeBg()
        mIsShow = false
        // y is chosen as in moveToEdge, except that a saved portrait y is used in any orientation.
        var moveX = mScreenWidth + 140f.dp.toFloat()
        var moveY = y
        val portraitY = mPortraitY
        if (portraitY != 0f) {
            clearPortraitY()
            moveY = portraitY
        }
        mMoveAnimator.start(
            moveX,
            java.lang.Math.min(java.lang.Math.max(0f, moveY), (mScreenHeight - height).toFloat())
        )
    }

    private fun clearPortraitY() {
        mPortraitY = 0f
    }

    private fun isNearestLeft(): Boolean {
        val middle = mScreenWidth / 2
        // The side is cached so that onConfigurationChanged can reuse it after rotation.
        isNearestLeft = x < middle
        return isNearestLeft
    }

    private fun move(deltaX: Float, deltaY: Float) {
        x += deltaX
        y += deltaY
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (parent == null) {
            return
        }
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        markPortraitY(isLandscape)
        val parent = parent as ViewGroup
        // Posting defers the resize and snap to a later message instead of running them inside
        // this callback.
        parent.post {
            updateSize()
            moveToEdge(isNearestLeft, isLandscape)
        }
    }

    private fun markPortraitY(isLandscape: Boolean) {
        if (isLandscape) {
            mPortraitY = y
        }
    }
}
