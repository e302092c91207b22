package com.ld.technology.driver.viewmodel.order

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.location.MyShippingNoteInfo
import com.ld.technology.driver.model.ConfirmDepartureParams
import com.ld.technology.driver.model.NoDisturbingParams
import com.ld.technology.driver.model.OnLineStatus
import com.ld.technology.driver.model.OrderOfferDataBean
import com.ld.technology.driver.model.OrderReceiptData
import com.ld.technology.driver.model.OrderStateDataBean
import com.ld.technology.driver.model.OrderTransportDataBean
import com.ld.technology.driver.model.ReceiptParams
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Holds one order's transport screen state; every request here runs as a flow on Dispatchers.IO
 * and is collected in viewModelScope, so work is cancelled when the ViewModel is cleared.
 */
class TransportTrilogyViewModel : BaseViewModel() {
    var orderId: String = ""
    var orderTransportData: OrderTransportDataBean? = null
    var orderStateDataBean: OrderStateDataBean? = null
    val confirmDepartureParams = ConfirmDepartureParams()
    var transportResult: TransportResultBean = TransportResultBean()
    var orderOfferInfoData: OrderOfferDataBean? = null
    val noDisturbingParams: NoDisturbingParams = NoDisturbingParams()
    val receiptParams: ReceiptParams = ReceiptParams()
    var orderOrgReceiptData: OrderReceiptData? = null
    var abnormalTypeData: ArrayList<TextValueBean>? = null
    var orderStartAddress: String = ""
    var orderEndAddress: String = ""
    var locationAddress: String = ""
    var transportState: Int = 1
    var tabPage: Int = 1
    var dispatchPhone: String = ""
    var onLineStatus: OnLineStatus = OnLineStatus()
    val myShippingNoteInfo: MyShippingNoteInfo = MyShippingNoteInfo()
    var proprietaryDriver: Boolean = false

    /**
     * Pass false for background refreshes so the loading indicator is not shown.
     */
    fun getOrderDetail(showLoading: Boolean = true) {
        viewModelScope.launch {
            flow {
                emit(BaseRequest(showLoading)
                    .postHttpRequest(
                        this@TransportTrilogyViewModel,
                        url = "App/AppSource/OrderTransportData"
                    ))
            }.catch {
                // Runs when the request throws. Nothing is emitted, so the collect block is
                // skipped for this call.
                BaseRequest().requestExceptionDeal(this@TransportTrilogyViewModel, it, "App/AppSource/OrderTransportData")
            }.flowOn(Dispatchers.IO).collect {
                // A null response is dropped silently. Errors are reported only from the catch
                // branch or a non-success code.
                it?.run {
                    if (code == BaseObjectBean.REQUEST_SUCCESS_CODE) {
                        try {
                            // The same payload is parsed three times. Each bean takes only the
                            // fields it declares.
                            orderTransportData = GsonUtils.fromJson(
                                it.data,
                                OrderTransportDataBean::class.java
                            )
                            orderOfferInfoData = GsonUtils.fromJson(it.data,
                                OrderOfferDataBean::class.java)
                            orderStateDataBean = GsonUtils.fromJson(it.data,
                                OrderStateDataBean::class.java)
                            orderStartAddress = orderTransportData?.startAddress ?: ""
                            orderEndAddress = orderTransportData?.endAddress ?: ""
                            orderStartAddress = orderStartAddress.replace(
                                orderTransportData?.startCitySite ?: "" + orderTransportData?.startCountySite
                                    ?: "",
                                ""
                            )
                            orderStartAddress = "${orderTransportData?.startCarLineSite?:""}${orderStartAddress}"
                            orderEndAddress = orderEndAddress.replace(
                                orderTransportData?.endCitySite ?: "" + orderTransportData?.endCountySite
                                    ?: "",
                                ""
                            )
                            orderEndAddress = "${orderTransportData?.endCarLineSite?:""}${orderEndAddress}"
                            // Only ever raises transportState to 2. A refresh for a
                            // non-proprietary driver leaves the previous value, which starts at 1.
                            if(orderStateDataBean?.proprietaryDriver == true){
                                transportState = 2
                            }
                            // These must run after the parse above because they read
                            // orderTransportData. Both geoAddressData and getBeiDouStatus launch
                            // their own coroutines and return at once, so their results arrive
                            // after this block ends.
                            initShippingNoteInfo()
                            geoAddressData()
                            getBeiDouStatus()
                        } catch (e: RuntimeException) {
                            // Gson parse errors are RuntimeExceptions. Fields assigned before the
                            // failing step keep their new values and the later steps are skipped.
                            BaseRequest().requestExceptionDeal(this@TransportTrilogyViewModel, e, "转换异常")
                        }
                    } else {
                        toastError(this)
                    }
                }
            }
        }
    }

    /**
     * Copies order and driver fields into the shipping note. Each bean is optional, and a null
     * bean leaves its fields unchanged.
     */
    private fun initShippingNoteInfo() {
        orderTransportData?.let {
            myShippingNoteInfo.startLocationText =
                "${it.startCarLineSite}${it.startAddress}"
            myShippingNoteInfo.endLocationText =
                "${it.endCarLineSite}${it.endAddress}"
            myShippingNoteInfo.shippingNoteNumber = it.orderNum
            myShippingNoteInfo.serialNumber = "0000"

        }
        orderOfferInfoData?.let {
            myShippingNoteInfo.driverName = it.name
            myShippingNoteInfo.vehicleNumber = it.carNo
            myShippingNoteInfo.driverMobile = it.mobilePhone
        }
    }

    fun confirmDeparture() {
        viewModelScope.launch {
            flow {
                emit(
                    BaseRequest(isShowLoading = false).postJsonRequest(
                        this@TransportTrilogyViewModel,
                        url = "App/AppSource/DriverConfirmDeparture"
                    )
                )
            }.catch {
                BaseRequest().requestExceptionDeal(
                    this@TransportTrilogyViewModel, it, "App/AppSource/DriverConfirmDeparture"
                )
            }.flowOn(Dispatchers.IO).collect {
                it?.run {
                    if (code == BaseObjectBean.REQUEST_SUCCESS_CODE) {
                        toastSuccess(this)
                        // Marks the order accepted locally only after the server confirms, so no
                        // refetch is needed to update the state.
                        orderStateDataBean?.orderState = OrderState.ORDER_ACCEPT
                    } else {
                        toastError(this)
                    }
                }
            }
        }
    }

    fun getBeiDouStatus() {
        viewModelScope.launch {
            flow {
                emit(BaseRequest(isShowLoading = false)
                    .getRealHttpRequest(
                        this@TransportTrilogyViewModel,
                        url = "DataCenter/RealTimeControl/GetLocationOnLineStatus",
                        data = orderTransportData?.carId,
                        flag = true
                    ))
            }.catch {
                BaseRequest().requestExceptionDeal(
                    this@TransportTrilogyViewModel,
                    it,
                    "DataCenter/RealTimeControl/GetLocationOnLineStatus"
                )
            }.flowOn(Dispatchers.IO).collect {
                it?.run {
                    if (code == BaseObjectBean.REQUEST_SUCCESS_CODE) {
                        try {
                            // If parsing fails, onLineStatus keeps its previous value.
                            onLineStatus = GsonUtils.fromJson(it.data, OnLineStatus::class.java)
                        } catch (e: RuntimeException) {
                            BaseRequest().requestExceptionDeal(this@TransportTrilogyViewModel, e, "转换异常")
                        }
                    } else {
                        toastError(this)
                    }
                }
            }
        }
    }

    fun setNoDisturbing(hour: Int) {
        viewModelScope.launch {
            noDisturbingParams.id = orderId
            // The server takes minutes, so 2 hours is sent as 120.
            noDisturbingParams.minutes = hour * 60
            flow {
                emit(BaseRequest(isShowLoading = true).postJsonRequest(
                    this@TransportTrilogyViewModel,
                    url = ""
                ))
            }.catch {
                BaseRequest().requestExceptionDeal(this@TransportTrilogyViewModel, it, "")
            }.flowOn(Dispatchers.IO).collect {
                it?.run {
                    if (code == BaseObjectBean.REQUEST_SUCCESS_CODE) {
                        toastSuccess(this)
                    } else {
                        toastError(this)
                    }
                }
            }
        }
    }

    fun setMatchingOrder() {
        viewModelScope.launch {
            flow {
                emit(
                    BaseRequest(isShowLoading = true).putJsonRequest(
                        this@TransportTrilogyViewModel,
                        url = ""
                    )
                )
            }.catch {
                BaseRequest().requestExceptionDeal(this@TransportTrilogyViewModel, it, "")
            }.flowOn(Dispatchers.IO).collect {
                it?.run {
                    if (code == BaseObjectBean.REQUEST_SUCCESS_CODE) {
                        toastSuccess(this)
                    } else {
                        toastError(this)
                    }
                }
            }
        }
    }

    fun uploadReceipt() {
        viewModelScope.launch {
            flow {
                emit(
                    BaseRequest(isShowLoading = false).postJsonRequest(
                        this@TransportTrilogyViewModel,
                        url = "App/AppSource/DriverReceipt"
                    )
                )
            }.catch {
                BaseRequest().requestExceptionDeal(
                    this@TransportTrilogyViewModel, it, "App/AppSource/DriverReceipt"
                )
            }.flowOn(Dispatchers.IO).collect {
                it?.run {
                    if (code == BaseObjectBean.REQUEST_SUCCESS_CODE) {
                        toastSuccess(this)
                    } else {
                        toastError(this)
                    }
                }
            }
        }
    }

    private fun geoAddressData() {
        viewModelScope.launch {

            // Takes a snapshot so a refresh during the lookups cannot swap the order halfway.
            // Nothing happens if details are not loaded yet.
            val orderTransport = orderTransportData ?: return@launch
            // Geocoding failures are ignored
            try {
                // The start and end lookups share one try block, so an exception on the start
                // lookup also skips the end lookup.
                val orderGeocodeStart =
                    LDClient.retrofit.create(OrderApi::class.java).getGeocode(startAddress = "${orderTransport.startCarLineSite}${orderTransport.startAddress}")
                // Coordinates are written only when status is 1 and there is at least one geocode.
                // Otherwise the previous values stay in place.
                if (orderGeocodeStart?.status == 1) {
                    val geocodes = orderGeocodeStart.geocodes
                    if (!geocodes.isNullOrEmpty() && geocodes.size > 0) {
                        // location is "longitude,latitude". For example, "116.48,39.99" gives
                        // longitude 116.48 and latitude 39.99. A missing comma or a non-numeric
                        // part throws and is swallowed below.
                        val longitude = geocodes[0].location.split(",")
                        myShippingNoteInfo.startCountrySubdivisionCode = geocodes[0].adcode
                        myShippingNoteInfo.startLongitude = longitude[0].toDouble()
                        myShippingNoteInfo.startLatitude = longitude[1].toDouble()
                    }
                }
                val orderGeocodeEnd =
                    LDClient.retrofit.create(OrderApi::class.java).getGeocode(startAddress = "${orderTransport.endCarLineSite}${orderTransport.endAddress}")
                if (orderGeocodeEnd?.status == 1) {
                    val geocodes = orderGeocodeEnd.geocodes
                    if (!geocodes.isNullOrEmpty() && geocodes.size > 0) {
                        val longitude = geocodes[0].location.split(",")
                        myShippingNoteInfo.endCountrySubdivisionCode = geocodes[0].adcode

                        myShippingNoteInfo.endLongitude = longitude[0].toDouble()
                        myShippingNoteInfo.endLatitude = longitude[1].toDouble()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

}
