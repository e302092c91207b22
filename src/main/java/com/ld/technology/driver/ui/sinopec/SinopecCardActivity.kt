/*
 * Shows a refreshable list of Sinopec oil cards, with load-more turned off. When a stored flag
 * allows it, a toolbar action starts a recharge request. Loading is left to SinopecCardViewModel,
 * and the adapter draws that view model's items list directly. A recharge takes two round trips:
 * the ApplyDataFill response opens a dialog filled from apply data, and the ApplyOilCardEdit
 * response closes that dialog.
 */
package com.ld.technology.driver.ui.sinopec

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivitySinopecCardBinding
import com.ld.technology.driver.databinding.DialogSinopecRechangeBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.double_
import com.ld.technology.driver.global.isPackageInstalled
import com.ld.technology.driver.model.SinopecCardBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewholder.sinopec.SinopecCardItemViewBinder
import com.ld.technology.driver.viewmodel.sinopec.SinopecCardViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SinopecCardActivity :
	BaseToolbarSmartRefreshViewModelActivity<ActivitySinopecCardBinding>() {
	override val viewModel: SinopecCardViewModel by viewModels()

	override fun onCreateViewBinding(): ActivitySinopecCardBinding {
		return ActivitySinopecCardBinding.inflate(layoutInflater)
	}

	override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
		return viewBinding.includeToolbar
	}

	override fun getToolBarTitle(): String {
		return "中石化油卡"
	}

	override fun getSmartRefreshLayout(): SmartRefreshLayout {
		return viewBinding.smartRefreshLayout
	}

	override fun initView() {
		super.initView()
		viewBinding.smartRefreshLayout.setEnableLoadMore(false)
		// The recharge action stays hidden unless the "sinopec_apply_permission" flag is true, and
		// a missing key counts as false.
		if(MMKVManager.decodeBool("sinopec_apply_permission",false)){
			viewBinding.includeToolbar.tvRight.visibility = View.VISIBLE
			viewBinding.includeToolbar.tvRight.text="充油"
			viewBinding.includeToolbar.tvRight.setOnClickListener {
				viewModel.getApplyData()
			}
		}

	}

	override fun initData() {
		super.initData()
		initRecyclerView()
		viewModel.getData()
	}

	private fun initRecyclerView() {
		viewBinding.recyclerView.layoutManager = LinearLayoutManager(this@SinopecCardActivity)
		viewBinding.recyclerView.adapter = adapter.apply {
			register(SinopecCardBean::class.java,
			SinopecCardItemViewBinder(){ Item,position->
				val bean = viewModel.items[position] as SinopecCardBean
				when (Item.id) {
					R.id.tv_goto_app -> {
						// Only cards of type 1 respond to the go-to-app tap; cards of any other
						// type do nothing.
						if(bean.type == 1){
							// Exceptions from the package check or the launch are printed and
							// swallowed, so the screen stays as it is.
							try {
								if(isPackageInstalled(this@SinopecCardActivity,"cn.com.hkgt.gasapp")){
									val intent = packageManager.getLaunchIntentForPackage("cn.com.hkgt.gasapp")
									startActivity(intent)
								}else{
									toast("请安装加油中石化app")
								}
							}catch (e:Exception){
								e.printStackTrace()
							}

						}
					}
					R.id.tv_record -> {
						startActivity(Intent(this@SinopecCardActivity,SinopecApplyRecordActivity::class.java))
					}
					else -> {}
				}
			})
			// The adapter shares the view model's list, so changes to viewModel.items appear after
			// a notify.
			items = viewModel.items
		}
		// addLoading runs before the first notify, so whatever it adds to the shared list is drawn
		// before getData returns.
		viewModel.addLoading()
		adapter.notifyDataSetChanged()
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		viewModel.getData()
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {

	}

	/**
	 * Keeps the open recharge dialog so the submit response can dismiss it; each ApplyDataFill
	 * response replaces it.
	 */
	private var alertDialog: AlertDialog? = null
	/**
	 * Responses are routed by API name, and any other API is ignored here.
	 */
	override fun successResponse(successResponse: SuccessResponse) {
		when (successResponse.apiName) {
			"app/AppEnergyUseOilCard/ApplyDataFill" -> {
				showRechargeDialog()
			}
			"app/AppEnergyUseOilCard/ApplyOilCardEdit" -> {
				alertDialog?.dismiss()
				toast("油卡充值申请成功")
			}
			else -> {
			}
		}
	}

	private fun showRechargeDialog(){
		val building = AlertDialog.Builder(this, R.style.NoBgDialog)
		val binding = DialogSinopecRechangeBinding.inflate(LayoutInflater.from(this))
		binding.tvCardNo.text = viewModel.sinopecApplyDataBean.driverOilCardNo
		binding.tvCar.text = viewModel.sinopecApplyDataBean.plateNo
		binding.tvCardHolder.text = viewModel.sinopecApplyDataBean.driverName
		building.setView(binding.root)
		alertDialog = building.create()
		alertDialog?.show()

		binding.ivClose.setOnClickListener {
			alertDialog?.dismiss()
		}

		binding.btnSubmit.setOnClickListener {
			// A blank amount is rejected before params change; other text is converted by double_.
			if(binding.etMoney.text.toString().isBlank()){
				toast("请输入金额")
				return@setOnClickListener
			}

			// Writes into the view model's own params object in place, so applySubmit reads these
			// values.
			val params = viewModel.sinopecApplyParams
			params.applyAmount = binding.etMoney.text.toString().double_()
			params.remark = binding.etRemark.text.toString()

			viewModel.applySubmit()
		}
	}
}
