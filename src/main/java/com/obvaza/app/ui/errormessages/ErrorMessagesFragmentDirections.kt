/*
 * Defines no navigation actions for this screen; the private constructor prevents creating
 * instances.
 */
package com.obvaza.app.ui.errormessages

class ErrorMessagesFragmentDirections private constructor() {
  companion object
}
