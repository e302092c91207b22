/*
 * Presents an upgrade dialog for the AppUpgradeBean passed in the intent, then downloads the APK
 * and hands it to the system package installer. initData builds the save path from the bean's
 * version number, reads the download URL and hides the cancel button when forceUpdate is 1.
 * Pressing upgrade asks for storage permissions through PermissionX, and only when all are granted
 * does download run. It streams the response into mApkFilePath as a flow of DownloadStatus values
 * that the UI collects. A Done status triggers installApp and then exit, which sets
 * RESULT_NO_UPGRADE and finishes.
 */
package com.ld.technology.driver.ui.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityAppupgradeBinding
import com.ld.technology.driver.global.getApkPath
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.model.AppUpgradeBean
import com.ld.technology.driver.model.DownloadStatus
import com.ld.technology.driver.viewmodel.BaseViewModel
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * apk的名称
 */
const val APK_NAME = "ld_driver"

/**
 * 下载器的file provider
 */
private const val DOWNLOAD_FILE_PROVIDER = "com.ld.technology.driver.fileprovider"

/**
 * 当前返回结果：无需更新
 */
const val RESULT_NO_UPGRADE = 1002

class UpgradeActivity : BaseTransparentViewModelActivity<ActivityAppupgradeBinding>() {

    override val viewModel: BaseViewModel by viewModels()
    private var mSavePath: String = ""
    private var mApkFilePath: String = ""
    private var mApkFile: File? = null
    /**
     * Falls back to a default AppUpgradeBean when the extra is absent or has another type, so
     * later reads never meet null.
     */
    private val mAppUpgradeBean: AppUpgradeBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("app_upgrade_bean") as? AppUpgradeBean ?: AppUpgradeBean()
    }
    var mApkUrl = ""

    override fun onCreateViewBinding(): ActivityAppupgradeBinding {
        return ActivityAppupgradeBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {
        // For example, a versionNumber of 2.1.0 gives the name ld_driver2.1.0.apk.
        val apkName = "ld_driver" + mAppUpgradeBean.versionNumber + ".apk"
        // The directory is created on demand, and the file path is set only when external storage
        // is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            mSavePath = getApkPath(this)
            val apkFie = File(mSavePath)
            if (!apkFie.exists()) {
                apkFie.mkdirs()
            }
            // The directory and name are joined directly, so the value from getApkPath has to end
            // with a separator for the file to land inside that directory.
            mApkFilePath = mSavePath + apkName
        }
        mApkFile = File(mApkFilePath)
        mApkUrl = mAppUpgradeBean.versionAddress
        val content = mAppUpgradeBean.versionDetail
        viewBinding.tvVersionNumber.text = getString(R.string.version_number, mAppUpgradeBean.versionNumber)
        // Full stops in the release notes become line breaks, so each sentence shows on its own
        // line.
        if (!isEmpty(content)) viewBinding.tvMessage.text = content.replace("。", "\n")
        // A forceUpdate of 1 removes the cancel button and its divider, which leaves upgrade as
        // the only choice; any other value shows both.
        if (mAppUpgradeBean.forceUpdate == 1) {
            viewBinding.tvCancel.visibility = View.GONE
            viewBinding.viewMiddle.visibility = View.GONE
        } else {
            viewBinding.tvCancel.visibility = View.VISIBLE
            viewBinding.viewMiddle.visibility = View.VISIBLE
        }

    }

    /**
     * Back is consumed whatever the update type, so the screen closes only through exit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Reports RESULT_NO_UPGRADE to the caller; the same result is also set after a finished
     * download.
     */
    fun exit() {
        setResult(RESULT_NO_UPGRADE)
        finish()
    }

    override fun onClick() {
        viewBinding.tvCancel.setOnClickListener {
            exit()
        }
        viewBinding.tvUpgrade.setOnClickListener {
            upgrade()
        }
    }

    private fun upgrade() {
        // PermissionX shows a reason dialog for denials that can be asked again and a settings
        // dialog for permanent ones; the request callback runs with the final outcome.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.permission_tip)
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.permission_setting_tip)
                scope.showForwardToSettingsDialog(
                    deniedList,
                    message,
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    // Swaps the button row for the progress row before downloading; the Error
                    // branch swaps them back so the user can try again.
                    viewBinding.llProgress.visibility = View.VISIBLE
                    viewBinding.llButton.visibility = View.GONE
                    download()
                } else {
                    toast(getString(R.string.permission_reject_tip) + "$deniedList")
                }
            }
    }


    private fun download() {
        // The blocking network and file work runs upstream on Dispatchers.IO through flowOn, while
        // collect updates the views on the lifecycle scope's main dispatcher.
        lifecycleScope.launchWhenCreated {
            val file = File(mApkFilePath)
            flow {
                try {
                    val request = Request.Builder()
                        .url(mApkUrl)
                        .get()
                        .build()
                    // execute blocks the calling thread, which is acceptable because this flow
                    // body runs on the IO dispatcher.
                    val call = OkHttpClient.Builder()
                        .build().newCall(request)
                    val response = call.execute()
                    if (!response.isSuccessful) {
                        response.close()
                        emit(DownloadStatus.Error(IOException()))
                        return@flow
                    }
                    val body = response.body()!!
                    // contentLength is -1 when the server sends no length; in that case no
                    // Progress is emitted, and the bar stays where it is until Done or Error.
                    val contentLength = body.contentLength()
                    body.use {
                        FileOutputStream(file).use { fileOutputStream ->
                            val inputStream = body.byteStream()
                            // An 8 KiB buffer; each chunk is written in full before the next read.
                            val byteArray = ByteArray(8 * 1024)
                            var hasRead = 0L
                            var read = inputStream.read(byteArray)
                            while (read >= 0) {
                                fileOutputStream.write(byteArray, 0, read)
                                hasRead += read
                                read = inputStream.read(byteArray)
                                // For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                                // 12,000,000 = 25. Long arithmetic keeps the multiplication by 100
                                // from overflowing for large files.
                                if (contentLength > 0) emit(DownloadStatus.Progress((hasRead * 100 / contentLength).toInt()))
                            }
                        }
                    }
                    // Done is emitted only after use has closed both streams, so the installer
                    // receives the complete file.
                    emit(DownloadStatus.Done(file))
                } catch (e: Exception) {
                    // A failed download leaves no partial file behind
                    e.printStackTrace()
                    file.delete()
                    emit(DownloadStatus.Error(e))
                }
            }.catch { e ->
                file.delete()
                // A failure that escapes the inner try is handled the same way: the file is
                // deleted and Error is reported.
                emit(DownloadStatus.Error(e))
            }.flowOn(Dispatchers.IO).collect {
                when (it) {
                    is DownloadStatus.Progress -> viewBinding.numberProgressbar.progress =
                        it.value.toInt()
                    is DownloadStatus.Error -> {
                        toast(getString(R.string.tip_down_failed))
                        viewBinding.llProgress.visibility = View.GONE
                        viewBinding.llButton.visibility = View.VISIBLE
                    }
                    is DownloadStatus.Done -> {
                        toast("下载完成")
                        // The installer is started before exit finishes this activity.
                        installApp()
                        exit()
                    }
                }
            }
        }
    }

    fun installApp() {
        try {
            if (isFinishing) return
            val fileLocation = mApkFilePath
            val file = File(fileLocation)
            var data = Uri.fromFile(file)
            val install = Intent()
            // From Android N onward the path is wrapped in a content URI from the FileProvider
            // registered under this authority, since a file URI is not shared with other apps
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && null != data.path) {
                data = FileProvider.getUriForFile(
                    this@UpgradeActivity,
                    "com.ld.technology.driver.fileprovider",
                    File(data.path!!)
                )
            }
            // READ_URI_PERMISSION lets the installer open the content URI, and NEW_TASK starts it
            // in its own task.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            install.action = Intent.ACTION_VIEW
            // The APK MIME type routes the intent to the package installer.
            install.setDataAndType(data, "application/vnd.android.package-archive")
            startActivity(install)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
