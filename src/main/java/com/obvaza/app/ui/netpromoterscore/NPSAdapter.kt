/*
 * Shows NPS scores as selectable rows, each with a face image picked by score band, the score as
 * text, and a text color that follows the row's selection flag. The adapter never changes
 * selection itself. Row taps and onItemClick calls go to the owner's callback, and the display
 * only changes once the models' isSelected values change and the rows are rebound.
 */
package com.obvaza.app.ui.netpromoterscore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.obvaza.app.R
import com.obvaza.app.databinding.ItemNpsBinding

/**
 * The list is held by reference, so changes made through npsList act on the same items the adapter
 * draws.
 */
class NPSAdapter(
    private val listNps: ArrayList<NPSFragment.NpsModel>,
    private val onClickListener: (NPSFragment.NpsModel) -> Unit
) : RecyclerView.Adapter<NPSAdapter.NpsViewHolder>() {

    inner class NpsViewHolder(val binding: ItemNpsBinding, context: Context) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpsViewHolder {
        val binding = ItemNpsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NpsViewHolder(binding, parent.context)
    }

    var selectedPosition = 0

    override fun getItemCount() = listNps.size

    override fun onBindViewHolder(holder: NpsViewHolder, position: Int) {
        val item = listNps[position]
        with(holder.binding) {
            root.isSelected = item.isSelected
            // Scores outside 0..10 leave the face image untouched
            when (item.response) {
                // The bands follow the usual NPS split; for example, a score of 8 gets the normal
                // face and 10 gets the love face.
                0, 1, 2, 3, 4, 5, 6 -> {
                    imgFace.load(R.drawable.btn_happy_cry)
                }
                7, 8 -> {
                    imgFace.load(R.drawable.btn_happy_normal)
                }
                9, 10 -> {
                    imgFace.load(R.drawable.btn_happy_love)
                }
                else -> {}
            }
            questionText.text = item.response.toString()
            questionText.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (item.isSelected) R.color.white else R.color.mercedes_black_light_50
                )
            )
            // Set again on every bind, so the lambda captures the item now at this position rather
            // than one from an earlier bind of a recycled holder.
            root.setOnClickListener {
                onClickListener(item)
            }
        }
    }

    /** The scores shown. */
    val npsList: ArrayList<NPSFragment.NpsModel> get() = listNps

    fun onItemClick(item: NPSFragment.NpsModel) = onClickListener(item)
}
