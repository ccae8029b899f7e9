package com.bravirex.sdk_components.common.models.clean

/**
 * Countries whose driving licences, national ids and custom documents need a state or province.
 */
enum class Countries {
    US,
    CA
}
