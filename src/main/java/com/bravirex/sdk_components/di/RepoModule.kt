/*
 * Declares RepoModule, an interface with no members to implement.
 */
package com.bravirex.sdk_components.di

interface RepoModule
