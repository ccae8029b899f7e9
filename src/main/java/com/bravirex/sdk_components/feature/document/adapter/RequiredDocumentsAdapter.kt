/*
 * Lists the documents required by a set of verification steps as numbered rows. The lazy
 * requiredDocumentsItems flattens each step's acceptable documents into one list. The first
 * document of a step is a root row carrying the step number, and the rest are alternatives shown
 * with an "or" label. Binding reads that flat list by position and styles the text and index badge
 * from the given AppearanceData.
 */
package com.bravirex.sdk_components.feature.document.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapItemRequiredDocumentsBinding
import com.bravirex.sdk_components.common.models.clean.RequiredDocument
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.feature.document.fragment.getDocumentIcon
import com.bravirex.sdk_components.feature.document.fragment.getDocumentLabel

class RequiredDocumentsAdapter(
    private val documents: List<DocumentVerificationStep>,
    private val appearanceData: AppearanceData,
) : RecyclerView.Adapter<RequiredDocumentsAdapter.RequiredDocumentsViewHolder>() {

    class RequiredDocumentsViewHolder(val binding: MetamapItemRequiredDocumentsBinding) :
        RecyclerView.ViewHolder(binding.root)

    lateinit var binding: MetamapItemRequiredDocumentsBinding

    private val requiredDocumentsItems by lazy {
        // Numbering starts at 1 and advances only after a step's first document, so all documents
        // of one step share its number. For example, steps [A, B] and [C] give A(1, root), B(1),
        // C(2, root). A step with no acceptable documents adds no row and no number.
        var index = 1
        val result = mutableListOf<RequiredDocument>()
        documents.forEach { documentVerificationStep ->
            documentVerificationStep.acceptableDocuments.forEachIndexed { docIndex, document ->
                val isRootItem = docIndex == 0
                result.add(
                    RequiredDocument(
                        index = index,
                        isRoot = isRootItem,
                        doc = document,
                    )
                )
                if (isRootItem) {
                    index++
                }
            }
        }
        result
    }

    override fun getItemCount(): Int = requiredDocumentsItems.size

    override fun onBindViewHolder(holder: RequiredDocumentsViewHolder, position: Int) {
        val item = requiredDocumentsItems[position]
        val context = holder.itemView.context

        with(holder.binding) {
            tvDocumentType.setTextColor(appearanceData.textColor)
            tvOrDoc.setTextColor(appearanceData.textColor)

            tvDocumentType.text = getDocumentLabel(context, item.doc)
            ivDocument.setImageResource(getDocumentIcon(item.doc))

            tvOrDoc.apply {
                // Alternative rows show the lowercased "or" label, and root rows hide it
                // completely.
                isVisible = !item.isRoot
                text = context.getString(R.string.metamap_label_or)
                    .lowercase()
            }

            tvDocIndex.apply {
                // The index badge is hidden on alternative rows but still keeps its layout space
                // there.
                isInvisible = !item.isRoot
                text = item.index.toString()
                setTextColor(appearanceData.textColor)
                backgroundTintList = ColorStateList.valueOf(appearanceData.indexBackgroundColor)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RequiredDocumentsViewHolder {
        // Each new holder overwrites this binding, so it refers only to the most recently inflated
        // row. Each holder keeps its own binding for bind calls.
        binding = MetamapItemRequiredDocumentsBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.metamap_item_required_documents, parent, false)
        )
        return RequiredDocumentsViewHolder(binding)
    }
}
