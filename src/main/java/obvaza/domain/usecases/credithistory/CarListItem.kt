/*
 * Wraps one CreditHistory entry as a row of CreditListData.
 */
package obvaza.domain.usecases.credithistory

import obvaza.domain.api.response.CreditHistory

data class CarListItem(val car: CreditHistory) : CreditListData()
