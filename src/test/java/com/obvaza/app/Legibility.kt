package com.obvaza.app

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * What a user can't read or use on a laid-out view tree: two visible views with text drawn over
 * each other, a visible clickable view with no text, content description or child with text, and
 * a list with no layout manager (it draws nothing). Of two texts, each is seen only within the
 * views that clip it and not the other (a row scrolled below a list's edge is not drawn over the
 * bar under the list; two rows of one list still meet, wherever it is scrolled).
 */
object Legibility {
    fun problems(root: View): List<String> {
        val texts = mutableListOf<Shown>()
        val problems = mutableListOf<String>()
        fun walk(view: View, left: Int, top: Int, ancestors: List<Pair<ViewGroup, Rect>>) {
            if (view.visibility != View.VISIBLE || view.alpha == 0f || view.width <= 0 || view.height <= 0) return
            val rect = Rect(left, top, left + view.width, top + view.height)
            if (shownText(view) != null) texts += Shown(view, rect, ancestors)
            if (view.isClickable && label(view) == null) problems += "no label on clickable ${name(view)}"
            if (view is RecyclerView && view.layoutManager == null) problems += "no layout manager on ${name(view)}"
            if (view is ViewGroup) for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                walk(child, left + child.left - view.scrollX + child.translationX.toInt(),
                    top + child.top - view.scrollY + child.translationY.toInt(), ancestors + (view to rect))
            }
        }
        walk(root, 0, 0, emptyList())
        for (i in texts.indices) for (j in i + 1 until texts.size) {
            val a = texts[i]
            val b = texts[j]
            val shared = a.ancestors.zip(b.ancestors).takeWhile { (x, y) -> x.first === y.first }.size
            val overlap = Rect()
            if (overlap.setIntersect(a.seen(shared), b.seen(shared)) && overlap.width() > 0 && overlap.height() > 0) {
                problems += "\"${shownText(a.view)}\" (${name(a.view)}) over \"${shownText(b.view)}\" (${name(b.view)})"
            }
        }
        return problems
    }

    /** A text view, where it is laid out, and the views it lies in (outermost first) with theirs. */
    private class Shown(val view: View, val rect: Rect, val ancestors: List<Pair<ViewGroup, Rect>>) {
        /** The part of [rect] that its ancestors after the first [shared] let be drawn. */
        fun seen(shared: Int): Rect {
            val seen = Rect(rect)
            for ((group, bounds) in ancestors.drop(shared)) if (group.clipChildren && !seen.intersect(bounds)) seen.setEmpty()
            return seen
        }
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
