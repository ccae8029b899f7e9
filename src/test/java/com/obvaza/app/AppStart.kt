package com.obvaza.app

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvaza.stubs.loanapi.LoanApiServer
import com.obvaza.stubs.verificationapi.VerificationApiServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver

/**
 * The start command's host (README, "Starting the app"): with the loan API stand-in and the
 * verification service's stand-in running, the app's process starts as on a phone
 * (AppProcessRunner: its providers, then the application), it
 * launches the launcher activity that the manifest names, as the system does, lets the app settle,
 * saves a PNG of the screen to app/target/screen.png and prints the texts on it. Surefire runs it
 * only when asked by name.
 */
@RunWith(AppProcessRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = LoanApiServer.start(2095)
        val vendor = VerificationApiServer.start(vendorKeystore())
        try {
            val activity = startLauncherActivity()
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${activity.javaClass.name} saved to ${png.absolutePath}")
            texts(root).forEach { println("  $it") }
        } finally {
            vendor.stop()
            server.stop()
        }
    }

    companion object {
        /** The TLS key and certificate the verification service's stand-in serves (trusted by the test JVM). */
        fun vendorKeystore(): String = File(AppStart::class.java.getResource("/sdk-tls.p12")!!.toURI()).path

        /** Creates the manifest's content providers, as the system does when the app's process starts. */
        fun createProviders() {
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
                .providers?.forEach { info ->
                    val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                    // A provider of the app's own package gets the Application itself as its
                    // context (ActivityThread.installProvider); Robolectric's controller would give
                    // it the application's base context.
                    provider.attachInfo(app, info)
                    info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
                }
        }

        /**
         * Starts the app's process (its providers), resolves MAIN/LAUNCHER through the package
         * manager, starts that activity and lets it settle.
         */
        fun launchLauncherActivity(): Activity {
            createProviders()
            return startLauncherActivity()
        }

        /** The launch in a process that is already started (AppProcessRunner created its providers). */
        fun startLauncherActivity(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
            intent.component = ComponentName(info.packageName, info.name)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // The app's calls go to the stand-in on other threads: run the main looper until they are answered.
            val end = System.currentTimeMillis() + 3_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            return activity
        }

        /** The texts of the visible text views, in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
