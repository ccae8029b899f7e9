package events

import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import retrofit2.Response

/**
 * Carries the settings response of a sync to DeviceController.
 */
class SyncSettingsResponseEvent(val response: Response<SyncSettings>)
