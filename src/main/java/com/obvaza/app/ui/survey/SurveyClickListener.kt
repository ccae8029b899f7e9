/*
 * Handles clicks for survey answer grid items and for a rating button, picking behaviour by an
 * integer kind and casting the four untyped constructor arguments to what that kind expects. Kinds
 * 0, 1 and 2 report the answer to a listener, store the clicked position in the adapter, clear
 * every answer's selection flag, mark the answer at that position, then redraw the grid. Any other
 * kind dismisses the dialog, saves a do-not-show-again flag and opens a store page, with a web
 * page as fallback.
 */
package com.obvaza.app.ui.survey

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import com.obvaza.app.utils.AppRater
import kotlin.jvm.internal.Ref
import obvaza.domain.api.response.Answer

/**
 * Callers must pass arguments in the order and types the chosen kind casts to; a mismatch throws
 * ClassCastException on click, not at construction.
 */
class SurveyClickListener(
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
    val quaternary: Any,
    val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Kinds 0, 1 and 2 differ only in the view holder type cast from quaternary.
        when (kind) {

            /** Large grid item listener */
            0 -> {
                val listener = primary as AnswerGridListener
                val answer = secondary as Answer
                val adapter = tertiary as AnswerGridAdapter
                val holder = quaternary as AnswerGridAdapter.LargeGridViewHolder

                // The listener is called before the adapter changes, so it sees the old
                // selectedPosition.
                listener.onAnswerSelected(answer, adapter.spanCount)
                // If the holder is no longer bound, this is RecyclerView.NO_POSITION (-1).
                adapter.selectedPosition = holder.bindingAdapterPosition

                // Clearing every flag first leaves at most one answer selected.
                adapter.answers.forEach { it.isSelected = false }
                if (adapter.selectedPosition == holder.bindingAdapterPosition) {
                    // With position -1, getOrNull returns null, so no answer stays selected.
                    adapter.answers.getOrNull(adapter.selectedPosition)?.isSelected = true
                }

                // A full refresh redraws both the previously and the newly selected items.
                adapter.notifyDataSetChanged()
            }

            /** Medium grid item listener */
            1 -> {
                val listener = primary as AnswerGridListener
                val answer = secondary as Answer
                val adapter = tertiary as AnswerGridAdapter
                val holder = quaternary as AnswerGridAdapter.MediumGridViewHolder

                listener.onAnswerSelected(answer, adapter.spanCount)
                adapter.selectedPosition = holder.bindingAdapterPosition

                for (element in adapter.answers) {
                    element.isSelected = false
                }
                if (adapter.selectedPosition == holder.bindingAdapterPosition) {
                    // Here too an out-of-range position is skipped.
                    adapter.answers.getOrNull(adapter.selectedPosition)?.isSelected = true

                }
                adapter.notifyDataSetChanged()
            }

            /** Small grid item listener */
            2 -> {
                val listener = primary as AnswerGridListener
                val answer = secondary as Answer
                val adapter = tertiary as AnswerGridAdapter
                val holder = quaternary as AnswerGridAdapter.SmallGridViewHolder

                listener.onAnswerSelected(answer, adapter.spanCount)
                adapter.selectedPosition = holder.bindingAdapterPosition

                for (element in adapter.answers) {
                    element.isSelected = false
                }
                if (adapter.selectedPosition == holder.bindingAdapterPosition) {
                    adapter.answers.getOrNull(adapter.selectedPosition)?.isSelected = true

                }
                adapter.notifyDataSetChanged()
            }

            /** Rate button: dismisses the dialog and opens the app's store page */
            else -> {
                // A null dialog in the holder just skips the dismiss.
                val dialogRef = primary as Ref.ObjectRef<Dialog?>
                val editor = secondary as SharedPreferences.Editor
                val appRater = tertiary as AppRater
                val context = quaternary as Context

                dialogRef.element?.dismiss()
                // apply writes asynchronously, so the flag may not be on disk yet when the
                // activity starts.
                editor.putBoolean("doNotShowAgain", true).apply()

                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("appmarket://details?id=${appRater.appPackageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // This fallback is not wrapped, so if no activity handles it either, the
                    // exception leaves onClick.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://appgallery.huawei.com/#/app/APPGALLERY_APP_ID")
                        )
                    )
                }
            }
        }
    }
}
