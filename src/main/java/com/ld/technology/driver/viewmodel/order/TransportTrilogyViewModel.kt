/*
 * Drives a driver's order through transport as a view model: it holds the current order's data and
 * request parameters and launches each server call from viewModelScope. Every call follows the
 * same chain: a flow whose body runs an endpoint-specific request helper, moved to Dispatchers.IO
 * by flowOn, a catch that hands failures to a matching error helper for the same path, and
 * collection by a per-endpoint collector given this view model. initShippingNoteInfo and
 * geoAddressData fill the shared myShippingNoteInfo from orderTransportData and
 * orderOfferInfoData. Both do nothing for whichever of those fields is still null, so those fields
 * must be set first.
 */
package com.ld.technology.driver.viewmodel.order

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.location.MyShippingNoteInfo
import com.ld.technology.driver.model.ConfirmDepartureParams
import com.ld.technology.driver.model.NoDisturbingParams
import com.ld.technology.driver.model.OnLineStatus
import com.ld.technology.driver.model.OrderDetailBean
import com.ld.technology.driver.model.OrderOfferDataBean
import com.ld.technology.driver.model.OrderReceiptData
import com.ld.technology.driver.model.OrderStateDataBean
import com.ld.technology.driver.model.OrderTransportDataBean
import com.ld.technology.driver.model.ReceiptParams
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TransportTrilogyViewModel : BaseViewModel() {
    /**
     * Also copied into noDisturbingParams.id by setNoDisturbing, so it must be set before that
     * call.
     */
    var orderId: String = ""
    var orderTransportData: OrderTransportDataBean? = null
    var orderStateDataBean: OrderStateDataBean? = null
    /**
     * Shared request parameter objects are kept as single instances and changed in place, so their
     * values carry over between calls.
     */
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
    /**
     * Filled field by field by initShippingNoteInfo and geoAddressData rather than replaced, so
     * values from an earlier order stay until overwritten.
     */
    val myShippingNoteInfo: MyShippingNoteInfo = MyShippingNoteInfo()
    var proprietaryDriver: Boolean = false

    /**
     * showLoading is passed through to the request helper; confirmDeparture and uploadReceipt pass
     * false in the same position.
     */
    fun getOrderDetail(showLoading: Boolean = true) {
        viewModelScope.launch {
            flow<HttpSuccessResponse<OrderDetailBean>> {
                orderDetailRequest(showLoading, this@TransportTrilogyViewModel, "App/AppSource/OrderTransportData", true, this@TransportTrilogyViewModel)
            }.catch {
                orderDetailCatch(this@TransportTrilogyViewModel, "App/AppSource/OrderTransportData")
            }.flowOn(Dispatchers.IO).collect(OrderDetailCollector(this@TransportTrilogyViewModel))
        }
    }

    /**
     * Builds each location text by joining the site and address with no separator. Each half of
     * this method is skipped when its source is null, leaving those fields unchanged.
     */
    internal fun initShippingNoteInfo() {
        orderTransportData?.let {
            myShippingNoteInfo.startLocationText =
                "${it.startCarLineSite}${it.startAddress}"
            myShippingNoteInfo.endLocationText =
                "${it.endCarLineSite}${it.endAddress}"
            myShippingNoteInfo.shippingNoteNumber = it.orderNum
            // Set to the same fixed value on every call.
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
            flow<HttpSuccessResponse<TransportResultBean>> {
                confirmDepartureRequest(false, this@TransportTrilogyViewModel, "App/AppSource/DriverConfirmDeparture", true, this@TransportTrilogyViewModel)
            }.catch {
                handleConnectionError(this@TransportTrilogyViewModel, "App/AppSource/DriverConfirmDeparture")
            }.flowOn(Dispatchers.IO).collect(ConfirmDepartureCollector(this@TransportTrilogyViewModel))
        }
    }

    fun getBeiDouStatus() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<OnLineStatus>> {
                // Unlike the calls above, the request object here is collected into the flow's own
                // collector, so whatever it emits goes to BeiDouStatusCollector.
                BeiDouStatusRequest(false, this@TransportTrilogyViewModel, "DataCenter/RealTimeControl/GetLocationOnLineStatus", true, this@TransportTrilogyViewModel).collect(this)
            }.catch {
                BeiDouStatusErrorHandler(this@TransportTrilogyViewModel, "DataCenter/RealTimeControl/GetLocationOnLineStatus").onError(this, it)
            }.flowOn(Dispatchers.IO).collect(BeiDouStatusCollector(this@TransportTrilogyViewModel))
        }
    }

    /**
     * hour is turned into minutes before the request, for example 2 gives minutes = 120; a
     * negative hour gives a negative value unchecked.
     */
    fun setNoDisturbing(hour: Int) {
        viewModelScope.launch {
            noDisturbingParams.id = orderId
            noDisturbingParams.minutes = hour * 60
            flow<HttpSuccessResponse<Any>> {
                setNoDisturbingRequest(true, this@TransportTrilogyViewModel, "DataCenter/RealTimeControl/SetNoDisturb", true, this@TransportTrilogyViewModel)
            }.catch {
                emitNoDisturbingConnectionError(this@TransportTrilogyViewModel, "DataCenter/RealTimeControl/SetNoDisturb")
            }.flowOn(Dispatchers.IO).collect(SetNoDisturbCollector(this@TransportTrilogyViewModel))
        }
    }

    fun setMatchingOrder() {
        viewModelScope.launch {
            // The request object itself is passed as the flow's builder block instead of a lambda.
            flow(SetMatchingOrderRequest(true, true, this@TransportTrilogyViewModel, this@TransportTrilogyViewModel, "App/AppSource/DriverOrderTurnmatch"))
                .catch { SetMatchingOrderErrorHandler(this@TransportTrilogyViewModel, "App/AppSource/DriverOrderTurnmatch").emit(it) }
                .flowOn(Dispatchers.IO).collect(SetMatchingOrderCollector<Any>(this@TransportTrilogyViewModel))
        }
    }

    fun uploadReceipt() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<TransportResultBean>> {
                UploadReceiptRequest(false, this@TransportTrilogyViewModel, "App/AppSource/DriverReceipt", true, this@TransportTrilogyViewModel).invoke(this)
            }.catch {
                UploadReceiptErrorHandler(this@TransportTrilogyViewModel, "App/AppSource/DriverReceipt").invoke(this, it)
            }.flowOn(Dispatchers.IO).collect(UploadReceiptCollector(this@TransportTrilogyViewModel))
        }
    }

    internal fun geoAddressData() {
        viewModelScope.launch {

            // With no transport data loaded, the coroutine ends without any lookups.
            val orderTransport = orderTransportData ?: return@launch
            // Geocoding failures are ignored
            try {
                val orderGeocodeStart =
                    LDClient.retrofit.create(OrderApi::class.java).getGeocode(address = "${orderTransport.startCarLineSite}${orderTransport.startAddress}")
                // A null response fails this check through the safe call, so that endpoint is
                // skipped.
                if (orderGeocodeStart?.status == 1) {
                    val geocodes = orderGeocodeStart.geocodes
                    if (!geocodes.isNullOrEmpty() && geocodes.size > 0) {
                        // location is split on commas; the first part is stored as longitude and
                        // the second as latitude. For example, "116.4,39.9" gives startLongitude
                        // 116.4 and startLatitude 39.9.
                        val longitude = geocodes[0].location.split(",")
                        myShippingNoteInfo.startCountrySubdivisionCode = geocodes[0].adcode
                        myShippingNoteInfo.startLongitude = longitude[0].toDouble()
                        myShippingNoteInfo.startLatitude = longitude[1].toDouble()
                    }
                }
                // Runs only after the start lookup, inside the same try. An exception while
                // handling the start result therefore skips the end lookup as well.
                val orderGeocodeEnd =
                    LDClient.retrofit.create(OrderApi::class.java).getGeocode(address = "${orderTransport.endCarLineSite}${orderTransport.endAddress}")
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
                // Cancellation is rethrown so the coroutine still stops when viewModelScope is
                // cancelled. Other exceptions, such as a missing second coordinate or a
                // non-numeric part, are swallowed. Fields already assigned before the failure keep
                // their new values.
                if (e is CancellationException) throw e
            }
        }
    }

}
