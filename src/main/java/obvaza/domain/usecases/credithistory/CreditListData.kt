/*
 * Sealed base for credit list rows, so a when over it can be exhaustive.
 */
package obvaza.domain.usecases.credithistory

sealed class CreditListData {
    companion object
}
