/*
 * Builds the row list for a tire maintenance detail screen from three asynchronous sources: the
 * tire detail record, its maintenance photo groups and the approval opinions. getDetail starts all
 * three requests at once in viewModelScope, then consumes them in a fixed order, so rows appear as
 * basic info, tire lists, photos, fees, remark, repair shop and finally approvals. Rows go into
 * the inherited items list, which each detail emission clears before refilling, and
 * loadDataResponse receives AddData once the detail and approval flows have finished. The approval
 * state is also published through a replaying shared flow.
 */
package com.ld.technology.driver.viewmodel.service

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TireInfoBean
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TireDetailViewModel : BaseListViewModel() {
    var id = ""

    /**
     * Holds the latest photo response data, replaced only when a photo emission carries non-null
     * data, and otherwise left as the empty default.
     */
    var maintenancePhotoListBean = MaintenancePhotoListBean()

    /**
     * Starts as an empty instance and is replaced by each detail emission whose data is non-null.
     */
    var tireDetailBean = TireDetailBean()

    /**
     * With replay = 1, a collector that subscribes later still gets the most recent approval
     * state.
     */
    var approvalStateData = MutableSharedFlow<Int>(replay = 1)

    fun getDetail() {
        viewModelScope.launch {
            // The three requests run concurrently, but each result is awaited only when its rows
            // are due, so network timing does not change the row order.
            val detail = async {
                TireDetailAsync(this@TireDetailViewModel).invoke(this)
            }

            // The photo result is awaited inside the detail collection below, which places photo
            // rows between the tire lists and the fee rows.
            val maintenancePhotoList = photoAsync(this@TireDetailViewModel)

            val driverInfo = async {
                TireDetailOpinionAsync(this@TireDetailViewModel)()
            }

            // Clearing on every emission means a repeated detail emission rebuilds the list rather
            // than appending duplicate rows.
            detail.await().collect {
                items.clear()
                // When data is null, items stays empty and the photo result is never collected
                // here.
                it.data?.apply {
                    tireDetailBean = this
                    // Replayed to a collector that subscribes after this emit.
                    approvalStateData.emit(approvalState)
                    items.add(InfoHeaderBean("维修基本信息"))
                    items.add(InfoBean("车牌号码", carNumber.placeholder(), 1))
                    items.add(InfoBean("申请类别", tyreChangeTypeName.placeholder(), 1))
                    items.add(
                        InfoBean(
                            "预计维修啊时间",
                            estimatedTime.placeholder(),
                            1
                        )
                    )
                    items.add(InfoBean("处理人", handler.placeholder(), 1))
                    items.add(
                        InfoBean(
                            "当前步骤",
                            approvalStateName.placeholder(),
                            1
                        )
                    )

                    // The mileage row is added only when the value is non-blank, with the unit
                    // text appended after the placeholder.
                    if (kilometre.isNotBlank()) {
                        items.add(
                            InfoBean(
                                "维修实时里程数",
                                "${kilometre.placeholder()}公里",
                                1
                            )
                        )
                    }

                    if (realTime.isNotBlank()) {
                        items.add(InfoBean("实际维修时间", realTime.placeholder(), 1))
                    }

                    // Each tire list adds a single grouped row, and only when it is both non-null
                    // and non-empty, in the order repair, change, exchange.
                    repairList?.apply {
                        if (size > 0) {
                            items.add(TireInfoBean("补胎信息", "补胎", this))
                        }
                    }
                    changeList?.apply {
                        if (size > 0) {
                            items.add(TireInfoBean("换胎信息", "换胎", this))
                        }
                    }
                    exchangeList?.apply {
                        if (size > 0) {
                            items.add(TireInfoBean("调胎信息", "调胎", this))
                        }
                    }

                    // Collecting here nests photo handling inside the detail collection, so photo
                    // rows are added on each photo emission.
                    maintenancePhotoList.await().collect { res ->
                        res.data?.apply {
                            maintenancePhotoListBean = this
                            // Each of the four photo groups works the same way: a non-empty list
                            // gives one image row whose cover is the first file's URL and whose
                            // photoList holds every file, the first included. For example, three
                            // files give cover = file 1 URL and a photoList of 3.
                            fileZero?.apply {
                                if (isNotEmpty()) {
                                    val fileZeroList = InfoImageBean("原轮胎照片", first().fileUrl)
                                    forEach {
                                        fileZeroList.photoList.add(
                                            LocalMedia().apply { path = it.fileUrl }
                                        )
                                    }
                                    items.add(fileZeroList)
                                }
                            }
                            fileOne?.apply {
                                if (isNotEmpty()) {
                                    val fileZeroList = InfoImageBean("维修前照片", first().fileUrl)
                                    forEach {
                                        fileZeroList.photoList.add(
                                            LocalMedia().apply { path = it.fileUrl }
                                        )
                                    }
                                    items.add(fileZeroList)
                                }
                            }
                            fileTwo?.apply {
                                if (isNotEmpty()) {
                                    val fileZeroList = InfoImageBean("维修中照片", first().fileUrl)
                                    forEach {
                                        fileZeroList.photoList.add(
                                            LocalMedia().apply { path = it.fileUrl }
                                        )
                                    }
                                    items.add(fileZeroList)
                                }
                            }
                            fileThree?.apply {
                                if (isNotEmpty()) {
                                    val fileZeroList = InfoImageBean("维修后照片", first().fileUrl)
                                    forEach {
                                        fileZeroList.photoList.add(
                                            LocalMedia().apply { path = it.fileUrl }
                                        )
                                    }
                                    items.add(fileZeroList)
                                }
                            }
                        }
                    }

                    // Fee rows appear only for non-null values and show the value's toString form
                    // unformatted.
                    taxes?.apply { items.add(InfoBean("税金", toString(), 1)) }
                    maintenFee?.apply {
                        items.add(
                            InfoBean(
                                "维修金额",
                                toString(),
                                1
                            )
                        )
                    }
                    actualFee?.apply {
                        items.add(
                            InfoBean(
                                "实际支付金额",
                                toString(),
                                1
                            )
                        )
                    }

                    items.add(InfoBean("备注", remark.placeholder(), 2))

                    // The repair shop block, with its spacer and header, is shown only when a
                    // repairer name is present.
                    if (repairerName.isNotBlank()) {
                        items.add(InfoBlankBean(10))
                        items.add(InfoHeaderBean("修理厂信息"))
                        items.add(InfoBean("名称", repairerName.placeholder(), 1))
                        items.add(InfoBean("收款人", payee.placeholder(), 1))
                        items.add(InfoBean("收款银行", bankCardName.placeholder(), 1))
                        items.add(InfoBean("收款账号", bankCardAccount.placeholder(), 2))
                    }
                }
            }

            // This is awaited only after the detail flow completes, so approval rows always come
            // after the detail rows.
            driverInfo.await().collect {
                it.data?.apply {
                    // return@collect skips only this emission, so an empty opinion list adds
                    // neither a spacer nor a header.
                    if (isNullOrEmpty()) return@collect
                    items.add(InfoBlankBean(10))
                    items.add(InfoHeaderBean("审批信息"))
                    // Only the last opinion is flagged isBottom: with 3 opinions, only index 2
                    // (size − 1) gets the flag.
                    forEachIndexed { index, any ->
                        if (index == size - 1) {
                            any.isBottom = true
                        }
                        items.add(any)
                    }
                }
            }

            // This is emitted even when both responses carried null data, so observers are
            // notified with whatever rows items holds, possibly none.
            loadDataResponse.emit(LoadDataResponse.AddData)
        }
    }
}
