/*
 * Carries one survey answer as a Gson body: a question id, a nullable answer id and a nullable
 * text value, with hand-written value equality and hashing.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so outside code can only build, compare, hash or print an Answer, not
 * read its parts.
 */
class Answer(

        @SerializedName("questionId")
        private var questionId: Int,

        @SerializedName("answerId")
        private var answerId: Int?,

        @SerializedName("value")
        private var value: String?) {



        override fun toString(): String {
                return "Answer(questionId=$questionId, answerId=$answerId, value=$value)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Answer) return false

                if (questionId != other.questionId) return false
                if (answerId != other.answerId) return false
                if (value != other.value) return false

                return true
        }

        /**
         * Starts from questionId itself because it is a non-null Int; for example, questionId 3
         * with both others null gives (3*31+0)*31+0 = 2883.
         */
        override fun hashCode(): Int {
                var result = questionId
                result = 31 * result + (answerId?.hashCode() ?: 0)
                result = 31 * result + (value?.hashCode() ?: 0)
                return result
        }
}
