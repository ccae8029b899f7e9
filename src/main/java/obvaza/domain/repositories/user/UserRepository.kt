package obvaza.domain.repositories.user

import obvaza.domain.api.request.UpdatePhoneData
import obvaza.domain.api.request.ValidatePhone
import obvaza.domain.api.request.device.EmailRequest
import obvaza.domain.usecases.smscode.SmsData
import retrofit2.Response

/**
 * The user's phone, the one-time codes that prove it and the device that gets its pushes.
 */
interface UserRepository {
    suspend fun sendWhatsCode(phone: ValidatePhone): Response<Unit>
    suspend fun getVerificationCode(phone: String): Boolean
    suspend fun updateUserDeviceId(deviceId: String)
    suspend fun updatePhone(data: UpdatePhoneData): Response<Unit>
    suspend fun sendEmailCode(request: EmailRequest): Response<Unit>
    suspend fun sendSmsCode(data: SmsData)
}
