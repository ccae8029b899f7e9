/*
 * Declares no navigation actions; the private constructor and empty companion permit no instances.
 */
package com.obvaza.app.ui.mati

class MatiFragmentDirections private constructor() {
  companion object
}
