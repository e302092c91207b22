/*
 * Lets the user enter bank card details and fill some of them from a photo of the card. initData
 * must run first, because it creates the empty card bean and the photo helper that the other
 * methods use. Tapping the photo button opens the camera and sends the captured image to a server
 * recognition call. A successful result replaces the bean and fills in the bank name and card
 * number. submitVerify then checks the typed fields and copies them into the bean for subclasses
 * to use.
 */
package com.ld.technology.driver.module.login.ui

import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityAddBankcardBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.hideShowKeyboard
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.util.PhotoUtil

open class AddBankCardActivity : BaseToolbarViewModelActivity<ActivityAddBankcardBinding>() {
    /**
     * Stays null until initData runs; the safe call in onClick does nothing if the helper has not
     * been created yet.
     */
    private var mPhotoUtil: PhotoUtil? = null
    /**
     * The recognition result replaces this whole object, so fields it brings back, such as img,
     * stay in place until submitVerify overwrites the four text fields.
     */
    lateinit var mBankcardInfoBean: BankcardInfoBean

    override fun onCreateViewBinding(): ActivityAddBankcardBinding {
        return ActivityAddBankcardBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBankcardInfoBean = BankcardInfoBean()
        mPhotoUtil = PhotoUtil(this)
    }

    override fun initView() {
    }

    override fun onClick() {
        viewBinding.ivTakephoto.setOnClickListener {
            mPhotoUtil?.openCamera { photoBean, _ ->
                bankIdentify(photoBean.base64Path)
            }
        }
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.bind_bankcard)
    }

    /**
     * Checks the fields in this order: name, card number, bank name, bank info. It stops at the
     * first empty field, shows a toast and returns false. Text made only of spaces passes.
     */
    fun submitVerify(): Boolean {
        if (viewBinding.etName.text.toString().length == 0) {
            toast("请输入开户名")
            return false
        }
        if (viewBinding.etBankcardno.text.toString().isEmpty()) {
            toast("请输入银行卡号")
            return false
        }
        if (viewBinding.etBankname.text.toString().isEmpty()) {
            toast("请输入银行名称")
            return false
        }
        if (viewBinding.etBankinfo.text.toString().isEmpty()) {
            toast("请输入开户行信息")
            return false
        }
        hideShowKeyboard(this)
        // Runs only after every check has passed. Fields not set here keep whatever the
        // recognition step put into the bean.
        mBankcardInfoBean.num = viewBinding.etBankcardno.text.toString()
        mBankcardInfoBean.bankName = viewBinding.etBankname.text.toString()
        mBankcardInfoBean.nameKH = viewBinding.etName.text.toString()
        mBankcardInfoBean.bankKH = viewBinding.etBankinfo.text.toString()
        return true
    }

    /**
     * 银行卡信息识别
     */
    protected fun bankIdentify(file: String) {
        // The loading view is hidden only in onComplete, whatever the outcome of the call.
        viewModel.showLoadingView()
        LDClient.apiService.bankIdentify(tag, file)
            .enqueue(object : LDCallback<BaseResult<BankcardInfoBean>>() {
                override fun onSuccess(result: BaseResult<BankcardInfoBean>) {
                    // The response can arrive after the screen starts closing, so the views are
                    // not touched in that case.
                    if (isFinishing) return
                    // If the response has null data, the current bean and fields are left
                    // unchanged.
                    result.data?.let {
                        mBankcardInfoBean = it
                        // Stores the same base64 string that was uploaded, which recognition does
                        // not return.
                        mBankcardInfoBean.img = file
                        viewBinding.etBankname.setText(it.bankName)
                        viewBinding.etBankcardno.setText(it.num)
                    }
                }

                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) return
                    toast(errorMsg)
                }

                override fun onComplete() {
                    // When the screen is finishing, the loading view is left as it is.
                    if (isFinishing) return
                    viewModel.hideLoadingView()
                }
            })
    }
}
