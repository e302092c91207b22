/*
 * Transparent screen that submits an oil card transfer for an amount the user types. The
 * "single_transfer" extra selects the mode. In single mode the card comes from the "oilcard_info"
 * extra and the picker row is disabled. Otherwise card types are fetched from the server, the
 * first one is preselected, and the picker can change it. mTransferParams collects oilType from
 * whichever path ran and transferMoney at confirm, and is then sent by accountTransferOut.
 * initOilCardUI keeps the card name label and card image in step.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityOilTransferBinding
import com.ld.technology.driver.global.dp
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.module.oilcard.bean.OilCardInfoBean
import com.ld.technology.driver.module.oilcard.bean.TransferParams
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient

import kotlin.LazyThreadSafetyMode

class OilCardTransferActivity :
    BaseTransparentViewModelActivity<ActivityOilTransferBinding>() {
    /**
     * Empty until getOilTypeList succeeds with data, so opening the picker before then offers no
     * options.
     */
    private var mOilCardTypeList: ArrayList<TextValueBean> = arrayListOf()
    private val mTransferParams: TransferParams = TransferParams()
    /**
     * Falls back to a default bean when the extra is missing or of another type. NONE skips
     * synchronisation, so it must be read from one thread only.
     */
    private val mOilCardInfoBean: OilCardInfoBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("oilcard_info") as? OilCardInfoBean ?: OilCardInfoBean()
    }
    /**
     * A missing or non-Boolean extra means picker mode.
     */
    private val mIsSingleTransfer: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("single_transfer") as? Boolean ?: false
    }

    override fun onCreateViewBinding(): ActivityOilTransferBinding {
        return ActivityOilTransferBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Rounded gray backdrop behind the card image; the 16 dp radius is converted to pixels by
        // the dp extension.
        viewBinding.ivOilCard.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(this@OilCardTransferActivity, R.color.gray_eaeaea))
            cornerRadius = 16.dp.toFloat()
        }

    }


    override fun initData() {
        // Hiding the arrow and disabling the row keeps the picker from opening, so the card cannot
        // change in single mode.
        if (mIsSingleTransfer) {
            viewBinding.ivArrow.visibility = View.GONE
            viewBinding.rlOilCard.isEnabled = false
            viewBinding.tvOilCardName.text = mOilCardInfoBean.oilCardTypeName
            // In single mode the bean's id is used as the oil type sent to the server.
            mTransferParams.oilType = mOilCardInfoBean.id
            initOilCardUI(mOilCardInfoBean.oilCardTypeName)
        } else {
            getOilTypeList()
        }

    }

    override fun onClick() {
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.rlOilCard.setOnClickListener {
            optionChoose(
                this@OilCardTransferActivity,
                "选择油卡",
                mOilCardTypeList
            ) {
                // The picked entry updates both the shown card and the submitted oilType, keeping
                // them consistent.
                initOilCardUI(it.text)
                mTransferParams.oilType = it.value
            }
        }
        viewBinding.btnConfirm.setOnClickListener {
            mTransferParams.transferMoney = viewBinding.etMoney.text.toString()
            // Only emptiness is checked; the text is sent as typed, with no numeric parsing.
            if (mTransferParams.transferMoney.isEmpty()) {
                toast("请输入划入金额")
                return@setOnClickListener
            }
            // Loading is shown before the request and hidden again in onComplete.
            viewModel.showLoadingView()
            LDClient.apiService.accountTransferOut(tag, mTransferParams)
                .enqueue(object : LDCallback<BaseResult<Any>>() {
                    override fun onSuccess(result: BaseResult<Any>) {
                        // Each callback returns early once the activity is finishing, so no toast
                        // or UI change hits a closing screen.
                        if (isFinishing) {
                            return
                        }
                        toast("划入成功！")
                        finish()
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing) {
                            return
                        }
                        toast(errorMsg)
                    }

                    // Hides the loading view that was shown before the request.
                    override fun onComplete() {
                        if (isFinishing) {
                            return
                        }
                        viewModel.hideLoadingView()
                    }

                })
        }


    }


    private fun getOilTypeList() {


        LDClient.apiService.getOilCardTypeList(tag)
            .enqueue(object : LDCallback<BaseResult<ArrayList<TextValueBean>>>() {
                override fun onSuccess(result: BaseResult<ArrayList<TextValueBean>>) {
                    if (isFinishing) {
                        return
                    }

                    // Null data leaves the list empty. Otherwise the first entry is preselected,
                    // e.g. with two types returned, the first one's value becomes oilType before
                    // the user opens the picker.
                    result.data?.let {
                        mOilCardTypeList = it
                        if (mOilCardTypeList.isNotEmpty()) {

                            mTransferParams.oilType = mOilCardTypeList[0].value
                            initOilCardUI(mOilCardTypeList[0].text)
                        }
                    }


                }

                // Left empty because this request shows no loading view to hide.
                override fun onComplete() {

                }

                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) {
                        return
                    }
                    toast(errorMsg)
                }


            })
    }

    /**
     * Sets the label and chooses the image. Only an exact match with that one card name gives
     * ic_oilcard_1; any other name, including null, gives ic_oilcard_wjy.
     */
    internal fun initOilCardUI(name: String?) {

        viewBinding.tvOilCardName.text = name
        if (name == "一号卡") {
            viewBinding.ivOilCard.setImageResource(R.drawable.ic_oilcard_1)
        } else {
            viewBinding.ivOilCard.setImageResource(R.drawable.ic_oilcard_wjy)
        }

    }
}
