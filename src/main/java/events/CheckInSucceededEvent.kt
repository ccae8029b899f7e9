package events

import com.fenvelia.mobilock.nuovo.sdk.internal.models.CheckInResponse
import retrofit2.Response

/**
 * Handed to CheckInEventController after a successful sign-in; carries the server response.
 */
class CheckInSucceededEvent(val response: Response<CheckInResponse>)
