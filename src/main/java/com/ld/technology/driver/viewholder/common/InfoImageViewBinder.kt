/*
 * Binds each InfoImageBean to a photo row. The row shows a title, a Coil-loaded thumbnail with
 * rounded corners, an optional top background and an optional photo count. Taps on the row
 * container go to the binder's onClick callback. Every visual property is reset on each bind
 * because holders are recycled between beans.
 */
package com.ld.technology.driver.viewholder.common

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoImageBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.InfoImageBean
import java.io.File

class InfoImageViewBinder(val onClick: (View, Int) -> Unit) : ItemViewBinder<InfoImageBean, InfoImageViewBinder.ItemViewHolder>() {


    inner class ItemViewHolder(var viewBinding: ItemInfoImageBinding) : NewBaseViewHolder(viewBinding) {
        /**
         * This is read once when the holder is created, before any bind can swap in the top shape,
         * so it holds the layout's own background.
         */
        val defaultBackground = viewBinding.itemInfoImage.background

        init {
            onClickListener(viewBinding.itemInfoImage, onClick)
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {

        val viewBinding = ItemInfoImageBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoImageBean) {
        with(holder.viewBinding) {
            // The count label is hidden first; the photoList check further down decides whether it
            // ends up shown.
            tvPhotoSize.visibility = View.GONE
            tvTitle.text = item.title
            val view = ivPhoto
            item.url?.run {
                if (startsWith("content://")) {
                    val imageUri = Uri.parse(this)
                    view.load(imageUri) {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        error(R.drawable.shape_cfcfcf_5)
                        // The same getDp(4) radius is applied to all four corners.
                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                    }
                } else if (this.contains("storage/emulated")) {
                    val file = File(this)
                    view.load(file) {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        error(R.drawable.shape_cfcfcf_5)
                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                    }
                } else {
                    view.load(this) {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        error(R.drawable.shape_cfcfcf_5)
                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                    }
                }
            } ?: view.load(null as String?)
            if (item.isTop) {
                // The top background is applied here; rows without isTop get the layout's
                // original background back.
                itemInfoImage.setBackgroundResource(R.drawable.shape_ffffff_10_top)
            } else {
                itemInfoImage.background = holder.defaultBackground
            }
            // The count appears only when showCount is set and photoList has items. For example,
            // three photos give the label 3张.
            if (item.photoList.isNullOrEmpty() || !item.showCount) {
                tvPhotoSize.visibility = View.GONE
            } else {
                tvPhotoSize.visibility = View.VISIBLE
                tvPhotoSize.text = "${item.photoList!!.size}张"
            }

        }


    }
}
