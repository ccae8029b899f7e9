package obvaza.domain.repositories.contract

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each document comes back as the raw streamed Response.
 */
interface ContractRepository {
    suspend fun getObvazaContract(): Response<ResponseBody>
    suspend fun getCoverPaymentSchedule(): Response<ResponseBody>
    suspend fun getPromissoryNote(): Response<ResponseBody>
}
