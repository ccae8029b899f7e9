/*
 * Implements the user repository by forwarding each call to ObvazaApi inside safeApiCall,
 * inherited from Repository, so every request passes through that shared wrapper. Most methods
 * return the API response as is. The verification check turns a missing flag into false, and the
 * SMS code check stores the returned user in preferences. No state is kept here beyond the
 * injected dependencies.
 */
package obvaza.data.repositories.user

import android.content.Context

import com.datadog.android.log.Logger

import javax.inject.Inject
import javax.inject.Singleton

import obvaza.data.base.Repository
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.request.UpdatePhoneData
import obvaza.domain.api.request.ValidatePhone
import obvaza.domain.api.request.device.EmailRequest
import obvaza.domain.api.request.device.UserDevice
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.user.UserRepository
import obvaza.domain.usecases.smscode.SmsData

import retrofit2.Response

@Singleton
class UserRepositoryImpl @Inject constructor(
    context: Context,
    loggerDog: Logger,
    private val obvazaApi: ObvazaApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger,
    private val preferences: Preferences
): Repository(coroutineDispatchers, logger, loggerDog, context), UserRepository {

    override suspend fun sendWhatsCode(phone: ValidatePhone): Response<Unit> {
        return safeApiCall { obvazaApi.sendWhatsapp(phone) }
    }

    override suspend fun getVerificationCode(phone: String): Boolean {
        return safeApiCall {
            val user = obvazaApi.validateUser(ValidatePhone(phone))
            // A null isVerified from the server counts as not verified, so callers always get a
            // plain Boolean.
            user.isVerified ?: false
        }
    }

    override suspend fun updateUserDeviceId(deviceId: String) {
        safeApiCall {
            obvazaApi.updateUserDevice(UserDevice(deviceId))
        }
    }

    override suspend fun updatePhone(data: UpdatePhoneData): Response<Unit> {
        return safeApiCall { obvazaApi.updatePhoneNumber(data) }
    }

    override suspend fun sendEmailCode(request: EmailRequest): Response<Unit> {
        return safeApiCall { obvazaApi.sendEmailCode(request) }
    }

    override suspend fun sendSmsCode(data: SmsData) {
        return safeApiCall {
            val user = obvazaApi.validateUserToken(data.phoneNumber, data.code)
            // saveUser runs only after validateUserToken returns, so a call that throws leaves the
            // stored user unchanged.
            preferences.saveUser(user)
        }
    }
}
