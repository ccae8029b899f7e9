/*
 * Declares no navigation actions, and its private constructor prevents outside instantiation.
 */
package com.obvaza.app.ui.createcredit.smspincode

class SmsPinCodeFragmentDirections private constructor() {
    companion object {}
}
