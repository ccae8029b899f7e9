package obvaza.domain.repositories.payment

/**
 * Results are typed Any; callers must cast to the concrete type.
 */
interface PaymentRepository {
    suspend fun fetchPayments(): Any
}
