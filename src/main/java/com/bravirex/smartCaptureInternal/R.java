package com.bravirex.smartCaptureInternal;

public final class R {
}
