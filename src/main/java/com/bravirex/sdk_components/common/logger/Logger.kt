/*
 * Declares an empty logger interface that has no members yet.
 */
package com.bravirex.sdk_components.common.logger

interface Logger
