/*
 * Declares an empty class with no members, state or behavior.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.custom

class CommonExtensionAndUtils
