package com.ld.technology.driver.ui.mine

import com.ld.technology.driver.ui.tap
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ld.technology.driver.R
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.login.ui.UploadPhotoActivity
import com.ld.technology.driver.module.oilcard.follow
import com.ld.technology.driver.module.oilcard.launch
import com.ld.technology.driver.ui.waitFor
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The intent the app builds for [cls] with putParams. */
fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, *>): T =
    launch(cls, Intent(RuntimeEnvironment.getApplication(), cls).putParams(*extras))

/** PictureSelector drops a call within 600 ms (by its static clock) of the last one; a new test's clock starts again at 0. */
fun allowGallery() {
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)
}

/** The user picks a photo in the gallery PhotoUtil opened (PictureSelector hands its result to the stored listener). */
fun pickFromGallery() {
    shadowOf(Looper.getMainLooper()).idle()
    val f = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)) }
    val media = LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg" }
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Tapping [view] opens UploadPhotoActivity; the user chooses 相册 and picks a photo there. */
fun uploadPhoto(view: View) {
    view.tap()
    val up = follow(UploadPhotoActivity::class.java)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    allowGallery()
    up.findViewById<View>(R.id.tv_photoalbum).tap()
    pickFromGallery()
}

/** Clicks the row [pos] of the RecyclerView [rvId] (the row's own view holds the listener). */
fun Activity.clickRow(rvId: Int, pos: Int) {
    val rv = findViewById<RecyclerView>(rvId)
    var holder: RecyclerView.ViewHolder? = null
    waitFor("row $pos") { holder = rv.findViewHolderForAdapterPosition(pos); holder != null }
    holder!!.itemView.tap()
}

/** Presses the button with [id] in the dialog shown last. */
fun clickInDialog(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).tap()
    shadowOf(Looper.getMainLooper()).idle()
}
