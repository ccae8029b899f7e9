/*
 * Loads the payment reference by calling fetchPayments on the payment repository, without taking
 * any input, and returns the result unchanged.
 */
package obvaza.domain.usecases.paymentreference

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.PaymentReference
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.payment.PaymentRepository

class PaymentReferenceUseCase(
    dispatcher: CoroutineDispatcher,
    private val paymentRepository: PaymentRepository
) : CoroutineUseCase<Unit, PaymentReference>(dispatcher) {

    /**
     * The Unit argument is ignored.
     */
    override suspend fun execute(params: Unit): PaymentReference {
        return paymentRepository.fetchPayments()
    }

}
