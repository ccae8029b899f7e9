package obvaza.domain.api.request

/**
 * Sections keep list order; each pairs its details with its CreditHistory entries.
 */
data class CreditData(
    val sections: List<CreditSection>,
)
