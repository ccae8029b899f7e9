/*
 * Holds no navigation actions, and its private constructor allows no instances.
 */
package com.obvaza.app.ui.mobileconfiguration

class MobileConfigurationFragmentDirections private constructor() {
  companion object
}
