/*
 * Offers no navigation actions from the personal data screen; the companion object is empty.
 */
package com.obvaza.app.ui.survey.personaldata

class PersonalDataFragmentDirections private constructor() {
  public companion object
}
