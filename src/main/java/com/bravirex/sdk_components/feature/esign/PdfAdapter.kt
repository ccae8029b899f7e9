/*
 * Shows each page of an open PdfRenderer as one RecyclerView item, one item per page. Each page is
 * rendered into a bitmap scaled to targetWidth when its holder is bound. Nothing is cached, so
 * every bind renders the page again.
 */
package com.bravirex.sdk_components.feature.esign

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.createBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.databinding.MetamapItemPdfDocumentBinding

internal class PdfAdapter(private val renderer: PdfRenderer, private val targetWidth: Int) :
    RecyclerView.Adapter<PdfAdapter.PdfViewHolder>() {

    private lateinit var binding: MetamapItemPdfDocumentBinding

    class PdfViewHolder(val binding: MetamapItemPdfDocumentBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return renderer.pageCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        binding = MetamapItemPdfDocumentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PdfViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        // PdfRenderer allows only one open page at a time, so both branches below close the page
        // before returning.
        val page = renderer.openPage(position)

        var bitmap: Bitmap? = null

        // The height keeps the page's aspect ratio. For example, a 612x792 page at targetWidth
        // 1080 gives 792 * (1080 / 612) = 1397.6, truncated to 1397 px.
        if (targetWidth > 0 && page.height > 0) {
            page.use {
                bitmap = createBitmap(
                    targetWidth, (page.height * (targetWidth.toFloat() / page.width)).toInt()
                )
                val canvas = Canvas(bitmap!!)
                // The new bitmap starts transparent, so it is filled white to give pages without
                // their own background a white backdrop.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap!!, 0f, 0f, null)
                page.render(bitmap!!, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        } else {
            page.close()
        }

        // If no bitmap was made, null clears the image, so a recycled holder does not keep showing
        // an earlier page.
        holder.binding.statusIcon.setImageBitmap(bitmap)
    }
}
