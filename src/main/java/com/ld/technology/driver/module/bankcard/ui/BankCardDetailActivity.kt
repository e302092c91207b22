/*
 * Shows and edits one saved bank card, identified by the "id" intent extra. initData clears any
 * stored signature image and then loads the card, filling the form and the flag that marks it as
 * the user's own card. The edit button reads that flag: a card that is not the user's own needs a
 * signed agreement image, which SignAgreementActivity is opened to produce, before the edit is
 * sent. The three requests share one flow pattern: failures go to the view model's errorResponse,
 * completion always emits completeResponse, and only success reaches the collector on the main
 * scope.
 */
package com.ld.technology.driver.module.bankcard.ui

import android.content.Intent
import android.net.ParseException
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityBankcardDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.clearFile
import com.ld.technology.driver.global.fileIsExists
import com.ld.technology.driver.global.getBankCardSignPath
import com.ld.technology.driver.global.imageToBase64
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.bankcard.bean.EditBankCardParams
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.BankCardApi
import com.ld.technology.driver.util.MMKVManager
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * 银行卡详情
 */
class BankCardDetailActivity : BaseToolbarViewModelActivity<ActivityBankcardDetailBinding>() {
    /**
     * Stays false until the detail response sets it, so before then the edit button treats the
     * card as not the user's own and asks for a signature.
     */
    private var mIsSelfBank:Boolean = false

    /**
     * Reads the extra once, on first use; a missing or non-String "id" gives "", which is then
     * passed unchanged to every request.
     */
    private val mBankCardId: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("id") as? String) ?: ""
    }

    override fun onCreateViewBinding(): ActivityBankcardDetailBinding =
        ActivityBankcardDetailBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding =
        viewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.bankcard_info)

    override fun initView() {
    }

    override fun initData() {
        // Deletes any signature left at the shared path before this screen starts, so an edit only
        // uploads an agreement signed after the screen opened.
        clearFile(getBankCardSignPath(this))
        getBankCardDetail()
    }

    override fun onClick() {
        // Marks the card as the default; on success the set-default row is hidden, since the card
        // no longer needs it.
        viewBinding.rlSetDefalut.setOnClickListener {
            lifecycleScope.launch{
                // The flow body runs on Dispatchers.IO because of flowOn below, while collect runs
                // in lifecycleScope, so only the collector touches views.
                flow {
                    try {
                        viewModel.showLoadingView()
                        val api = LDClient.retrofit.create(BankCardApi::class.java)
                        val result =
                            api.setDefaultBankcard(mBankCardId)
                        if (result.code != 200) {
                            // A 403 posts a "login_again" event and returns without emitting, so
                            // neither an error nor the success collector runs; loading is still
                            // hidden in finally.
                            if (result.code == 403) { //重新登录
                                LocalEventBus.postEvent(EventItem("login_again"))
                                return@flow
                            }
                            // Any other non-200 code passes the server's code, message and data to
                            // the view model, and nothing is emitted.
                            viewModel.errorResponse.emit(
                                ErrorResponse("", result.code, errorMsg = result.msg,
                                    data = result.data)
                            )
                            return@flow
                        }
                        emit(HttpSuccessResponse(result.data, result.msg))
                    } catch (e: Exception) {
                        // Rethrows cancellation so that leaving the screen stops the coroutine
                        // instead of showing a connection error.
                        if (e is CancellationException) throw e
                        // Maps the exception type to a message: unknown host, timeout, the three
                        // parse exceptions, and anything else as a generic connection error.
                        viewModel.errorResponse.emit(
                            ErrorResponse(
                                "",
                                errorMsg = when (e) {
                                    is UnknownHostException -> "~网络错误,请重试~"
                                    is SocketTimeoutException -> "~请求网络超时,请重试~"
                                    is JsonParseException,
                                    is ParseException,
                                    is JSONException,
                                    -> "~数据解析错误~"
                                    else -> "~连接异常,请重试~"
                                }
                            )
                        )
                    } finally {
                        // Runs on success, error and 403 alike, so the loading view is hidden and
                        // completeResponse fires exactly once per request.
                        viewModel.hideLoadingView()
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    // Catches what escapes the try block, such as an exception thrown while
                    // emitting in finally, and reports it as a generic connection error.
                    viewModel.errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = "~连接异常,请重试~"
                        )
                    )
                }.flowOn(Dispatchers.IO)
                    .collect {
                        // Reached only when a success response was emitted.
                        viewBinding.rlSetDefalut.visibility = View.GONE
                    }
            }
        }

        viewBinding.btnEdit.setOnClickListener {

            // Builds the request from the current text of the four fields plus the card id;
            // isOwner is 1 for the user's own card and 0 otherwise.
            val params = EditBankCardParams()
            params.num = viewBinding.etBankcardno.text.toString()
            params.id = mBankCardId
            params.bankName = viewBinding.etBankname.text.toString()
            params.bankKH = viewBinding.etBankaddress.text.toString()
            params.nameKH = viewBinding.etOwner.text.toString()
            params.isOwner = if(mIsSelfBank) 1 else 0

            // Checks the fields in this order: holder, card number, bank name, branch address. The
            // first empty one gets a toast and the request is not sent.
            if (params.nameKH.isEmpty()) {
                toast("请输入持卡人")
                return@setOnClickListener
            }

            if (params.num.isEmpty()) {
                toast("请输入银行卡号")
                return@setOnClickListener
            }

            if (params.bankName.isEmpty()) {
                toast("请输入银行名称")
                return@setOnClickListener
            }

            if (params.bankKH.isEmpty()) {
                toast("请输入开户行地址")
                return@setOnClickListener
            }

            // A card that is not the user's own needs a signed agreement image saved at the
            // signature path before it can be edited.
            if(!mIsSelfBank){
                //代付
                if(!fileIsExists(getBankCardSignPath(this))){
                    val intent = Intent(this, SignAgreementActivity::class.java).apply {
                        // The page address carries the stored token and the entered holder, card
                        // number and bank name as query values, joined directly into the string.
                        putParams("h5_url" to
                            "https://test.example/tempPage/bankAgreement.html?token="+ MMKVManager.decodeString("token")+"&baseURL=https://api.example/api/&nameKH="+params.nameKH+"&num="+params.num+"&bankName="+params.bankName)
                    }
                    startActivity(intent)
                    return@setOnClickListener
                }
                // Attaches the signature file as a base64 string, using "jpg" as the format.
                params.agreementBase64 = imageToBase64(getBankCardSignPath(this),"jpg")
            }

            lifecycleScope.launch {
                flow {
                    try {
                        viewModel.showLoadingView()
                        val api = LDClient.retrofit.create(BankCardApi::class.java)
                        // Sends the params built above; the response is handled the same way as
                        // the set-default request.
                        val result = api.editBankCard(params)
                        if (result.code != 200) {
                            if (result.code == 403) { //重新登录
                                LocalEventBus.postEvent(EventItem("login_again"))
                                return@flow
                            }
                            viewModel.errorResponse.emit(
                                ErrorResponse("", result.code, errorMsg = result.msg,
                                    data = result.data)
                            )
                            return@flow
                        }
                        emit(HttpSuccessResponse(result.data, result.msg))
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        viewModel.errorResponse.emit(
                            ErrorResponse(
                                "",
                                errorMsg = when (e) {
                                    is UnknownHostException -> "~网络错误,请重试~"
                                    is SocketTimeoutException -> "~请求网络超时,请重试~"
                                    is JsonParseException,
                                    is ParseException,
                                    is JSONException,
                                    -> "~数据解析错误~"
                                    else -> "~连接异常,请重试~"
                                }
                            )
                        )
                    } finally {
                        viewModel.hideLoadingView()
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    viewModel.errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = "~连接异常,请重试~"
                        )
                    )
                }.flowOn(Dispatchers.IO)
                    .collect {
                        // Closes the screen only after a successful edit; errors keep the form
                        // open so the user can correct it.
                        finish()
                    }
            }
        }
    }

    /**
     * Loads the card by mBankCardId and fills the form; called once from initData.
     */
    private fun getBankCardDetail() {
        lifecycleScope.launch {
            // The flow is typed explicitly because the collector reads the card fields from
            // it.data.
            flow<HttpSuccessResponse<BankcardInfoBean>> {
                try {
                    val api = LDClient.retrofit.create(BankCardApi::class.java)
                    val result =
                        api.getBankCardDetail(mBankCardId)
                    if (result.code != 200) {
                        if (result.code == 403) { //重新登录
                            LocalEventBus.postEvent(EventItem("login_again"))
                            return@flow
                        }
                        viewModel.errorResponse.emit(
                            ErrorResponse("", result.code, errorMsg = result.msg,
                                data = result.data)
                        )
                        return@flow
                    }
                    emit(HttpSuccessResponse(result.data, result.msg))
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    viewModel.errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = when (e) {
                                is UnknownHostException -> "~网络错误,请重试~"
                                is SocketTimeoutException -> "~请求网络超时,请重试~"
                                is JsonParseException,
                                is ParseException,
                                is JSONException,
                                -> "~数据解析错误~"
                                else -> "~连接异常,请重试~"
                            }
                        )
                    )
                } finally {
                    // Hides loading and emits completion, as the other two requests do, even
                    // though this request never shows the loading view itself.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                viewModel.errorResponse.emit(
                    ErrorResponse(
                        "",
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO)
                .collect {
                    // A success with null data skips every update, so the form keeps its layout
                    // defaults and mIsSelfBank stays false.
                    it.data?.run {
                        // Saved for the edit button, which decides from it whether a signature is
                        // needed and what isOwner is set to.
                        mIsSelfBank = this.isSelfBank
                        // The set-default row is shown only for a card that is not yet the
                        // default; the switch icon shows the same state.
                        viewBinding.rlSetDefalut.visibility = if (isDefault) View.GONE else View.VISIBLE
                        viewBinding.ivSwitch.setImageResource(
                            if (isDefault) R.drawable.ic_switch_on
                            else R.drawable.ic_switch_off
                        )
                        // The holder field is filled even when it is hidden below, so the holder
                        // check on edit sees the server's value for the user's own card.
                        viewBinding.etOwner.setText(nameKH)
                        viewBinding.etBankcardno.setText(num)
                        viewBinding.etBankname.setText(bankName)
                        viewBinding.etBankaddress.setText(bankKH)
                        // For the user's own card, the tip is shown and the holder title, field
                        // and divider are hidden; for other cards it is the reverse.
                        viewBinding.tvTip.visibility = if (isSelfBank) View.VISIBLE else View.GONE
                        viewBinding.tvOwnerTitle.visibility = if (isSelfBank) View.GONE else View.VISIBLE
                        viewBinding.etOwner.visibility = if (isSelfBank) View.GONE else View.VISIBLE
                        viewBinding.viewOwner.visibility = if (isSelfBank) View.GONE else View.VISIBLE
                    }
                }
        }
    }


}
