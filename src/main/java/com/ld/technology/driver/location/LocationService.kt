/*
 * Runs a foreground service that reports the driver's position and moves a shipping note through
 * the LocationOpenApi start, send, stop and restart calls. onStartCommand turns the parceled
 * MyShippingNoteInfo into a one-slot ShippingNoteInfo array and an apiType. auth() then dispatches
 * on apiType once authorization succeeds. Each SDK callback either advances apiType (start becomes
 * send), chains to another call by error code, or posts an abnormal record to the server. A muted,
 * looping MediaPlayer supplies the ticks: each onCompletion retries start or stop, or sends again
 * once sendInterval has passed since sendTime, while AMap fixes are posted to the server on their
 * own interval.
 */
package com.ld.technology.driver.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.hdgq.locationlib.listener.OnSendResultListener
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.R
import com.ld.technology.driver.model.AppTrackParams
import com.ld.technology.driver.model.SdkAbnormalRecordParams
import com.ld.technology.driver.model.SdkRecordBean
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.CommonApi
import com.ld.technology.driver.util.LogUtil
import com.ld.technology.driver.util.MMKVManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Set true on every onStartCommand and false at the start of onDestroy. Every SDK, location and
 * send callback checks it first, so results that arrive after destruction change no state and
 * start no new call. Location fixes that arrive before the first start command are also dropped.
 * Being top level, it is shared across the process.
 */
var SERVICE_IS_ALIVE = false

/**
 * Both listener roles are this same instance: startLocation registers it for AMap fixes, and
 * playMusic registers it for the end of each playback of the muted clip.
 */
class LocationService : LifecycleService(), AMapLocationListener,
    MediaPlayer.OnCompletionListener {

    /**
     * Kept so onDestroy can cancel the notification that createNotification posted.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * The same id is used by startForeground in createNotification and by cancel in onDestroy.
     */
    private val notificationId = 0x1111
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Rebuilt in onStartCommand whenever apiType changes. Each SDK wrapper copies it into a local
     * val on entry, so its callbacks keep the object they started with even if a later intent
     * replaces this field.
     */
    private var shippingNoteInfo: ShippingNoteInfo? = null
    /**
     * One-slot array handed to every LocationOpenApi call. Slot 0 is overwritten in
     * onStartCommand, so only one shipping note is handled at a time. It holds null until the
     * first intent with a payload arrives.
     */
    private val shippingNoteInfoList = arrayOfNulls<ShippingNoteInfo>(1)
    private var player: MediaPlayer? = null
    /**
     * Decides what auth() success and each onCompletion tick do. A successful start turns "start"
     * into "send", and send() sets "send" outright.
     */
    private var apiType = ""//开始、结束、发送
    /**
     * Millisecond timestamp of the last send result. Together with sendInterval it gates the next
     * send in onCompletion.
     */
    private var sendTime: Long = 0
    /**
     * Milliseconds to wait before the next send: the first returned interval plus 1000, persisted
     * under "send_interval". For example, an interval of 60000 gives 61000.
     */
    private var sendInterval: Long = 0
    /**
     * Allows the reinit-and-retry path in auth() once per service instance; nothing sets it back
     * to true.
     */
    private var needInit = true

    /**
     * Copied from the intent along with orderNum, and used only to label abnormal records.
     */
    private var driverPhone:String = ""
    private var orderNum:String = ""

    /**
     * The order is notification first, then the muted player that produces ticks, then AMap
     * location. None of these needs an intent, so they run once per instance before any
     * onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        createNotification()
        playMusic()
        startLocation()
    }

    /**
     * Returns null, so no client can bind. The super call keeps LifecycleService's lifecycle
     * events in step.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    /**
     * An intent whose apiType equals the current one is ignored, so a second "start" while still
     * starting does nothing. Once start succeeds, apiType is "send", so a redelivered "start"
     * intent differs and rebuilds the note and authorizes again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Set on every command, including a null or duplicate intent, which re-enables the
        // callbacks that check it.
        SERVICE_IS_ALIVE = true
        if (intent != null) {
            val myShippingNoteInfo: MyShippingNoteInfo? =
                intent.getParcelableExtra("shippingNoteInfo")
            if (myShippingNoteInfo != null) {
                if (apiType != myShippingNoteInfo.apiType){
                    apiType = myShippingNoteInfo.apiType
                    driverPhone = myShippingNoteInfo.driverMobile
                    orderNum = myShippingNoteInfo.shippingNoteNumber
                    // A new object is created each time, so callbacks of calls already made keep
                    // the one they captured.
                    shippingNoteInfo = ShippingNoteInfo()
                    shippingNoteInfo?.apply {
                        vehicleNumber = myShippingNoteInfo.vehicleNumber
                        driverName = myShippingNoteInfo.driverName
                        shippingNoteNumber = myShippingNoteInfo.shippingNoteNumber
                        // Every shipping note is sent with this fixed serial number.
                        serialNumber = "0000"
                        /**
                         * 经度
                         */
                        startLongitude = myShippingNoteInfo.startLongitude
                        /**
                         * 纬度
                         */
                        startLatitude = myShippingNoteInfo.startLatitude
                        // start, pause, stop and reStart make no SDK call when this or
                        // endCountrySubdivisionCode is blank. Instead they post an abnormal record
                        // carrying both location texts.
                        startCountrySubdivisionCode =
                            myShippingNoteInfo.startCountrySubdivisionCode
                        /**
                         * 具体位置描述
                         */
                        startLocationText = myShippingNoteInfo.startLocationText
                        /**
                         * 经度
                         */
                        endLongitude = myShippingNoteInfo.endLongitude
                        /**
                         * 纬度
                         */
                        endLatitude = myShippingNoteInfo.endLatitude
                        endCountrySubdivisionCode = myShippingNoteInfo.endCountrySubdivisionCode
                        /**
                         * 具体位置描述
                         */
                        endLocationText = myShippingNoteInfo.endLocationText
                    }

                    // Slot 0 is replaced before auth(), so the call it dispatches sends this note.
                    shippingNoteInfoList[0] = shippingNoteInfo
                    // All SDK work begins with authorization; the call made afterwards depends on
                    // the apiType just set.
                    auth()
                }
            }
        }
        //系统杀掉service后会重新创建service，并重新传入最后一次的intent
        return START_REDELIVER_INTENT
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the service. onSuccess reads apiType at the
     * moment authorization succeeds, not when auth() was called; any value other than the three
     * listed makes no call.
     */
    private fun auth() {
        lifecycleScope.launch {
            // Every failure except the first 888888 posts an abnormal record tagged "auth", with
            // orderNum, driverPhone, a JSON SdkRecordBean and the error code and message.
            locationAuth(onFailed = { errorCode: String, errorMsg: String ->
                if (errorCode == "888888" && needInit) {//888888 时只重新初始化一次，5 秒后重试授权
                    // Cleared before the retry, so a second 888888 falls through to the abnormal
                    // record instead of looping.
                    needInit = false
                    LocationOpenApi.init(LDApplication.instance)
                    lifecycleScope.launch {
                        // delay suspends only this inner coroutine. After 5000 ms, auth() runs
                        // again with whatever apiType is current then.
                        delay(5000)
                        auth()
                    }
                    // Skips the abnormal record for this handled case.
                    return@locationAuth
                }
                sdkAbnormalRecord(
                    SdkAbnormalRecordParams(
                        orderNum,"auth",
                        driverPhone,
                        Gson().toJson(
                            SdkRecordBean(
                                "com.ld.technology.driver",
                                "YOUR_APP_SECURITY",
                                "YOUR_ENTERPRISE_SENDER_CODE",
                                "release"
                            )
                        ),
                        errorCode,
                        errorMsg
                    )
                )
            }, onSuccess = {
                when (apiType) {
                    "start" -> {
                        start()
                    }
                    "stop" -> {
                        stop()
                    }
                    "send" -> {
                        send()
                    }
                }
            }
            )
        }
    }

    /**
     * Opens the shipping note with LocationOpenApi.start and does nothing while shippingNoteInfo
     * is null. Exceptions thrown directly by the call are caught and dropped. Failures reported
     * through onFailure are routed by error code.
     */
    private fun start() {
        lifecycleScope.launch {
            if (shippingNoteInfo != null) {
                val shippingNoteInfo = shippingNoteInfo!!
                LogUtil.i("location_tag","start.params=== ${Gson().toJson(shippingNoteInfoList)}")
                //判断是否存在省市代码，不能为空
                if (shippingNoteInfo.startCountrySubdivisionCode.isBlank()
                    || shippingNoteInfo.endCountrySubdivisionCode.isBlank()
                ) {
                    // With a blank code, the record's payload is "startText|endText" with a fixed
                    // code, and the SDK is never called.
                    sdkAbnormalRecord(
                        SdkAbnormalRecordParams(
                            orderNum,
                            "start",
                            driverPhone,
                            shippingNoteInfo.startLocationText + "|" + shippingNoteInfo.endLocationText,
                            "000000000",
                            "地址解析出错"
                        )
                    )
                    return@launch
                }
                try {
                    // The empty fourth argument is the one that pause and reStart fill with a
                    // bracketed text. The result arrives later through the listener.
                    LocationOpenApi.start(
                        LDApplication.instance,
                        shippingNoteInfo.vehicleNumber,
                        shippingNoteInfo.driverName,
                        "",
                        shippingNoteInfoList,
                        object : OnResultListener {
                            override fun onFailure(errorCode: String, errorMsg: String) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.start-onFailure--$errorCode--$errorMsg")
                                // 888888 and 888889 go back through auth(), while 110000, 110001
                                // and 999999 return with no record. Any other code is recorded
                                // below. Separately, onCompletion calls start() again on each tick
                                // while apiType stays "start".
                                when (errorCode) {
                                    "888888" -> {
                                        auth()
                                        return
                                    }
                                    "888889" -> {
                                        auth()
                                        return
                                    }
                                    "110000" -> {
                                        return
                                    }
                                    "110001" -> {
                                        return
                                    }
                                    "999999" -> {
                                        return
                                    }
                                }
                                // The payload serializes vehicle, driver and the one-slot array,
                                // so the record shows exactly what was passed to the SDK.
                                sdkAbnormalRecord(
                                    SdkAbnormalRecordParams(
                                        orderNum,"start",
                                        driverPhone,
                                        Gson().toJson(
                                            SdkRecordBean(
                                                vehicleNumber = shippingNoteInfo.vehicleNumber,
                                                driverName = shippingNoteInfo.driverName,
                                                shippingNoteInfos = shippingNoteInfoList
                                            )
                                        ),
                                        errorCode,
                                        errorMsg
                                    )
                                )
                            }

                            override fun onSuccess(infos: MutableList<ShippingNoteInfo>?) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                // Switching to "send" here is what moves onCompletion from
                                // retrying start to timed sends. If a "stop" intent arrived in the
                                // meantime, apiType is "stop" and the branch below stops the note
                                // instead.
                                if (apiType == "start") apiType = "send"
                                LogUtil.i("location_tag","LocationOpenApi.start-onSuccess")

                                when (apiType) {
                                    "send" -> {
                                        // When infos is returned, the first element's interval
                                        // plus 1000 ms sets the timer and is persisted. For
                                        // example, 30000 gives sendInterval 31000, so the first
                                        // tick after 31000 ms sends. When infos is null or empty,
                                        // a send is made at once.
                                        if (infos!=null&&infos.isNotEmpty()) {
                                            sendTime = System.currentTimeMillis()
                                            sendInterval = (infos[0].interval + 1000).toLong()
                                            MMKVManager.encode("send_interval", sendInterval)
                                        }else{
                                            send()
                                        }
                                    }
                                    "stop" -> {
                                        stop()
                                    }
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun pause() {
        lifecycleScope.launch {
            if (shippingNoteInfo != null) {
                val shippingNoteInfo = shippingNoteInfo!!
                LogUtil.i("location_tag","pause.params=== ${Gson().toJson(shippingNoteInfoList)}")
                //判断是否存在省市代码，不能为空
                if (shippingNoteInfo.startCountrySubdivisionCode.isBlank()
                    || shippingNoteInfo.endCountrySubdivisionCode.isBlank()
                ) {
                    sdkAbnormalRecord(
                        SdkAbnormalRecordParams(
                            orderNum,"pause",
                            driverPhone,
                            shippingNoteInfo.startLocationText + "|" + shippingNoteInfo.endLocationText,
                            "000000000",
                            "地址解析出错"
                        )
                    )
                    return@launch
                }
                try {
                    LocationOpenApi.pause(
                        LDApplication.instance,
                        shippingNoteInfo.vehicleNumber,
                        shippingNoteInfo.driverName,
                        "[03]换手机|换车|换人",
                        shippingNoteInfoList,
                        object : OnResultListener {
                            override fun onFailure(errorCode: String, errorMsg: String) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.pause-onFailure--$errorCode--$errorMsg")
                            }

                            override fun onSuccess(infos: MutableList<ShippingNoteInfo>?) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.pause-onSuccess")
                            }
                        }
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Closes the note with LocationOpenApi.stop, using the same null and blank-code checks and the
     * same snapshot as start(). Success ends the service. onCompletion keeps calling stop() on
     * each tick while apiType is "stop".
     */
    private fun stop() {
        lifecycleScope.launch {
            if (shippingNoteInfo != null) {
                val shippingNoteInfo = shippingNoteInfo!!
                LogUtil.i("location_tag","stop.params=== ${Gson().toJson(shippingNoteInfoList)}")
                //判断是否存在省市代码，不能为空
                if (shippingNoteInfo.startCountrySubdivisionCode.isBlank()
                    || shippingNoteInfo.endCountrySubdivisionCode.isBlank()
                ) {
                    sdkAbnormalRecord(
                        SdkAbnormalRecordParams(
                            orderNum,"stop",
                            driverPhone,
                            shippingNoteInfo.startLocationText + "|" + shippingNoteInfo.endLocationText,
                            "000000000",
                            "地址解析出错"
                        )
                    )
                    return@launch
                }
                try {
                    LocationOpenApi.stop(
                        LDApplication.instance,
                        shippingNoteInfo.vehicleNumber,
                        shippingNoteInfo.driverName,
                        "",
                        shippingNoteInfoList,
                        object : OnResultListener {
                            override fun onFailure(errorCode: String, errorMsg: String) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.stop-onFailure--$errorCode--$errorMsg")
                                // 888882 goes to start() and 888884 to reStart(); 888888 and
                                // 888889 reauthorize; 110000, 110001 and 999999 end silently; any
                                // other code is recorded. A successful start() or reStart() then
                                // sees apiType "stop" and calls stop() again.
                                when (errorCode) {
                                    "888882" -> {
                                        start()
                                        return
                                    }
                                    "888884" -> {
                                        reStart()
                                        return
                                    }
                                    "888888" -> {
                                        auth()
                                        return
                                    }
                                    "888889" -> {
                                        auth()
                                        return
                                    }
                                    "110000" -> {
                                        return
                                    }
                                    "110001" -> {
                                        return
                                    }
                                    "999999" -> {
                                        return
                                    }
                                }
                                sdkAbnormalRecord(
                                    SdkAbnormalRecordParams(
                                        orderNum,"stop",
                                        driverPhone,
                                        Gson().toJson(
                                            SdkRecordBean(
                                                vehicleNumber = shippingNoteInfo.vehicleNumber,
                                                driverName = shippingNoteInfo.driverName,
                                                shippingNoteInfos = shippingNoteInfoList
                                            )
                                        ),
                                        errorCode,
                                        errorMsg
                                    )
                                )
                            }

                            override fun onSuccess(infos: MutableList<ShippingNoteInfo>?) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.stop-onSuccess")
                                // stopSelf leads to onDestroy, which clears SERVICE_IS_ALIVE so
                                // that late callbacks are ignored, and releases the location
                                // client and the player.
                                stopSelf()
                            }
                        }
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Uploads through LocationOpenApi.send. Unlike the other SDK wrappers, it makes no
     * subdivision-code check. It is reached from auth(), from onCompletion ticks, from start()
     * success with no infos, and from reStart() success.
     */
    private fun send() {
        lifecycleScope.launch {
            if (shippingNoteInfo != null) {
                val shippingNoteInfo = shippingNoteInfo!!
                LogUtil.i("location_tag","send.params=== ${Gson().toJson(shippingNoteInfoList)}")

                // Any earlier apiType is replaced here, so later onCompletion ticks take the timed
                // send branch.
                apiType = "send"
                try {
                    LocationOpenApi.send(
                        LDApplication.instance,
                        shippingNoteInfo.vehicleNumber,
                        shippingNoteInfo.driverName,
                        "",
                        shippingNoteInfoList,
                        object : OnSendResultListener {
                            override fun onFailure(
                                errorCode: String,
                                errorMsg: String,
                                infos: MutableList<ShippingNoteInfo>?
                            ) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.send-onFailure-$errorCode----$errorMsg")
                                // 888888 and 888889 reauthorize, 888882 starts the note and 888884
                                // restarts it. 100013 and 100026 only restart the timer, and
                                // 110000, 110001 and 999999 end silently. Anything else is
                                // recorded and leaves the timer as it was.
                                when (errorCode) {
                                    "888888" -> {
                                        auth()
                                        return
                                    }
                                    "888889" -> {
                                        auth()
                                        return
                                    }
                                    "888882" -> {
                                        start()
                                        return
                                    }
                                    "888884" -> {
                                        reStart()
                                        return
                                    }
                                    "100013" -> {
                                        sendTime = System.currentTimeMillis()
                                        // Reuses the last persisted interval, or 1000 * 60 * 2 =
                                        // 120000 ms if none was ever stored, so the next send
                                        // waits that long after this failure.
                                        sendInterval = MMKVManager.decodeLong("send_interval", 1000 * 60 * 2)
                                        return
                                    }
                                    "100026" -> {
                                        sendTime = System.currentTimeMillis()
                                        sendInterval = MMKVManager.decodeLong("send_interval", 1000 * 60 * 2)
                                        return
                                    }
                                    "110000" -> {
                                        return
                                    }
                                    "110001" -> {
                                        return
                                    }
                                    "999999" -> {
                                        return
                                    }
                                }
                                sdkAbnormalRecord(
                                    SdkAbnormalRecordParams(
                                        orderNum,"send",
                                        driverPhone,
                                        Gson().toJson(
                                            SdkRecordBean(
                                                vehicleNumber = shippingNoteInfo.vehicleNumber,
                                                driverName = shippingNoteInfo.driverName,
                                                shippingNoteInfos = shippingNoteInfoList
                                            )
                                        ),
                                        errorCode,
                                        errorMsg
                                    )
                                )
                            }

                            override fun onSuccess(infos: MutableList<ShippingNoteInfo>) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                // An empty result restarts the timer with the previously persisted
                                // interval (default 120000 ms) and stores nothing new.
                                if (infos.isEmpty()) {
                                    LogUtil.i("location_tag","LocationOpenApi.send-onSuccess11111")
                                    sendTime = System.currentTimeMillis()
                                    sendInterval = MMKVManager.decodeLong("send_interval", 1000 * 60 * 2)
                                    return
                                }
                                LogUtil.i("location_tag","LocationOpenApi.send-onSuccess=${Gson().toJson(infos)}")
                                sendTime = System.currentTimeMillis()
                                // A non-empty result sets the timer from its first element: an
                                // interval of 60000 gives 61000. That value is persisted for the
                                // empty-result and 100013/100026 paths.
                                sendInterval = (infos[0].interval + 1000).toLong()
                                MMKVManager.encode("send_interval", sendInterval)
                                LogUtil.i("location_tag","LocationOpenApi.send-onSuccess-sendtime=($sendTime)--mSendInterval=($sendInterval)")
                            }
                        }
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Calls LocationOpenApi.restart with a bracketed text argument, using the same checks and
     * snapshot as start(). It is reached when stop() or send() fail with 888884. On success it
     * resumes whichever of stop or send apiType calls for.
     */
    private fun reStart() {
        lifecycleScope.launch {
            if (shippingNoteInfo != null) {
                val shippingNoteInfo = shippingNoteInfo!!
                LogUtil.i("location_tag","reStart.params=== ${Gson().toJson(shippingNoteInfoList)}")

                //判断是否存在省市代码，不能为空
                if (shippingNoteInfo.startCountrySubdivisionCode.isBlank()
                    || shippingNoteInfo.endCountrySubdivisionCode.isBlank()
                ) {
                    sdkAbnormalRecord(
                        SdkAbnormalRecordParams(
                            orderNum,"reStart",
                            driverPhone,
                            shippingNoteInfo.startLocationText + "|" + shippingNoteInfo.endLocationText,
                            "000000000",
                            "地址解析出错"
                        )
                    )
                    return@launch
                }
                try {
                    LocationOpenApi.restart(
                        LDApplication.instance,
                        shippingNoteInfo.vehicleNumber,
                        shippingNoteInfo.driverName,
                        "[02]换手机|换车|换人",
                        shippingNoteInfoList,
                        object : OnResultListener {
                            override fun onFailure(errorCode: String, errorMsg: String) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                // Every code not listed below, including 110000, 110001 and
                                // 999999, is recorded here rather than dropped.
                                LogUtil.i("location_tag","restart-onFailure-$errorCode--$errorMsg")
                                // 888884 leads to start() rather than back to reStart(), so this
                                // path does not call itself directly. 888882 also starts, and
                                // 888888 and 888889 reauthorize.
                                when (errorCode) {
                                    "888888" -> {
                                        auth()
                                        return
                                    }
                                    "888889" -> {
                                        auth()
                                        return
                                    }
                                    "888882" -> {
                                        start()
                                        return
                                    }
                                    "888884" -> {
                                        start()
                                        return
                                    }
                                }
                                sdkAbnormalRecord(
                                    SdkAbnormalRecordParams(
                                        orderNum,"reStart",
                                        driverPhone,
                                        Gson().toJson(
                                            SdkRecordBean(
                                                vehicleNumber = shippingNoteInfo.vehicleNumber,
                                                driverName = shippingNoteInfo.driverName,
                                                shippingNoteInfos = shippingNoteInfoList
                                            )
                                        ),
                                        errorCode,
                                        errorMsg
                                    )
                                )
                            }

                            override fun onSuccess(infos: MutableList<ShippingNoteInfo>?) {
                                if (!SERVICE_IS_ALIVE) {
                                    return
                                }
                                LogUtil.i("location_tag","restart-onSuccess")
                                // stop() is chosen only when a stop was requested. Any other
                                // apiType, including "start", leads to send(), which then sets
                                // apiType to "send".
                                if ("stop" == apiType) {
                                    stop()
                                } else {
                                    send()
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Builds the ongoing notification shown while the service runs in the foreground. On API 26
     * and above, the channel is registered before the builder tied to its id builds the
     * notification.
     */
    private fun createNotification() {
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelName = getString(R.string.app_name)
        val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "com.ld.technology.driver.channel.location",
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.description = channelName
                notificationChannel.enableLights(false)
                notificationChannel.lightColor = Color.RED
                notificationChannel.enableVibration(false)
                notificationChannel.setSound(null, null)
                // This overrides the IMPORTANCE_HIGH passed to the constructor, so the channel is
                // registered with default importance, and with lights, vibration and sound off.
                notificationChannel.importance = NotificationManager.IMPORTANCE_DEFAULT
                notificationManager?.createNotificationChannel(notificationChannel)
                Notification.Builder(this, "com.ld.technology.driver.channel.location")

            } else {
                Notification.Builder(this)
            }
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(true)
        builder.setContentTitle(getString(R.string.app_name)).setContentText("正在运行")
        builder.setSmallIcon(R.mipmap.ic_logo_small)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeats the channel id already given to the builder's constructor; versions below
            // API 26 have no channels.
            builder.setChannelId("com.ld.technology.driver.channel.location")
        }
        val notification = builder.build()
        // Puts the service in the foreground under notificationId; onDestroy cancels that id and
        // calls stopForeground.
        startForeground(notificationId, notification)
    }


    /**
     * 开始定位
     */
    fun startLocation() {
        // 初始化定位
        try {
            // The client is built with the application context. Any exception from construction,
            // setup or start is only logged, which can leave locationClient null; the ?. calls
            // then do nothing and no fixes arrive.
            locationClient = AMapLocationClient(LDApplication.instance)
            // 初始化AMapLocationClientOption对象
            locationOption = getLocationOption()
            // 设置定位参数
            locationClient?.setLocationOption(locationOption)
            // Fixes are delivered to onLocationChanged on this instance.
            locationClient?.setLocationListener(this)
            locationClient?.startLocation()
        } catch (e: Exception) {
            LogUtil.i("location_tag","startLocation-failed:$e")
        }
    }

    /**
     * Builds a repeating request: high-accuracy mode, 30000 ms network timeout, address lookup,
     * Wi-Fi scanning and cache on, GPS-first and sensors off.
     */
    private fun getLocationOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mOption.isGpsFirst = false
        mOption.httpTimeOut = 30000
        // The stored value is in seconds with a default of 60, so the interval defaults to 60 *
        // 1000 = 60000 ms; a stored 30 gives 30000 ms.
        mOption.interval = (MMKVManager.decodeInt("location_upload_interval", 60) * 1000).toLong()
        // 设置是否返回地址信息（默认返回地址信息）
        mOption.isNeedAddress = true
        // 设置是否只定位一次,默认为false
        mOption.isOnceLocation = false
        mOption.isOnceLocationLatest = false
        // The protocol is set through a static method, so it is not limited to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置是否使用传感器,默认是false
        mOption.isSensorEnable = false
        mOption.isWifiScan = true
        // 设置是否开启缓存,默认为true
        mOption.isLocationCacheEnable = true
        return mOption
    }

    /**
     * Each successful fix is posted as an AppTrackParams, with longitude, latitude, bearing, speed
     * and altitude as strings. Failed fixes are only logged, and null fixes are ignored.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (!SERVICE_IS_ALIVE) {
            return
        }
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                LogUtil.i("location_tag","onLocationChanged-onSuccess")
                val appTrackParams = AppTrackParams().apply {
                    lon = aMapLocation.longitude.toString()
                    lat = aMapLocation.latitude.toString()
                    // The phone comes from MMKV key "driver_phoneno" rather than driverPhone, so
                    // tracks do not depend on the intent's driverMobile.
                    mobilePhone=MMKVManager.decodeString("driver_phoneno")
                    agl = aMapLocation.bearing.toString()
                    spd = aMapLocation.speed.toString()
                    hgt = aMapLocation.altitude.toString()
                }
                // Each fix gets its own coroutine. A failed upload is swallowed and not retried;
                // the next fix is sent on its own.
                lifecycleScope.launch {
                    try {
                        val commonApi = LDClient.retrofit.create(CommonApi::class.java)
                        commonApi.receiveAppTrack(appTrackParams)
                    }catch (_:Exception){
                    }
                }
            } else {
                LogUtil.i("location_tag","onLocationChanged-onFailed-----${aMapLocation.errorInfo}")
            }
        }
    }

    /**
     * 播放音频
     */
    private fun playMusic() {
        // Created once, muted on both channels and given this service as completion listener,
        // which turns each end of playback into a tick for onCompletion.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.music)
            player?.setVolume(0f, 0f)
            player?.setOnCompletionListener(this)
        }
        // Starting only when not already playing keeps repeated calls from restarting the clip
        // midway.
        if (player != null && !player!!.isPlaying) {
            player?.start()
        }
    }

    /**
     * SERVICE_IS_ALIVE is cleared first, so SDK, AMap and send callbacks still pending see false
     * and return. Then the notification, location client and player are released before
     * super.onDestroy.
     */
    override fun onDestroy() {
        SERVICE_IS_ALIVE = false
        LogUtil.i("location_tag","onDestroy()")
        notificationManager?.cancel(notificationId)
        stopForeground(true)
        destroyLocation()
        destroyMediaPlayer()
        super.onDestroy()
    }

    /**
     * 销毁定位服务
     */
    private fun destroyLocation() {
        // Stops updates, then destroys the client; the fields are nulled so any later ?. calls do
        // nothing.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        locationOption = null
    }

    private fun destroyMediaPlayer() {
        player?.pause()
        player?.release()
        // Nulling the field lets playMusic create a new player if it is called again.
        player = null
    }

    /**
     * Restarts the clip at once so ticks continue, then acts on apiType. "start" and "stop" are
     * retried on every tick until start succeeds (apiType becomes "send") or stop succeeds (the
     * service stops). "send" fires only once the interval has passed.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.start()
        LogUtil.i("location_tag","MediaPlayer-onCompletion()")
        when (apiType) {
            "start" -> {
                start()
            }
            "stop" -> {
                stop()
            }
            "send" -> {
                LogUtil.i("location_tag","onCompletion=(" +(System.currentTimeMillis() - sendTime)+")-----"+"("+ sendInterval +")")
                // Stores the milliseconds left before the next send, which go negative once
                // overdue. For example, sendInterval 61000 with 45000 elapsed stores 16000, and no
                // send is made.
                MMKVManager.encode("send_time_left", sendInterval - (System.currentTimeMillis() - sendTime))
                // sendTime is reset right after calling send(), because the result arrives later;
                // without the reset, the condition would stay true on the following ticks. The
                // result callback then sets sendTime again.
                if (((System.currentTimeMillis() - sendTime) >= sendInterval)) {
                    send()
                    sendTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Fire-and-forget upload of one abnormal record in lifecycleScope. Network or server errors
     * are swallowed, so callers get no result and nothing is retried.
     */
    private fun sdkAbnormalRecord(params: SdkAbnormalRecordParams){
        lifecycleScope.launch {
            try {
                val commonApi = LDClient.retrofit.create(CommonApi::class.java)
                commonApi.sdkAbnormalRecord(params)
            }catch (_:Exception){
            }
        }
    }

}
