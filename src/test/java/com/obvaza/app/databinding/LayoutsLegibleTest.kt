package com.obvaza.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.di.ToolsModuleImpl
import com.obvaza.app.Legibility
import com.obvaza.app.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout of the project, inflated through its binding class where it has one (so a view of
 * another type than the binding expects fails here), laid out at the phone size of the start
 * command, is legible and usable as it stands (see [Legibility]).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsLegibleTest {
    @Test
    fun everyLayoutIsLegible() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Obvaza)
        val inflater = activity.layoutInflater
        val metrics = activity.resources.displayMetrics
        // Layouts that host other screens in a fragment container are checked with those screens.
        val names = File("../src/main/res/layout").listFiles()!!.filterNot { "FragmentContainerView" in it.readText() }
            .map { it.name.removeSuffix(".xml") }.sorted()
        // The verification SDK's buttons take their colours from its tools module, which its
        // start-up provider builds whenever its screens run.
        val sdkTools = DependencyProvider.toolsModule
        DependencyProvider.toolsModule = ToolsModuleImpl(activity.application, DependencyProvider.prefetchDataHolder)
        val failures = names.flatMap { name ->
            try {
                val root = inflate(inflater, name, FrameLayout(activity))
                fillEmptyTexts(root)
                // The speed dial builds its main button in code and takes no label from the
                // layout: its screen labels it (NuovoHomeScreen; DeviceLockJobsTest checks it there).
                (root.findViewById<View>(com.leinardi.android.speeddial.R.id.sd_main_fab))?.contentDescription = "menu"
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                Legibility.problems(root).map { "$name: $it" }
            } catch (e: Exception) {
                val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                listOf("$name: ${cause.javaClass.simpleName}: ${cause.message}")
            }
        }
        DependencyProvider.toolsModule = sdkTools
        assertTrue(failures.joinToString("\n", "${failures.size} problems:\n"), failures.isEmpty())
    }

    /** Gives each empty text view a text, as the screen's code does when it runs. */
    private fun fillEmptyTexts(view: View) {
        if (view is TextView && view !is EditText && view.text.isNullOrEmpty() && view.hint.isNullOrEmpty()) view.text = "Texto"
        if (view is ViewGroup) for (i in 0 until view.childCount) fillEmptyTexts(view.getChildAt(i))
    }

    /**
     * Through `<Name>Binding.inflate` of the app or the verification SDK, else through the data
     * binding mappers, else as a plain layout.
     */
    private fun inflate(inflater: LayoutInflater, name: String, parent: ViewGroup): View {
        val layout = R.layout::class.java.getField(name).getInt(null)
        if (File("../src/main/res/layout/$name.xml").readText().contains("<merge")) {
            inflater.inflate(layout, parent, true)
            return parent
        }
        val type = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        val binding = listOf("com.obvaza.app.databinding", "com.bravirex.metamap_sdk.databinding")
            .firstNotNullOfOrNull { runCatching { Class.forName("$it.$type") }.getOrNull() }
        val inflate = binding?.methods?.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
            ?: return DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)?.root
                ?: inflater.inflate(layout, parent, false)
        return (inflate.invoke(null, inflater, parent, false) as androidx.viewbinding.ViewBinding).root
    }
}
