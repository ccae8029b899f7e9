/*
 * Wraps CarSectionDetails as a section-header row of CreditListData.
 */
package obvaza.domain.usecases.credithistory

import obvaza.domain.api.request.CarSectionDetails

data class CarListSectionTitle(val details: CarSectionDetails) : CreditListData()
