/*
 * Declares no navigation actions, and it cannot be instantiated.
 */
package com.obvaza.app.ui.addcard

class ErrorCardFragmentDirections private constructor() {
  companion object
}
