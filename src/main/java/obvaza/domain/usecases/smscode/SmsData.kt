package obvaza.domain.usecases.smscode

/**
 * A phone number and the one-time code received for it.
 */
data class SmsData(
    val phoneNumber: String,
    val code: String
)
