/*
 * Splits the JSON FAQ response into four topic lists: credit, payment, device and configuration,
 * each read from its own field.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class QuestionsFaq(
    @SerializedName("listQuestionCredit")
    val listQuestionCredit: List<ItemQuestions>,
    @SerializedName("listQuestionPayment")
    val listQuestionPayment: List<ItemQuestions>,
    @SerializedName("listQuestionDevice")
    val listQuestionDevice: List<ItemQuestions>,
    @SerializedName("listQuestionConfig")
    val listQuestionConfig: List<ItemQuestions>
)
