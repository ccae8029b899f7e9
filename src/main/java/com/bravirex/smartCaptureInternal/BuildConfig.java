package com.bravirex.smartCaptureInternal;

public final class BuildConfig {
}
