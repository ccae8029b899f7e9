package com.obvaza.app;

public final class BuildConfig {

}
