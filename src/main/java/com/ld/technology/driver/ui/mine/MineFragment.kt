/*
 * Builds the driver's profile page. initData fills two lists from the view model's label strings:
 * a four-column grid of document tiles and a vertical tool list. A tapped label opens the matching
 * activity or a dialog. Every onResume requests driver info, and the "App/AppMy/My" success fills
 * the avatar, the text fields, the progress bar, the rating and the verification icon, then saves
 * the phone and name to MMKVManager. photoUtil is created in initData and shared by the avatar
 * click and the response handler; its safe calls do nothing while it is still null.
 */
package com.ld.technology.driver.ui.mine

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseViewModelFragment
import com.ld.technology.driver.databinding.FragmentMineBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.module.bankcard.ui.MyBankCardActivity
import com.ld.technology.driver.module.mine.ui.LicenseQueryActivity
import com.ld.technology.driver.module.mine.ui.ModifyPasswordActivity
import com.ld.technology.driver.module.mine.ui.MyCardRejectActivity
import com.ld.technology.driver.module.mine.ui.QualificationDetailActivity
import com.ld.technology.driver.module.oilcard.ui.MyOilCardActivity
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.ui.car.MyCarActivity
import com.ld.technology.driver.ui.order.CumulativeOrderActivity
import com.ld.technology.driver.ui.setting.SettingActivity
import com.ld.technology.driver.ui.sinopec.SinopecCardActivity
import com.ld.technology.driver.ui.workorder.WorkOrderListActivity
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.mine.MyLicenseItemViewBinder
import com.ld.technology.driver.viewholder.mine.MyToolItemViewBinder
import com.ld.technology.driver.viewmodel.mine.MineViewModel
import java.io.File

/**
 * 功能描述：
 * 我的
 */
class MineFragment : BaseViewModelFragment<FragmentMineBinding>() {

    /**
     * Stays null until initData runs. The avatar click and the "My" response both go through ?. so
     * they skip preview work before then.
     */
    private var photoUtil: PhotoUtil? = null

    override val viewModel: MineViewModel by viewModels()

    override fun onCreateViewBinding(inflater: LayoutInflater,
                                     parent: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
    }

    override fun initData() {
        photoUtil = PhotoUtil(requireActivity())

        // initItem runs before both list setups because they bind viewModel.licenseItems and
        // viewModel.toolItems as adapter items.
        viewModel.initItem()
        initLicenseRecyclerView()
        initToolRecyclerView()
        // A reject result comes back through errorResponse as error code 2001001, which opens
        // showCardRejectDialog.
        viewModel.verifyDriverCardReject()
    }

    override fun onClick() {
        // Listeners are attached only if lifecycleActivity is non-null. Inside apply, this is that
        // activity and serves as the Intent context.
        lifecycleActivity?.apply {
            viewBinding.rlOrder.setOnClickListener {
                startActivity(Intent(this, CumulativeOrderActivity::class.java))
            }

            viewBinding.ivSetting.setOnClickListener {
                startActivity(Intent(this, SettingActivity::class.java))
            }

            viewBinding.ivAvatar.setOnClickListener {
                photoUtil?.openPreview()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Driver info is fetched on every resume, not once in initData, so the page refreshes
        // after returning from any activity it opened.
        viewModel.getDriverInfo()
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "App/AppMy/My" -> {
                viewBinding.ivAvatar.apply {
                    // A null photoUrl skips the avatar load and leaves whatever image is already
                    // on the view.
                    viewModel.driverInfoBean.photoUrl?.let {
                        if (it.startsWith("content://")) {
                            val uri = Uri.parse(it)
                            val loader = Coil.imageLoader(this.context)
                            val request = ImageRequest.Builder(this.context)
                                .data(uri)
                                .target(this)
                                .placeholder(R.drawable.ic_avatar)
                                .error(R.drawable.ic_avatar)
                                .transformations(RoundedCornersTransformation(getDp(30), getDp(30), getDp(30), getDp(30)))
                                .build()
                            loader.enqueue(request)
                        } else if (it.contains("storage/emulated")) {
                            val file = File(it)
                            val loader = Coil.imageLoader(this.context)
                            val request = ImageRequest.Builder(this.context)
                                .data(file)
                                .target(this)
                                .placeholder(R.drawable.ic_avatar)
                                .error(R.drawable.ic_avatar)
                                .transformations(RoundedCornersTransformation(getDp(30), getDp(30), getDp(30), getDp(30)))
                                .build()
                            loader.enqueue(request)
                        } else {
                            val loader = Coil.imageLoader(this.context)
                            val request = ImageRequest.Builder(this.context)
                                .data(it)
                                .target(this)
                                .placeholder(R.drawable.ic_avatar)
                                .error(R.drawable.ic_avatar)
                                .transformations(RoundedCornersTransformation(getDp(30), getDp(30), getDp(30), getDp(30)))
                                .build()
                            loader.enqueue(request)
                        }
                    }
                }
                // Runs even when photoUrl is null, unlike the avatar load above, so addPhoto may
                // receive null.
                photoUtil?.clearList()
                photoUtil?.addPhoto(viewModel.driverInfoBean.photoUrl)

                viewBinding.apply {
                    tvName.text = viewModel.driverInfoBean.name
                    tvIncome.text = viewModel.driverInfoBean.freight
                    tvOrderCount.text = viewModel.driverInfoBean.orderCount

                    // The start and end values are shown behind fixed "生效:" and "到期:" prefixes; a
                    // null field prints as the text "null".
                    tvStartDate.text = "生效:${viewModel.driverInfoBean.start}"
                    tvEndDate.text = "到期:${viewModel.driverInfoBean.end}"
                    progressBar.setProgress(viewModel.driverInfoBean.progress)
                    ratingBar.rating = viewModel.driverInfoBean.star

                    // Only completeCardSatae == 1 shows the verified icon. For example, 0 or 2
                    // shows ic_no_verify.
                    ivVerifyStatus.setImageResource(
                        if (viewModel.driverInfoBean.completeCardSatae == 1) R.drawable.ic_verifyed else R.drawable.ic_no_verify
                    )
                }

                // encode returns something that allows chaining, so both values are written one
                // after the other on every "My" success.
                MMKVManager
                    .encode("driver_phoneno", viewModel.driverInfoBean.mobilePhone)
                    .encode("user_name", viewModel.driverInfoBean.name)
            }

            "App/AppMy/UnbindOrgData" -> {
                // This toast shows the message after unbindCompany, which is started from
                // showRemoveBindDialog.
                toast(successResponse.msg)
            }
        }
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        // The name check is an exact, case-sensitive match. A card-reject error with any code
        // other than 2001001 is dropped without a toast; every other API's error is toasted.
        if (errorResponse.apiName == "app/appEditCard/VerifyDriverCardReject") {
            if (errorResponse.errorCode == 2001001) {
                showCardRejectDialog()
            }
        } else {
            toast(errorResponse.errorMsg)
        }
    }

    private fun initLicenseRecyclerView() {
        val adapter = MultiTypeAdapter()
        // Four columns per row. For example, six labels lay out as one row of four and one row of
        // two.
        val manager = GridLayoutManager(lifecycleActivity, 4)
        // position indexes viewModel.licenseItems, the same list set as adapter.items below, so
        // tile order and lookup stay aligned.
        adapter.register(MyLicenseItemViewBinder { _, position ->
            lifecycleActivity?.apply {
                // This matches on the exact label strings held in viewModel.licenseItems. If a
                // label there is renamed, that tile silently does nothing.
                when (viewModel.licenseItems[position]) {
                    "个人信息" -> {
                        startActivity(Intent(this, MyInfoActivity::class.java))
                    }
                    "从业资格证" -> {
                        val intent = Intent(this, QualificationDetailActivity::class.java)
                        // The qualification tile passes "phototype" with value 11 to
                        // QualificationDetailActivity.
                        intent.putParams("phototype" to 11)
                        startActivity(intent)
                    }
                    "银行卡" -> {
                        startActivity(Intent(this, MyBankCardActivity::class.java))
                    }
                    "车辆" -> {
                        startActivity(Intent(this, MyCarActivity::class.java))
                    }
                    "油卡" -> {
                        startActivity(Intent(this, MyOilCardActivity::class.java))
                    }
                    "中石化油卡" -> {
                        startActivity(Intent(this, SinopecCardActivity::class.java))
                    }
                }
            }
        })
        viewBinding.recyclerViewLicense.layoutManager = manager
        viewBinding.recyclerViewLicense.adapter = adapter
        // The list is assigned after the binder is registered and the adapter is attached.
        // notifyDataSetChanged then draws every tile.
        adapter.items = viewModel.licenseItems
        adapter.notifyDataSetChanged()
    }

    private fun initToolRecyclerView() {
        val adapter = MultiTypeAdapter()
        adapter.register(MyToolItemViewBinder { _, position ->
            lifecycleActivity?.apply {
                // Like the license grid, this matches the exact label at the tapped position in
                // viewModel.toolItems.
                when (viewModel.toolItems[position]) {
                    "修改密码" -> {
                        val intent = Intent(this, ModifyPasswordActivity::class.java)
                        // Opens the password screen in change mode, with forget_password set to
                        // false.
                        intent.putParams("forget_password" to false)
                        startActivity(intent)
                    }
                    "证件驳回查询" -> {
                          startActivity(Intent(this, MyCardRejectActivity::class.java))
                    }
                    "从业资格证查询" -> {
                        val intent = Intent(this, LicenseQueryActivity::class.java)
                        // Both query tiles open LicenseQueryActivity. query_driving_aging is false
                        // here, for the qualification query, and true below, for the driving
                        // licence query.
                        intent.putParams("query_driving_aging" to false)
                        startActivity(intent)
                    }
                    "驾驶证查询" -> {
                        val intent = Intent(this, LicenseQueryActivity::class.java)
                        intent.putParams("query_driving_aging" to true)
                        startActivity(intent)
                    }
                    "解除公司绑定" -> {
                        // Unbinding goes through a confirmation dialog instead of calling the view
                        // model directly.
                        showRemoveBindDialog()
                    }
                    "投诉建议" -> {
                        startActivity(Intent(this, WorkOrderListActivity::class.java))
                    }
                }
            }
        })
        // The tool list uses a single-column vertical layout, unlike the four-column grid above.
        viewBinding.recyclerViewTool.layoutManager = LinearLayoutManager(lifecycleActivity)
        viewBinding.recyclerViewTool.adapter = adapter
        adapter.items = viewModel.toolItems
        adapter.notifyDataSetChanged()
    }

    private fun showRemoveBindDialog() {
        lifecycleActivity?.also {
            showCommonDialog(
                it,
                message = "您确定要解除公司绑定吗？",
            ) {
                // Runs only when the user confirms; dismissing the dialog sends no request.
                viewModel.unbindCompany()
            }
        }
    }

    private fun showCardRejectDialog() {
        lifecycleActivity?.also {
            // The confirm button reads "查看详情" and opens MyCardRejectActivity, the same screen as
            // the "证件驳回查询" tool item.
            showCommonDialog(
                it, message = "您的证件已被驳回", confirmStr = "查看详情"
            ) {
                // it is the activity captured by also, so it serves both as the Intent context and
                // as the caller of startActivity.
                it.startActivity(Intent(it, MyCardRejectActivity::class.java))
            }
        }
    }

}
