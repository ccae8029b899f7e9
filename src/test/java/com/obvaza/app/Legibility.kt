package com.obvaza.app

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * What a user can't read or use on a laid-out view tree: two visible views with text drawn over
 * each other, a visible clickable view with no text, content description or child with text, and
 * a list with no layout manager (it draws nothing). A scroll view shows its content only inside its
 * own bounds: views in different scroll contents, or in one and outside it, are compared where
 * they show.
 */
object Legibility {
    fun problems(root: View): List<String> {
        val texts = mutableListOf<Triple<View, Rect, Rect>>()
        val problems = mutableListOf<String>()
        fun walk(view: View, left: Int, top: Int, clip: Rect) {
            if (view.visibility != View.VISIBLE || view.alpha == 0f || view.width <= 0 || view.height <= 0) return
            val rect = Rect(left, top, left + view.width, top + view.height)
            if (shownText(view) != null) texts += Triple(view, rect, clip)
            val scrolls = view is ScrollView || view is NestedScrollView || view is HorizontalScrollView
            val childClip = if (scrolls) Rect(clip).apply { if (!intersect(rect)) setEmpty() } else clip
            if (view.isClickable && label(view) == null) problems += "no label on clickable ${name(view)}"
            if (view is RecyclerView && view.layoutManager == null) problems += "no layout manager on ${name(view)}"
            if (view is ViewGroup) for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                walk(child, left + child.left - view.scrollX + child.translationX.toInt(),
                    top + child.top - view.scrollY + child.translationY.toInt(), childClip)
            }
        }
        walk(root, 0, 0, Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE))
        for (i in texts.indices) for (j in i + 1 until texts.size) {
            val (a, ra, ca) = texts[i]
            val (b, rb, cb) = texts[j]
            val overlap = Rect()
            // Within one scroll content every part can be scrolled into view.
            val shown = ca == cb || (overlap.setIntersect(ca, cb) && overlap.intersect(ra) && overlap.intersect(rb))
            if (shown && overlap.setIntersect(ra, rb) && overlap.width() > 0 && overlap.height() > 0) {
                problems += "\"${shownText(a)}\" (${name(a)}) over \"${shownText(b)}\" (${name(b)})"
            }
        }
        return problems
    }

    private fun shownText(view: View): String? =
        (view as? TextView)?.let { it.text?.toString()?.takeIf(String::isNotBlank) ?: it.hint?.toString()?.takeIf(String::isNotBlank) }

    private fun label(view: View): String? = shownText(view)
        ?: view.contentDescription?.toString()?.takeIf(String::isNotBlank)
        ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { i ->
                group.getChildAt(i).takeIf { it.visibility == View.VISIBLE }?.let(::label)
            }
        }

    private fun name(view: View): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        return view.javaClass.simpleName + (id?.let { " #$it" } ?: "")
    }
}
