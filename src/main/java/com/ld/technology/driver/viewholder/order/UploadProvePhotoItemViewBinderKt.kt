/*
 * Holds the marker string that stands for the upload tile.
 */
@file:JvmName("UploadProvePhotoItemViewBinderKt")

package com.ld.technology.driver.viewholder.order

const val UPLOAD_ITEM = "upload_item"
