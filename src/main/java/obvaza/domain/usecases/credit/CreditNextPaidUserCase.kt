package obvaza.domain.usecases.credit

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import obvaza.domain.api.response.Credit
import obvaza.domain.base.CoroutineUseCase

class CreditNextPaidUserCase : CoroutineUseCase<Credit, String>() {
    override suspend fun execute(credit: Credit): String {
        val today = Calendar.getInstance().time
        val dates = TreeSet<Date>()
        val sdf = SimpleDateFormat("dd 'de' MMMM 'del' yyyy", Locale("es", "MX"))

        credit.payments.forEach { dates.add(sdf.parse(it.date)) }
        // Parsed dates fall at midnight, so a payment due today is already before now and skipped.
        // With no later date, an empty string is returned.
        val next = dates.higher(today) ?: return ""
        return sdf.format(next)
    }

}
