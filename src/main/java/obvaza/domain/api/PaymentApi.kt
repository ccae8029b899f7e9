/*
 * Declares one GET endpoint that returns a payment reference model.
 */
package obvaza.domain.api

import obvaza.domain.api.response.PaymentReference
import retrofit2.http.GET

interface PaymentApi {

    @GET("payment/reference")
    suspend fun getPaymentReference(): PaymentReference
}
