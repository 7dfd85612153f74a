/*
 * Shows a run of product detail images from URL strings, with each row set to a fixed pixel width
 * and a height scaled to its picture. Every bind starts two Glide loads of the same URL. One fills
 * the image view. The other fetches the bitmap only to read its size and then resize the view.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.databinding.ProductDetailPicItemBinding

/**
 * width is the target row width in pixels. It is read when each bitmap arrives, not at bind time,
 * so it must hold the real width before images finish loading.
 */
class ProductDetailPicsAdapter(var width:Int=0) : BaseQuickAdapter<String, ProductDetailPicsAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ProductDetailPicItemBinding = ProductDetailPicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        Glide.with(context).load(item).into(holder.binding.iv)

        // Resize the image view to the adapter width, keeping the bitmap's aspect ratio
        Glide.with(context).asBitmap().load(item).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val w=resource.width
                val h=resource.height
                // Zero-sized bitmaps are skipped, since w is the divisor below.
                if(w>0&&h>0) {
                    val lp=holder.binding.iv.layoutParams
                    lp.width=width
                    // Integer math keeps the aspect ratio: width 1080 and a 750x1500 bitmap give
                    // 1080*1500/750 = 2160 pixels tall, and fractional results round down.
                    lp.height=width*h/w
                    holder.binding.iv.layoutParams=lp
                }
            }

            // The target keeps no reference to the bitmap, so there is nothing to release when the
            // load is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
