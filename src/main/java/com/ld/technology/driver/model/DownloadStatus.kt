/*
 * Reports a download as progress, an error, or the finished file.
 */
package com.ld.technology.driver.model

import java.io.File

/**
 * Sealed, so a when can cover every case.
 */
sealed class DownloadStatus {
     data class Progress(val value: Int): DownloadStatus()
     data class Error(val throwable: Throwable): DownloadStatus()
     data class Done(val file: File): DownloadStatus()
 }
