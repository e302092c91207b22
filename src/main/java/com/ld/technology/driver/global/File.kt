/*
 * Helpers for files in the app's storage: existence checks and deletes that swallow errors,
 * cleanup of a directory either recursively or by file-name prefix, text read and write in the
 * external cache or the internal files directory, and builders of external-cache paths.
 * writeExternal and readExternal share the externalCacheDir location and the filename, and writes
 * append. The path builders return "" when no external cache is available, so callers must check
 * for that. Image paths built by getImageCachePath start with IMAGECACHENAME, which is the prefix
 * deleteAllFilesByImage matches.
 */
package com.ld.technology.driver.global

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Environment
import android.util.Log
import com.ld.technology.driver.LDApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

/*---------------------------------------------------------------------------
 |  Purpose: 文件工具类
 +-------------------------------------------------------------------------*/
const val IMAGECACHENAME = "image"

/**
 * Any exception from File creation or exists() reports false instead of propagating.
 */
fun fileIsExists(path: String): Boolean {
    var fileExists: Boolean
    try {
        fileExists = File(path).exists()
    } catch (e: Exception) {
        fileExists = false
    }
    return fileExists
}

/**
 * The result of delete() is not checked, so the caller cannot tell whether removal succeeded.
 */
fun clearFile(path: String) {
    try {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    } catch (e: Exception) {
    }
}

/**
 * 递归删除目录下的所有子目录和文件
 */
 fun deleteAllFiles(root: File) {
    // Children are removed bottom-up: a subdirectory is emptied by recursion before its own
    // delete(), since File.delete() fails on a non-empty directory. The root itself is kept. A
    // null listFiles() (not a directory, or unreadable) ends the call.
    try {
        val fileList = root.listFiles() ?: return
        for (c in fileList) {
            if (c.isDirectory) {
                deleteAllFiles(c) // 递归
                try {
                    c.delete()
                } catch (e: Exception) {
                }
            } else {
                if (c.exists()) {
                    // For a plain file this recursion returns at once, because listFiles() gives
                    // null for it.
                    deleteAllFiles(c) // 递归
                    try {
                        c.delete()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    } catch (e: Exception) {
        // An exception escaping here stops the remaining deletions.
        e.printStackTrace()
    }
}

/**
 * Only top-level plain files whose names begin with IMAGECACHENAME, e.g. "image123.jpg", are
 * deleted; subdirectories are left untouched.
 */
fun deleteAllFilesByImage(root: File) {
    try {
        val fileList = root.listFiles() ?: return
        for (c in fileList) {
            if (!c.isDirectory) {
                if (c.exists()) {
                    try {
                        val fileName = c.name
                        if (fileName.startsWith(IMAGECACHENAME)) {
                            c.delete()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 将字符串写入到文本文件中
 */
fun writeExternal(filename: String, content: String?) {
    // Nothing is written, and no error is raised, when external storage is not mounted.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        var writer: FileWriter? = null
        try {
            // The !! throws when the cache dir is null; the catch below turns that into a skipped
            // write.
            val fileCache = LDApplication.instance.externalCacheDir!!
            val sFileName = fileCache.absolutePath + File.separator + filename
            val file = File(sFileName)
            val isExists = file.exists()
            // Appends when the file exists and otherwise creates it, so repeated calls accumulate
            // content.
            writer = FileWriter(sFileName, if (isExists) true else false)
            writer.write(content)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                writer?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}

/**
 * 从文件中读取字符串内容
 */
@Throws(IOException::class)
fun readExternal(context: Context, filename: String): String {
    val fBuilder = StringBuilder("")
    // Returns "" when storage is not mounted, while a missing file throws FileNotFoundException to
    // the caller.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        val fileCache = context.externalCacheDir!!
        val sFileName = fileCache.absolutePath + File.separator + filename
        val `in` = FileInputStream(sFileName)
        val bytes = ByteArray(1024)
        // 先收集全部字节再解码，避免多字节字符被缓冲区截断
        val buffer = ByteArrayOutputStream()
        var len: Int
        // read() returns -1 at end of stream, which ends the loop.
        while (`in`.read(bytes).also { len = it } > 0) {
            buffer.write(bytes, 0, len)
        }
        fBuilder.append(String(buffer.toByteArray()))
        `in`.close()
    }
    return fBuilder.toString()
}

/**
 * 将字符串写入到文本文件中
 */
@Throws(IOException::class)
fun writeInternal(context: Context, filename: String, content: String) {
    // Without an append flag, FileOutputStream truncates the file, so each call replaces the
    // previous content.
    val sFileName = context.filesDir.absolutePath + File.separator + filename
    val fos = FileOutputStream(sFileName)
    try {
        fos.write(content.toByteArray())
    } finally {
        fos.close()
    }
}

/**
 * 从文件中读取字符串内容
 */
@Throws(IOException::class)
fun readInternal(context: Context, filename: String): String {
    val fBuilder = StringBuilder("")
    Log.d(TAG, "readInternal: " + context.filesDir.absolutePath)
    val sFileName = context.filesDir.absolutePath + File.separator + filename
    val `in` = FileInputStream(sFileName)
    val bytes = ByteArray(1024)
    // 先收集全部字节再解码，避免多字节字符被缓冲区截断
    val buffer = ByteArrayOutputStream()
    var len: Int
    while (`in`.read(bytes).also { len = it } > 0) {
        buffer.write(bytes, 0, len)
    }
    fBuilder.append(String(buffer.toByteArray()))
    `in`.close()
    return fBuilder.toString()
}

//获取项目缓存路径
fun getAppCachePath(context: Context): String {
    // Callers must treat "" as "no cache" before appending names.
    val fileCache = context.externalCacheDir
    return if (fileCache == null) "" else fileCache.absolutePath + File.separator
}

//获取项目图片缓存路径
fun getImageCachePath(context: Context): String {
    val fileCache = context.externalCacheDir
    // The millisecond timestamp gives each call a new name, e.g. "<cache>/image1234.jpg".
    return if (fileCache == null) "" else fileCache.absolutePath + File.separator + IMAGECACHENAME + System.currentTimeMillis() + ".jpg"
}

//获取项目本地签名文件路径
fun getOrderSignPath(context: Context, signFileName: String): String {
    val fileCache = context.externalCacheDir
    return if (fileCache == null) "" else fileCache.absolutePath + File.separator + signFileName
}

//获取银行卡签名文件路径
fun getBankCardSignPath(context: Context): String {
    val fileCache = context.externalCacheDir
    return if (fileCache == null) "" else fileCache.absolutePath + File.separator + "bankcard_sign.jpg"
}

/**
 * 获取安装包存放地址
 */
fun getApkPath(context: Context): String {
    val fileCache = context.externalCacheDir
    // The trailing separator lets callers append a file name; the directory is not created here.
    return if (fileCache == null) "" else fileCache.absolutePath + File.separator + "upgradeapk" + File.separator
}

/**
 * 获取压缩图片临时路径
 */
fun getCompressPath(context: Context): String {
    val fileCache = context.externalCacheDir
    // Like getApkPath, this returns only a directory prefix and does not create it.
    return if (fileCache == null) "" else fileCache.absolutePath + File.separator + "luban_disk_cache" + File.separator
}
