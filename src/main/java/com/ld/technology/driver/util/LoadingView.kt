/*
 * Wraps a loading-layout AlertDialog that is built when the object is created. show and hide do
 * nothing if the dialog is already in the requested state. destroy cancels the dialog and drops
 * it, and a later show builds a new one.
 */
package com.ld.technology.driver.util

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.ld.technology.driver.R

/**
 * 加载弹窗
 */
class LoadingView(private val mContext: Context) {

    private var mAlertDialog: AlertDialog? = null

    init {
        createDialog()
    }

    private fun createDialog() {
        // The layout is inflated with no parent, and the dialog uses the NoBgDialog style.
        mAlertDialog = AlertDialog.Builder(mContext, R.style.NoBgDialog).setView(LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null)).create()
    }

    fun show() {
        // Needed after destroy has set the dialog to null.
        if (null == mAlertDialog) {
            createDialog()
        }
        mAlertDialog?.apply {
            if (isShowing) {
                return
            }
            show()
        }
    }

    fun hide() {
        mAlertDialog?.apply {
            if (!isShowing) {
                return
            }
            dismiss()
        }
    }

    fun destroy() {
        mAlertDialog?.cancel()
        mAlertDialog = null
    }
}
