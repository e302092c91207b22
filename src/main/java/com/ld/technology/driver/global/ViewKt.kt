/*
 * Kotlin extension functions for Android views: show and hide helpers (plain and scale-animated),
 * single-side compound drawables on TextView, a rounded solid-colour background, and image loading
 * through Coil's shared image loader. Every image loader builds the same request: the ImageView is
 * the target, one drawable resource is both the placeholder and the error image, and all corners
 * are rounded by getDp(radius). They differ only in how the source string becomes request data.
 * loadImage chooses the data type from the string itself, while loadUri, loadFile and loadString
 * fix it and return the Disposable so a caller can cancel the load.
 */
package com.ld.technology.driver.global

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import java.io.File

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Restores the scale to 1 after setting visibility, so the scale-up is only seen if the view was
 * shrunk first, as animateGone leaves it at scale 0.
 */
fun View.animateVisible() {
    setVisibility(View.VISIBLE)
    animate().scaleX(1f).scaleY(1f)
}


fun View.gone() {
    visibility = View.GONE
}

/**
 * Visibility changes only in the end action, so the view keeps its layout space while it shrinks
 * and stays at scale 0 once gone.
 */
fun View.animateGone() {
    animate().scaleX(0f).scaleY(0f).withEndAction { setVisibility(View.GONE) }
}

/**
 * id is a drawable resource id, and the zeros clear the other three slots, so each of these four
 * helpers leaves just one compound drawable.
 */
fun TextView.setDrawableLeft(id : Int) {
    setCompoundDrawablesWithIntrinsicBounds(id,0,0,0)
}

fun TextView.setDrawableTop(id : Int) {
    setCompoundDrawablesWithIntrinsicBounds(0,id,0,0)
}

fun TextView.setDrawableRight(id : Int) {
    setCompoundDrawablesWithIntrinsicBounds(0,0,id,0)
}

fun TextView.setDrawableBottom(id : Int) {
    setCompoundDrawablesWithIntrinsicBounds(0,0,0,id)
}

/**
 * Each call replaces any existing background with a new GradientDrawable, and GradientDrawable
 * takes cornerRadius in pixels.
 */
fun View.setRoundRectBg(color: Int, cornerRadius: Float) {
    val shape = GradientDrawable()
    shape.setColor(color)//背景颜色
    shape.cornerRadius = cornerRadius
    background = shape
}

fun TextView.string() = text.toString()

fun ImageView.loadRoundImage(url: String?, radius: Int) = loadImage(url, radius)

fun ImageView.loadImage(url: String?, radius: Int = 4, drawable: Int = R.drawable.shape_cfcfcf_5) {
    if (url != null) {
        if (url.startsWith("content://")) {
            val uri: Uri = Uri.parse(url)
            val imageLoader = Coil.imageLoader(this.context)
            val load = ImageRequest.Builder(this.context)
                .data(uri)
                .target(this)
                .apply {
                    placeholder(drawable)
                    error(drawable)
                    // The same getDp(radius) value is used for all four corners, so radius 4
                    // rounds every corner equally.
                    transformations(
                        RoundedCornersTransformation(
                            getDp(radius), getDp(radius),
                            getDp(radius), getDp(radius)
                        )
                    )
                }
                .build()
            imageLoader.enqueue(load)
        } else if (url.contains("storage/emulated")) {
            val imagePath = File(url)
            val imageLoader = Coil.imageLoader(this.context)
            val target = ImageRequest.Builder(this.context)
                .data(imagePath)
                .target(this)
                .apply {
                    placeholder(drawable)
                    error(drawable)
                    transformations(
                        RoundedCornersTransformation(
                            getDp(radius), getDp(radius),
                            getDp(radius), getDp(radius)
                        )
                    )
                }
                .build()
            imageLoader.enqueue(target)
        } else {
            val imageLoader = Coil.imageLoader(this.context)
            val target = ImageRequest.Builder(this.context)
                .data(url)
                .target(this)
                .apply {
                    placeholder(drawable)
                    error(drawable)
                    transformations(
                        RoundedCornersTransformation(
                            getDp(radius), getDp(radius),
                            getDp(radius), getDp(radius)
                        )
                    )
                }
                .build()
            imageLoader.enqueue(target)
        }
    }
}

/**
 * Always parses the string as a Uri and returns the Disposable so the caller can dispose of the
 * request.
 */
fun ImageView.loadUri(
    uri: String,
    radius: Int = 4,
    drawable: Int = R.drawable.shape_cfcfcf_5
): Disposable {
    val parsedUri: Uri = Uri.parse(uri)
    val imageLoader = Coil.imageLoader(context)
    var target = ImageRequest.Builder(context)
        .data(parsedUri)
        .target(this)
        .apply {
            placeholder(drawable)
            error(drawable)
            transformations(
                RoundedCornersTransformation(
                    getDp(radius), getDp(radius),
                    getDp(radius), getDp(radius)
                )
            )
        }
        .build()
    return imageLoader.enqueue(target)
}

/**
 * Always treats the string as a file path, whatever its form.
 */
fun ImageView.loadFile(
    uri: String,
    radius: Int = 4,
    drawable: Int = R.drawable.shape_cfcfcf_5
): Disposable {
    val imagePath = File(uri)
    val imageLoader = Coil.imageLoader(context)
    var target = ImageRequest.Builder(context)
        .data(imagePath)
        .target(this)
        .apply {
            placeholder(drawable)
            error(drawable)
            transformations(
                RoundedCornersTransformation(
                    getDp(radius), getDp(radius),
                    getDp(radius), getDp(radius)
                )
            )
        }
        .build()
    return imageLoader.enqueue(target)
}

/**
 * Passes the string unchanged as the request data, null included, and leaves Coil to map it.
 */
fun ImageView.loadString(
    uri: String?,
    radius: Int = 4,
    drawable: Int = R.drawable.shape_cfcfcf_5
): Disposable {
    val imageLoader = Coil.imageLoader(context)
    var target = ImageRequest.Builder(context)
        .data(uri)
        .target(this)
        .apply {
            placeholder(drawable)
            error(drawable)
            transformations(
                RoundedCornersTransformation(
                    getDp(radius), getDp(radius),
                    getDp(radius), getDp(radius)
                )
            )
        }
        .build()
    return imageLoader.enqueue(target)
}
