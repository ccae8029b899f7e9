/*
 * Supplies payment references by passing fetchPayments straight to PaymentApi.getPaymentReference.
 * The Repository base gets the dispatchers, loggers and context, and this class keeps no state of
 * its own.
 */
package obvaza.data.repositories.payment

import android.content.Context
import obvaza.data.base.Repository
import obvaza.domain.api.PaymentApi
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.repositories.payment.PaymentRepository

class PaymentRepositoryImpl(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    loggerDog: com.datadog.android.log.Logger,
    context: Context,
    private val paymentApi: PaymentApi
) : Repository(
    coroutineDispatchers,
    logger,
    loggerDog,
    context
),
    PaymentRepository {
    override suspend fun fetchPayments() = paymentApi.getPaymentReference()
}
