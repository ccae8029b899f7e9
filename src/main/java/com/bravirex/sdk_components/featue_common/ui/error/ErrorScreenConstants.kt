/*
 * Key that stores ErrorScreenInputData in the error fragment's arguments.
 */
@file:JvmName("ErrorScreenConstants")

package com.bravirex.sdk_components.featue_common.ui.error

internal const val InputBundleArgumentKey: String = "InputBundleArgumentKey"
