/*
 * Adds a bank card using the shared AddBankCardActivity form, and decides whether the card is the
 * driver's by comparing its holder name with the name from isHaveOwnerBank. On startup it deletes
 * any stored signature image and fetches that name in the background into mDriverName, which the
 * confirm handler reads later. On confirm, if the holder name differs from the driver's and no
 * signature file is on disk, it opens SignAgreementActivity instead of submitting. Once a
 * signature exists, or the names match, the form is copied into mAddBankCardParams and posted.
 * Success returns RESULT_CODE_OK to the caller and closes the screen.
 */
package com.ld.technology.driver.module.bankcard.ui

import android.content.Intent
import android.net.Uri
import androidx.core.text.HtmlCompat
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.clearFile
import com.ld.technology.driver.global.fileIsExists
import com.ld.technology.driver.global.getBankCardSignPath
import com.ld.technology.driver.global.hideShowKeyboard
import com.ld.technology.driver.global.imageToBase64
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.bankcard.bean.EditBankCardParams
import com.ld.technology.driver.module.bankcard.bean.IsHaveOwnerBankBean
import com.ld.technology.driver.module.login.ui.AddBankCardActivity
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.util.MMKVManager

class AddNewBankCardActivity : AddBankCardActivity() {
    /**
     * Reused for every confirm tap. Each submission overwrites the card fields, but
     * agreementBase64 is written only for cards that are not the driver's.
     */
    private val mAddBankCardParams = EditBankCardParams()
    /**
     * Stays empty until isHaveOwnerBank succeeds. A confirm tapped before then treats any
     * non-empty holder name as someone else's.
     */
    private var mDriverName = ""             //司机姓名

    override fun initView() {
        super.initView()
        viewBinding.btnNext.text = "确认添加"
        viewBinding.tvTip.text = HtmlCompat.fromHtml("<font color=\"#000000\">注意：添加</font><font color=\"#DD0B0B\"><strong>非本人</strong></font><font color=\"#000000\">的银行卡，需同意银行卡代收运费承诺</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun initData() {
        super.initData()
        // Deleting the old signature means a card that is not the driver's needs a signature made
        // during this visit before it can be submitted.
        clearFile(getBankCardSignPath(this))
        isHaveOwnerBank()
    }

    override fun onClick() {
        super.onClick()


        viewBinding.btnNext.setOnClickListener {
            if (!submitVerify()) return@setOnClickListener
            //名字不一样并且没签章
            if (mBankcardInfoBean.nameKH.trim() != mDriverName && !fileIsExists(getBankCardSignPath(this))) {
                val token = MMKVManager.decodeString("token")
                val baseURL = "https://api.example/api/"
                // Every value goes through Uri.encode, so a holder name like "Ann Lee" reaches the
                // page as "Ann%20Lee", and characters such as & cannot split the query.
                val h5Url = "https://h5.example/tempPage/bankAgreement.html?token=${Uri.encode(token)}&baseURL=${Uri.encode(baseURL)}&nameKH=${Uri.encode(mBankcardInfoBean.nameKH)}&num=${Uri.encode(mBankcardInfoBean.num)}&bankName=${Uri.encode(mBankcardInfoBean.bankName)}"

                startActivity(Intent(this, SignAgreementActivity::class.java).apply {
                    putParams("h5_url" to h5Url)
                })
                // Nothing is submitted here. After signing, SignAgreementActivity writes the
                // signature file, and the next tap passes the check above and reaches the request.
                return@setOnClickListener
            }

            mAddBankCardParams.nameKH = mBankcardInfoBean.nameKH
            mAddBankCardParams.num = mBankcardInfoBean.num
            mAddBankCardParams.bankName = mBankcardInfoBean.bankName
            mAddBankCardParams.bankKH = mBankcardInfoBean.bankKH
            // The holder name is trimmed but mDriverName is not, so " Ann " against "Ann" gives 1
            // and any other name gives 0.
            mAddBankCardParams.isOwner = if (mBankcardInfoBean.nameKH.trim() == mDriverName) 1 else 0
            mAddBankCardParams.base64 = mBankcardInfoBean.img
            if (mAddBankCardParams.isOwner == 0) {
                // Reads back the JPEG that SignAgreementActivity saved at the same path. isOwner
                // is 0 exactly when the names differ, and the check above only lets that case
                // through once the file exists.
                mAddBankCardParams.agreementBase64 = imageToBase64(getBankCardSignPath(this), "jpg")
            }
            hideShowKeyboard(this)

            viewModel.showLoadingView()
            LDClient.apiService.addBankCard(tag, mAddBankCardParams).enqueue(object : LDCallback<BaseResult<Any>>() {
                override fun onSuccess(result: BaseResult<Any>) {
                    // Callbacks can arrive after the screen has started closing. Each one returns
                    // early then, so no result, toast or view change is applied to a finishing
                    // screen.
                    if (isFinishing) return
                    setResult(RESULT_CODE_OK, intent)
                    finish()
                }

                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) return
                    toast(errorMsg)
                }

                override fun onComplete() {
                    if (isFinishing) return
                    viewModel.hideLoadingView()
                }
            })
        }
    }

    private fun isHaveOwnerBank() {
       LDClient.apiService.isHaveOwnerBank(tag).enqueue(object : LDCallback<BaseResult<IsHaveOwnerBankBean>>(){
            override fun onSuccess(result: BaseResult<IsHaveOwnerBankBean>) {
                if (isFinishing) return
                // A response without data leaves mDriverName empty and the name field editable.
                val bankBean = result.`data` ?: return
                mDriverName = bankBean.name
                // When isFirst is 0, the name field is filled with the driver's name and locked.
                // Any other value leaves it for the user to type.
                if (bankBean.isFirst == 0) {
                    viewBinding.etName.setText(mDriverName)
                    viewBinding.etName.isEnabled = false
                }
            }

            override fun onFail(errorMsg: String, code: Int) {
                if (isFinishing) return
                // Without the driver's name an own card cannot be told from another's.
                toast(errorMsg)
                finish()
            }

            override fun onComplete() {}

        })
    }
}
