/*
 * Reuses the ID card upload screen to edit ID card data that is already stored. On start it
 * fetches the stored record, keeps it in mPersonalCardBean, and shows its front and back images,
 * name and card number. The inherited click wiring runs first, then the next button's listener is
 * replaced: once verifyInfo passes, the bean goes to the edit endpoint and the screen closes on
 * success. Every callback except the empty onComplete of the fetch returns early once the activity
 * is finishing, so no views are touched and no toast is shown while it closes.
 */
package com.ld.technology.driver.module.mine.ui

import android.net.Uri
import coil.load
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.PersonalCardBean
import com.ld.technology.driver.module.login.ui.UploadIdCardActivity
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

/**
 * 修改身份证信息
 */
class EditIdCardActivity : UploadIdCardActivity() {

    override fun getToolBarTitle(): String? {
        return "修改身份证信息"
    }

    override fun initView() {
        super.initView()
        // This runs after super.initView, so the label set here is the one the base screen's
        // button ends up showing.
        viewBinding.btnNext.text = "提交"
    }

    override fun initData() {
        super.initData()
        // The fetch starts only after the base data setup, so the server record replaces
        // mPersonalCardBean whenever it arrives.
        getData()
    }

    override fun onClick() {
        super.onClick()
        // A view keeps a single click listener, so this replaces whatever super.onClick put on
        // btnNext; super must run first or its wiring would overwrite this one.
        viewBinding.btnNext.setOnClickListener {
            if (verifyInfo()) {
                viewModel.showLoadingView()
                // This sends mPersonalCardBean as it is at tap time; if getData has not returned
                // yet, that is whatever value the field held before. The loading view shown above
                // is hidden only in onComplete.
                LDClient.apiService.editPersonalCardInfo(tag, mPersonalCardBean)
                    .enqueue(object :LDCallback<BaseResult<Any>>(){
                        override fun onSuccess(result: BaseResult<Any>) {
                            if (isFinishing) {
                                return
                            }

                           // A successful edit closes the screen without a message.
                           finish()
                        }

                        override fun onFail(errorMsg: String, code: Int) {
                            if (isFinishing) {
                                return
                            }

                            // On failure the screen stays open with the loader cleared, so the
                            // user can tap submit again.
                            toast(errorMsg)
                        }

                        override fun onComplete() {
                            if (isFinishing) {
                                return
                            }

                            viewModel.hideLoadingView()
                        }

                    })
            }
        }
    }

    /**
     * This loads the stored record without a loading view, which is why its onComplete has nothing
     * to hide.
     */
    private fun getData(){
        LDClient.apiService.getEditPersonalCardInfo(tag).enqueue(object :LDCallback<BaseResult<PersonalCardBean>>(){
            override fun onSuccess(result: BaseResult<PersonalCardBean>) {
                 if(isFinishing){
                     return
                 }

                // A response with null data leaves the bean and every view as they were.
                result.data?.let {
                    mPersonalCardBean=it
                    val ivPhotoFront=viewBinding.includeUploadLayout.ivPhotoFront
                    it.img?.let {

                    // A string that starts with a content scheme is parsed to a Uri, and one
                    // containing "storage/emulated" is loaded as a File. For example,
                    // "/storage/emulated/0/a.jpg" goes to File. Anything else, such as a web
                    // address, is handed to Coil as a plain String.
                    if (it.startsWith("content://")){
                        val uri=Uri.parse(it)
                        ivPhotoFront.load(uri){
                            // The same grey shape is used while loading and on error, and all four
                            // corners are rounded by 4dp.
                            placeholder(R.drawable.shape_cfcfcf_5)
                            error(R.drawable.shape_cfcfcf_5)
                            transformations(RoundedCornersTransformation(
                                getDp(4),
                                getDp(4),
                                getDp(4),
                                getDp(4)))
                        }
                    }else if(it.contains("storage/emulated")){
                        val file = File(it)
                        ivPhotoFront.load(file){
                            placeholder(R.drawable.shape_cfcfcf_5)
                            error(R.drawable.shape_cfcfcf_5)
                            transformations(RoundedCornersTransformation(
                                getDp(4),
                                getDp(4),
                                getDp(4),
                                getDp(4)))
                        }
                    }else{
                        ivPhotoFront.load(it){
                            placeholder(R.drawable.shape_cfcfcf_5)
                            error(R.drawable.shape_cfcfcf_5)
                            transformations(RoundedCornersTransformation(
                                getDp(4),
                                getDp(4),
                                getDp(4),
                                getDp(4)))
                        }
                    }

                    }
                    val ivPhotoBack=viewBinding.includeUploadLayout.ivPhotoBack
                    // A null back image leaves ivPhotoBack untouched; otherwise it follows the
                    // same three-way choice as the front.
                    it.imgBack?.let {

                        if (it.startsWith("content://")){
                            val uri=Uri.parse(it)
                            ivPhotoBack.load(uri){
                                placeholder(R.drawable.shape_cfcfcf_5)
                                error(R.drawable.shape_cfcfcf_5)
                                transformations(RoundedCornersTransformation(
                                    getDp(4),
                                    getDp(4),
                                    getDp(4),
                                    getDp(4)))
                            }
                        }else if(it.contains("storage/emulated")){
                            val file = File(it)
                            ivPhotoBack.load(file){
                                placeholder(R.drawable.shape_cfcfcf_5)
                                error(R.drawable.shape_cfcfcf_5)
                                transformations(RoundedCornersTransformation(
                                    getDp(4),
                                    getDp(4),
                                    getDp(4),
                                    getDp(4)))
                            }
                        }else{
                            ivPhotoBack.load(it){
                                placeholder(R.drawable.shape_cfcfcf_5)
                                error(R.drawable.shape_cfcfcf_5)
                                transformations(RoundedCornersTransformation(
                                    getDp(4),
                                    getDp(4),
                                    getDp(4),
                                    getDp(4)))
                            }
                        }

                    }

                    // The name and number are filled in after both images have been queued, in the
                    // same success pass.
                    viewBinding.tvName.text=it.personalCardName

                    viewBinding.tvIdcardno.text=it.personalCard
                }
            }

            override fun onFail(errorMsg: String, code: Int) {
              if(isFinishing){
                  return
              }

                // A failed fetch only shows the message; the fields keep their previous content.
                toast(errorMsg)
            }

            override fun onComplete() {

            }

        })
    }

    override fun ocrPhoto() {
        // Does nothing while photoBean is null. Otherwise it calls the edit-specific OCR endpoint
        // and handles the result with the base class's ocrCallBack.
        photoBean?.let {
            viewModel.showLoadingView()
            LDClient.apiService.ocrEditIdCard(
                tag, it.base64Path,
                it.type, 1
            ).enqueue(ocrCallBack)
        }
    }
}
