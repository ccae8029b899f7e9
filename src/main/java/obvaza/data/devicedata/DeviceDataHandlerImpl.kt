package obvaza.data.devicedata

import obvaza.domain.deviceinfo.AppsData
import obvaza.domain.deviceinfo.CalendarData
import obvaza.domain.deviceinfo.ContactsData
import obvaza.domain.deviceinfo.DeviceData
import obvaza.domain.deviceinfo.NetworkData
import obvaza.domain.deviceinfo.StorageInfo

/**
 * Fills the DeviceDataHandler fields from the six device sources, in the order of the DeviceRequest
 * body. Every property reads its source again on access, so contacts, calendar and apps are only
 * queried when the request is built.
 */
class DeviceDataHandlerImpl(
    private val deviceData: DeviceData,
    private val networkData: NetworkData,
    private val calendarData: CalendarData,
    private val contactsData: ContactsData,
    private val appsData: AppsData,
    private val storageInfo: StorageInfo,
) : DeviceDataHandler {
    override val firstString get() = networkData.androidId
    override val firstLong get() = storageInfo.totalMemory
    override val secondString get() = deviceData.brand
    override val thirdString get() = deviceData.model
    override val fourthString get() = deviceData.manufacturer
    override val fifthString get() = deviceData.device
    override val sixthString get() = deviceData.product
    override val seventhString get() = deviceData.hardware
    override val secondLong get() = storageInfo.totalStorage
    override val eighthString get() = deviceData.board
    override val ninthString get() = deviceData.fingerprint
    override val tenthString get() = deviceData.buildId
    override val eleventhString get() = deviceData.display
    override val twelfthString get() = deviceData.osVersion
    override val intValue get() = deviceData.sdkVersion
    override val thirteenthString get() = networkData.connectionType
    override val firstList get() = contactsData.contacts
    override val fourteenthString get() = networkData.operatorName
    override val secondList get() = calendarData.events
    override val firstMap get() = networkData.networkInfo
    override val fifteenthString get() = networkData.simOperatorName
    override val thirdList get() = appsData.userApps
    override val sixteenthString get() = networkData.networkCountryIso
    override val seventeenthString get() = deviceData.bootloader
    override val secondMap get() = storageInfo.storages
    override val fourthList get() = networkData.networks
    override val thirdLong get() = storageInfo.freeStorage
    override val eighteenthString get() = deviceData.tags
    override val fifthList get() = appsData.systemApps
    override val nineteenthString get() = deviceData.type
    override val twentiethString get() = deviceData.osIncremental
}
