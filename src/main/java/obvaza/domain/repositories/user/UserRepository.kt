package obvaza.domain.repositories.user

import obvaza.domain.api.request.UpdatePhoneData
import obvaza.domain.api.request.ValidatePhone
import obvaza.domain.api.request.device.EmailRequest
import obvaza.domain.usecases.smscode.SmsData

/**
 * All results are typed Any, so callers cast each one to the concrete type they expect.
 */
interface UserRepository {
    suspend fun fetchUserByPhone(phone:String):Any
    suspend fun fetchUserByEmail(email: String):Any
    suspend fun sendSmsCode(smsData: SmsData): Any
    suspend fun validatePhone(request: ValidatePhone): Any
    suspend fun updatePhone(data: UpdatePhoneData): Any
    suspend fun sendEmailRequest(request: EmailRequest): Any


}
