/*
 * Declares no navigation actions, and it cannot be instantiated.
 */
package com.obvaza.app.ui.addcard

class AddCardFragmentDirections private constructor() {
  companion object
}
