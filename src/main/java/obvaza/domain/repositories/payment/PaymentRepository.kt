/*
 * Contract with one suspending call that fetches the payment reference.
 */
package obvaza.domain.repositories.payment

import obvaza.domain.api.response.PaymentReference

interface PaymentRepository {
    suspend fun fetchPayments(): PaymentReference
}
