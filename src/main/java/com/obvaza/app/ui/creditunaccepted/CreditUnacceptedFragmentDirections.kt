/*
 * Defines no navigation actions for this screen; the private constructor prevents creating
 * instances.
 */
package com.obvaza.app.ui.creditunaccepted

class CreditUnacceptedFragmentDirections private constructor() {
  companion object
}
