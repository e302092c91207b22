/*
 * Holds the sentinel string the photo binder treats as the add-photo tile.
 */
@file:JvmName("MaintenancePhotoItemViewBinderKt")

package com.ld.technology.driver.viewholder.service

const val MAINTENANCE_UPLOAD_ITEM = "maintenance_upload_item"
