/*
 * Declares a directions holder that cannot be instantiated and whose companion defines no
 * navigation actions.
 */
package com.obvaza.app.ui.createcredit

class CreditCreateFragmentDirections private constructor() {
  companion object {
    
  }
}
