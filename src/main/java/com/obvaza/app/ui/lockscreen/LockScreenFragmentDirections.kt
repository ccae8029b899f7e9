/*
 * Cannot be instantiated and defines no lock screen navigation actions.
 */
package com.obvaza.app.ui.lockscreen

class LockScreenFragmentDirections private constructor() {
    companion object
}
