/*
 * Carries a question id with a nullable list of chosen answer ids as a Gson body; the fields are
 * private, so outside code only builds, compares, hashes or prints it.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

class AnswerMultiple(

        @SerializedName("answerId")
        private var answerId: ArrayList<Int>?,

        @SerializedName("questionId")
        private var questionId: Int
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AnswerMultiple) return false

                if (questionId != other.questionId) return false
                // ArrayList equality is ordered, so the same ids in another order make two
                // instances unequal.
                if (answerId != other.answerId) return false

                return true
        }

        /**
         * For example, questionId 2 with answerId null hashes to 2*31 = 62.
         */
        override fun hashCode(): Int {
                var result = questionId
                result = 31 * result + (answerId?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "AnswerMultiple(questionId=$questionId, answerId=$answerId)"
        }
}
