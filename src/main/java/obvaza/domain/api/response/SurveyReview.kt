/*
 * Names a list type for a JSON array of SurveyReviewItem entries.
 */
package obvaza.domain.api.response

class SurveyReview : ArrayList<SurveyReviewItem>()
