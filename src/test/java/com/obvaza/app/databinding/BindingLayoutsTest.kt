package com.obvaza.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obvaza.app.R
import obvaza.domain.api.response.CreditHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Obvaza)
    private val inflater = LayoutInflater.from(context)

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    private fun history(id: Int, amount: Int, payments: Int) =
        CreditHistory(id, amount, null, "2024-02-01", null, "2024-01-01", payments)

    @Test
    fun mapsTaggedAndIdViewsOfADataBindingLayout() {
        val root = inflate(R.layout.item_credit_history)
        val binding = ItemCreditHistoryBindingImpl(null, root)

        assertSame(root, binding.root)
        // the runtime tags the root with its binding, under the pinned dataBinding id
        assertSame(binding, DataBindingUtil.getBinding<ItemCreditHistoryBinding>(root))
        assertEquals(0x7f0a0145, R.id.dataBinding)
        // views with a binding expression are found by their binding_N tag, which the binding clears
        assertTrue(generateSequence(binding.creditText.parent) { it.parent }.any { it === root })
        assertNull(binding.creditText.tag)
        // views without one are found by their id
        assertSame(root.findViewById<View>(R.id.statusText2), binding.statusText)
    }

    @Test
    fun mapsTheViewsOfAViewBindingLayout() {
        val binding = ItemPaymentsPerApprovedBinding.inflate(inflater, null, false)

        assertSame(binding.root.findViewById<View>(R.id.firstText), binding.firstText)
        assertSame(binding.root.findViewById<View>(R.id.secondText), binding.secondText)
    }

    @Test
    fun includedLayoutsKeepTheirPinnedIds() {
        // the ids that binding classes write as literals resolve to these layouts
        assertEquals(2131558483, R.layout.fragment_home)
        assertEquals(2131558694, R.layout.view_credit_active)
        assertEquals(2131558680, R.layout.profile_fragment)
        val root = inflate(R.layout.view_credit_active)
        assertEquals("layout/view_credit_active_0", root.tag)
    }

    @Test
    fun aChangeRebindsOnlyOnceTheLifecycleOwnerHasStarted() {
        val binding = ItemCreditHistoryBindingImpl(null, inflate(R.layout.item_credit_history))
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.setLifecycleOwner(owner)
        binding.executePendingBindings()

        binding.setCreditHistory(history(12, 1500, 3))
        shadowOf(Looper.getMainLooper()).idle()
        // the owner has not started: the change waits
        assertTrue(binding.hasPendingBindings())
        assertFalse((binding.creditText as TextView).text.contains("12"))

        owner.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
        assertEquals("Crédito 12", binding.creditText.text.toString())
    }

    @Test
    fun aChangeIsBoundOnTheNextFrameWithoutAnOwner() {
        val binding = ItemCreditHistoryBindingImpl(null, inflate(R.layout.item_credit_history))
        binding.executePendingBindings()

        binding.setCreditHistory(history(7, 2500, 1))
        // the root is not attached to a window, so the rebind waits until it is
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("Crédito 7", binding.creditText.text.toString())
    }
}
