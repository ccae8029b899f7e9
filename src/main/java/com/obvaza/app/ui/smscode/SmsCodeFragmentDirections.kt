/*
 * Holds no navigation actions, and the private constructor blocks instances outside the class.
 */
package com.obvaza.app.ui.smscode

class SmsCodeFragmentDirections private constructor() {
  companion object
}
