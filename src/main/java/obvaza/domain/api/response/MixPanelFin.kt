/*
 * Pairs an optional NextSurvey with an event name and carries no JSON key annotations.
 */
package obvaza.domain.api.response

data class MixPanelFin(
    val nextSurvey: NextSurvey?,
    val finEvenName: String
)
