/*
 * Sets up a verification session before the rest of the flow can use it, and keeps its setup data
 * in memory and in saved state. Unless saved state already holds prefetched data, creation asks
 * DataPrefetchRepo for a verification on a dedicated single thread and publishes each result
 * through `state`. On success it stores the token and prefetched data and connects the sockets.
 * When the stats socket connects, it gathers device, network, locale, hardware, sensor, disc and
 * battery readings and queues them as one analytics event. Each join-room result fills the shared
 * PrefetchDataHolder, preloads web-step icons, copies the data into SavedStateHandle and ends in
 * Success; socket errors and JSON parse failures end in an error state.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorManager
import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.SignalsManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataSaveStateHandler
import com.bravirex.sdk_components.common.managers.socket.ConnectListener
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.api.request.signals.ApplicationData
import com.bravirex.sdk_components.common.models.api.request.signals.AudioData
import com.bravirex.sdk_components.common.models.api.request.signals.BatteryData
import com.bravirex.sdk_components.common.models.api.request.signals.BlueToothData
import com.bravirex.sdk_components.common.models.api.request.signals.CarrierData
import com.bravirex.sdk_components.common.models.api.request.signals.DeviceData
import com.bravirex.sdk_components.common.models.api.request.signals.DiscData
import com.bravirex.sdk_components.common.models.api.request.signals.HardwareData
import com.bravirex.sdk_components.common.models.api.request.signals.LocalData
import com.bravirex.sdk_components.common.models.api.request.signals.NetworkData
import com.bravirex.sdk_components.common.models.api.request.signals.ScreenData
import com.bravirex.sdk_components.common.models.api.request.signals.SensorsData
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsData
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsDataBody
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsJsonData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import com.bravirex.sdk_components.core.utils.device_info.CpuInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import java.io.File
import java.util.Currency
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import org.json.JSONObject

/**
 * PrefetchDataHolder is shared with other code, so some writes below lock on the holder object
 * itself; the launch arguments come only from SavedStateHandle.
 */
internal class DataPrefetchVm(
    private val savedState: SavedStateHandle,
    private val socketManager: SocketManager,
    private val dataPrefetchRepo: DataPrefetchRepo,
    private val biometricRuntimeRepo: BiometricRuntimeRepo,
    private val prefetchDataSaveStateHandler: PrefetchDataSaveStateHandler,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val signalsManager: SignalsManager,
    private val drawablePrefetchUtil: DrawablePrefetchUtil,
) : ViewModel() {

    /**
     * Each argument is read once, on first access, under its "ARG_..." key and then cached; a
     * missing key gives null, and the null is passed on unchanged to the repository.
     */
    private val metadataProxy by lazy { savedState.get<MetadataProxy?>("ARG_METADATA") }
    private val clientId by lazy { savedState.get<String?>("ARG_CLIENT_ID") }
    private val flowId by lazy { savedState.get<String?>("ARG_FLOW_ID") }
    private val configurationId by lazy { savedState.get<String?>("ARG_CONFIGURATION_ID") }
    private val encryptionConfigurationId by lazy {
        savedState.get<String?>("ARG_ENCRYPTION_CONFIGURATION_ID")
    }

    /**
     * When the metadata carries a config, it is copied into the holder under its lock; the value
     * returned is always the holder's. So with no config in the metadata, any config already in
     * the holder is used, and lazy caching then fixes that choice for this instance.
     */
    val config: Config? by lazy {
        metadataProxy?.config.also { config ->
            if (config != null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.config = config
                }
            }
        }
        prefetchDataHolder.config
    }

    /**
     * Starts as Loading and is written from the dispatcher thread, from socket callbacks and from
     * the parse-error callback.
     */
    val state: MutableStateFlow<DataPrefetchState> = MutableStateFlow(DataPrefetchState.Loading)
    /**
     * All of loadFlowData, including the flow collectors, runs on this one thread, so those steps
     * never run in parallel with each other.
     */
    private val dispatcher = newSingleThreadContext("DataPrefetchThread")

    override fun onCleared() {
        super.onCleared()
        // Releases the thread this ViewModel owns; without it the thread would outlive the
        // ViewModel.
        dispatcher.close()
    }

    init {
        // Property initializers and init blocks run in source order, so `state` and `dispatcher`
        // above already exist when loadFlowData launches work here. A fixed language in the config
        // is saved before anything else.
        config?.fixedLanguage?.let { language ->
            LocaleManager.saveLanguage(language.id)
        }

        // "ARG_DATA_PREFETCH" is written only after a successful request. When it is present, as
        // after the state is restored, no new request is made and state is set to Loading.
        if (savedState.contains("ARG_DATA_PREFETCH")) {
            state.value = DataPrefetchState.Loading
        } else {
            loadFlowData()
        }
    }

    /**
     * Works only after the holder's verification flow is set, because of the `!!`; the join-room
     * collector sets it first. Icons of the web steps are requested one at a time, each call
     * suspending until its request finishes.
     */
    private suspend fun fetchAndHoldWebContainerImages() {
        prefetchDataHolder.verificationFlow!!.verificationSteps.filterIsInstance<WebVerificationStep>().forEach { step ->
            val request = ImageRequest.Builder(context = drawablePrefetchUtil.context)
                .data(step.iconURI)
                .build()
            // The returned result is discarded; the request is made only for the loader's own
            // caching.
            Coil.imageLoader(drawablePrefetchUtil.context)
                .execute(request)
        }
    }

    /**
     * Runs the whole request-and-connect sequence as one coroutine on the dedicated thread, tied
     * to viewModelScope.
     */
    private fun loadFlowData() {
        viewModelScope.launch(dispatcher) {
            // Resets to Loading when a previous run left an error or success value, so observers
            // see the new attempt.
            val currentState = state.value
            if (currentState !is DataPrefetchState.Loading) {
                state.value = DataPrefetchState.Loading
            }

            // The repository decides whether a token has to be created, using the saved-state
            // arguments as they are; any of them may be null.
            val resultState = dataPrefetchRepo.createAuthTokenIfNeeded(
                clientId,
                flowId,
                metadataProxy,
                config,
                configurationId,
                encryptionConfigurationId
            )

            // Every result is published, but only a successful creation continues to the socket
            // setup below; any other result stays as the final state.
            state.value = resultState
            if (resultState is DataPrefetchState.VerificationCreateSuccess) {
                biometricRuntimeRepo.token = resultState.verificationId

                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.prefetchedData = resultState.prefetchedData
                }

                // Storing this key makes a recreated ViewModel skip the request (see init). The
                // value is read back from the holder just written.
                savedState["ARG_DATA_PREFETCH"] = prefetchDataHolder.prefetchedData!!

                // Listeners below are attached with `?.`, so a socket that the manager does not
                // expose after connecting gets no listener.
                socketManager.connect()

                // Once connected, collect the device signals and send them for this verification
                socketManager.sdkStatsSocket?.on("connect") {
                    // Runs on each "connect" event, so a reconnect builds and queues the signals
                    // again. If the holder has no prefetched data at that moment, nothing is sent.
                    prefetchDataHolder.prefetchedData?.let { prefetchedData ->
                        with(signalsManager) {
                            // Each manager property is read once into a local, so every section
                            // below uses the same snapshot.
                            val verificationId = prefetchedData.verificationId
                            val commonInfo = commonInfo
                            val systemInfo = systemInfo
                            val networkInfo = networkInfo
                            val blueToothInfo = blueToothInfo
                            val localeInfo = localeInfo
                            val carrierInfo = carrierInfo
                            val sensorInfo = sensorInfo
                            val discInfo = discInfo
                            val batteryInfo = batteryInfo
                            val json = json

                            val device = DeviceData(
                                isSimulator = CommonInfo.isEmulator(),
                                name = Build.MANUFACTURER,
                                model = Build.MODEL,
                                deviceId = Settings.Secure.getString(commonInfo.application.contentResolver, Settings.Secure.ANDROID_ID),
                                orientation = when (systemInfo.application.resources.configuration.orientation) {
                                    Configuration.ORIENTATION_PORTRAIT -> "ORIENTATION_PORTRAIT"
                                    Configuration.ORIENTATION_LANDSCAPE -> "ORIENTATION_LANDSCAPE"
                                    else -> "UNKNOWN"
                                }
                            )

                            val network = NetworkData(
                                isConnectedViaCellular = (networkInfo.connectivityManager.value as? ConnectivityManager)?.let { connectivityManager ->
                                    val network = connectivityManager.activeNetwork
                                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                } ?: false,
                                isConnectedViaWiFi = (networkInfo.connectivityManager.value as? ConnectivityManager)?.let { connectivityManager ->
                                    val network = connectivityManager.activeNetwork
                                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                } ?: false
                            )

                            // True only when the manager, its adapter and the enabled flag are all
                            // present and true.
                            val bleToothData = BlueToothData(isAvailable = (blueToothInfo.bluetoothManager.value as? BluetoothManager)?.adapter?.isEnabled ?: false)

                            val localData = LocalData(
                                language = localeInfo.currentLocale,
                                timeZone = TimeZone.getDefault().id,
                                timeZoneName = TimeZone.getDefault().displayName,
                                country = localeInfo.networkCountry,
                                currency = runCatching {
                                    localeInfo.networkCountry?.let { country ->
                                        Currency.getInstance(Locale(localeInfo.currentLocale, country)).currencyCode
                                    }
                                }.getOrNull(),
                                currentCurrencySymbol = runCatching {
                                    localeInfo.networkCountry?.let { country ->
                                        Currency.getInstance(Locale(localeInfo.currentLocale, country)).symbol
                                    }
                                }.getOrNull(),
                                usesMetricSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    LocaleData.getMeasurementSystem(
                                        ULocale(
                                            localeInfo.currentLocale,
                                            localeInfo.networkCountry
                                        )
                                    ) == LocaleData.MeasurementSystem.SI
                                } else null
                            )

                            val carrier = CarrierData(
                                name = (carrierInfo.telephonyManager.value as TelephonyManager).networkOperatorName.ifEmpty { null },
                                isoCountryCode = (carrierInfo.telephonyManager.value as TelephonyManager).simCountryIso.ifEmpty { null },
                                isVoip = (carrierInfo.telephonyManager.value as TelephonyManager).phoneType == TelephonyManager.PHONE_TYPE_SIP
                            )

                            val hardware = HardwareData(
                                systemVersion = Build.VERSION.RELEASE,
                                bootTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - SystemClock.elapsedRealtime()).toInt(),
                                numberOfProcessors = runCatching {
                                    // Counts the entries under the CPU directory that
                                    // CpuInfo.CpuFilter accepts. It falls back to 1 when the
                                    // listing is null or throws, and the count is sent as a
                                    // string.
                                    File("/sys/devices/system/cpu/").listFiles(
                                        CpuInfo.CpuFilter()
                                    )?.size ?: 1
                                }.getOrDefault(1).toString(),
                                isLowPowerModeEnabled = (systemInfo.powerManager.value as? PowerManager)?.isPowerSaveMode ?: false,
                                physicalMemory = String.format(Locale.US, "%.2f GB", ((systemInfo.activityManager.value as? ActivityManager)?.run {
                                    val memoryInfo = ActivityManager.MemoryInfo()
                                    getMemoryInfo(memoryInfo)
                                    memoryInfo
                                }?.totalMem?.toDouble() ?: 0.0) / CommonInfo.gigabyte)
                            )

                            // Uses the system display metrics, not the app window's, so sizes are
                            // independent of this app's layout.
                            val screenData = ScreenData(
                                width = Resources.getSystem().displayMetrics.widthPixels.toString(),
                                height = Resources.getSystem().displayMetrics.heightPixels.toString(),
                                brightness = kotlin.runCatching {
                                    // The brightness setting is scaled by 255, so 128 gives about
                                    // 0.502. A failed read becomes null, and null.toString() sends
                                    // the text "null".
                                    Settings.System.getInt(
                                        systemInfo.application.contentResolver,
                                        Settings.System.SCREEN_BRIGHTNESS
                                    ).toFloat().div(255F)
                                }.getOrNull().toString()
                            )

                            // A sensor counts as available only if getDefaultSensor returns one.
                            // Motion detection is checked only from API 24 and is false below it.
                            val sensors = SensorsData(
                                isAccelerometerAvailable = (sensorInfo.sensorManager.value!! as SensorManager).getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null,
                                isGyroAvailable = (sensorInfo.sensorManager.value as SensorManager).getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null,
                                isMagnetometerAvailable = (sensorInfo.sensorManager.value as SensorManager).getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null,
                                isDeviceMotionAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    (sensorInfo.sensorManager.value as SensorManager).getDefaultSensor(Sensor.TYPE_MOTION_DETECT) != null
                                else false
                            )

                            val audio = AudioData(
                                currentAudioOutputVolume = ((systemInfo.audioManager.value as? AudioManager)?.let { audioManager ->
                                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                                } ?: 0F).toString()
                            )

                            val disc = DiscData(
                                usedSpace = kotlin.runCatching {
                                    val statFs = discInfo.statFs.value!!
                                    val total = statFs.blockSizeLong * statFs.blockCountLong
                                    val free = statFs.blockSizeLong * statFs.availableBlocksLong
                                    val used = total - free
                                    DiscInfo.formatBytes(used)
                                }.getOrNull(),
                                freeSpace = kotlin.runCatching {
                                    val statFs = discInfo.statFs.value!!
                                    val free = statFs.blockSizeLong * statFs.availableBlocksLong
                                    DiscInfo.formatBytes(free)
                                }.getOrNull(),
                                totalSpace = kotlin.runCatching {
                                    val statFs = discInfo.statFs.value!!
                                    val total = statFs.blockSizeLong * statFs.blockCountLong
                                    DiscInfo.formatBytes(total)
                                }.getOrNull()
                            )

                            val battery = BatteryData(
                                level = (batteryInfo.application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { intent ->
                                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                                    level / scale.toFloat() * 100
                                } ?: 0).toInt().toString(),
                                state = (batteryInfo.application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(BatteryManager.EXTRA_STATUS, -1))?.let { status ->
                                    when (status) {
                                        BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
                                        BatteryManager.BATTERY_STATUS_FULL -> "full"
                                        else -> "unplugged"
                                    }
                                } ?: "unplugged"
                            )

                            val application = ApplicationData()
                            val signalsData = SignalsData(
                                deviceData = device,
                                bluetoothData = bleToothData,
                                networkData = network,
                                localData = localData,
                                carrierData = carrier,
                                hardwareData = hardware,
                                screenData = screenData,
                                sensorsData = sensors,
                                audioData = audio,
                                discData = disc,
                                batteryData = battery,
                                applicationData = application
                            )
                            val signalsDataBody = SignalsDataBody(
                                verificationId,
                                signalsData
                            )

                            // The body is encoded with the kotlinx.serialization Json instance,
                            // then parsed again into an org.json JSONObject, which is what
                            // SignalsJsonData holds.
                            val signalsJsonData = SignalsJsonData(
                                data = JSONObject(json.encodeToJsonElement(SignalsDataBody.serializer(), signalsDataBody).toString())
                            )

                            // The signals are queued on the socket manager under the event name
                            // from SignalsJsonData.
                            socketManager.enqueueAnalytics(
                                signalsJsonData.name,
                                signalsJsonData.data
                            )
                        }
                    }
                }

                // Any of the three verification-socket events ends the flow in SOCKET_ERROR. A
                // Success set earlier is overwritten.
                val onSocketError: () -> Unit = {
                    state.value = DataPrefetchState.ErrorState(MediaVerificationError.SOCKET_ERROR)
                }
                listOf(
                    "error",
                    "connect_timeout",
                    "joinRoom.failed"
                ).forEach {
                    socketManager.verificationFlowSocket?.on(it, ConnectListener(onSocketError, socketManager))
                }

                // The socket manager keeps this callback; whenever it is invoked, state becomes
                // JSON_PARSE_EXCEPTION.
                socketManager.jsonParseExceptionBody = {
                    state.value =
                        DataPrefetchState.ErrorState(MediaVerificationError.JSON_PARSE_EXCEPTION)
                }

                // The outer coroutine stays suspended here while either collector runs, so both
                // collect on the dedicated thread and stop when viewModelScope is cancelled.
                coroutineScope {
                    launch {
                        // Each non-null country list replaces the holder's list; this write does
                        // not take the holder lock.
                        socketManager.countries.filterNotNull().collect {
                            prefetchDataHolder.countries = it
                        }
                    }

                    launch {
                        // Order matters for each non-null join-room result. The verification flow
                        // must be in the holder before fetchAndHoldWebContainerImages reads it,
                        // and Success is published only after the icons are requested and the
                        // saved state is written.
                        socketManager.joinRoomState.filterNotNull().collect { defaultCountries ->
                            synchronized(prefetchDataHolder) {
                                prefetchDataHolder.setVerificationFlow(
                                    defaultCountries.verificationFlow
                                )
                            }

                            prefetchDataHolder.setInitialInputs(defaultCountries.inputs)

                            prefetchDataHolder.setWebContainerConfig(
                                defaultCountries.webContainerConfig
                            )

                            fetchAndHoldWebContainerImages()

                            // A missing sdkConfig leaves any earlier holder value in place.
                            defaultCountries.sdkConfig?.let { sdkConfig ->
                                prefetchDataHolder.setSdkConfig(sdkConfig)
                            }

                            // The `!!` reads require the holder's prefetched data, verification
                            // flow, inputs and web container config to be non-null at this point.
                            // sdkConfig and reusageData may be stored as null.
                            savedState["ARG_DATA_PREFETCH"] =
                                prefetchDataHolder.prefetchedData!!
                            savedState["ARG_VERIFICATION_FLOW"] =
                                prefetchDataHolder.verificationFlow!!
                            savedState["ARG_INPUTS"] = prefetchDataHolder.initialInputs!!
                            savedState["ARG_WEB_CONTAINER_CONFIG"] =
                                prefetchDataHolder.webContainerConfig!!
                            savedState["ARG_SDK_CONFIG"] = prefetchDataHolder.sdkConfig
                            savedState["ARG_RE_USAGE_DATA"] = prefetchDataHolder.reusageData

                            // A later join-room emission repeats the whole sequence and publishes
                            // Success again.
                            state.value = DataPrefetchState.Success
                        }
                    }
                }
            }
        }
    }
}
