package com.obvaza.app

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner with the app's process started as on a phone: Robolectric's own installer
 * creates the manifest's content providers (the SDKs' start-up providers, androidx.startup's)
 * before the application's onCreate, which then initialises the device-lock SDK that they started;
 * and the process bears its package's name, which Robolectric leaves empty from API 28 (WorkManager
 * runs work in the default process only).
 */
class AppProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            // Read when the application was set up: the next test, on any runner, starts without.
            install.invoke(environment, false)
        }
        // The application and its classes are the sandbox's.
        val app = sandbox.robolectricClassLoader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null)
        val info = app.javaClass.getMethod("getApplicationInfo").invoke(app)
        info.javaClass.getField("processName").set(info, app.javaClass.getMethod("getPackageName").invoke(app))
    }
}
