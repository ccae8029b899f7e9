package com.bravirex.metamap_sdk;

public final class BuildConfig {
}
