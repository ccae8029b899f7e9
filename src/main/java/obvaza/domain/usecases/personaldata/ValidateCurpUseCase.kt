package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.CurpEmptyException
import obvaza.domain.exceptions.InvalidCurpFormatException

/**
 * A CURP is 18 characters: four letters, the birth date as YYMMDD, H or M, the two-letter state
 * and three consonants, a homonymy character and a check digit.
 */
class ValidateCurpUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String, Unit>(dispatcher) {
    private val curpFormat = Regex("^[A-Z]{4}\\d{6}[HM][A-Z]{5}[A-Z0-9]\\d$", RegexOption.IGNORE_CASE)

    override suspend fun execute(parameters: String) {
        if (parameters.isEmpty()) throw CurpEmptyException()
        if (!curpFormat.matches(parameters)) throw InvalidCurpFormatException()
    }
}
