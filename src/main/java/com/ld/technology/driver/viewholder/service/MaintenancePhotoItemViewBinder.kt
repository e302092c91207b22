/*
 * Renders a grid of photo cells from strings, where one constant marks the add-photo tile and
 * every other string is an image source. Each holder sizes itself once to a square of width
 * divided by count. Both the photo and its delete badge forward clicks to the shared onclick
 * callback with the clicked view and the adapter position, so the caller tells the two actions
 * apart by the view. Binding chooses what to hand Coil from the string's form: a content URI, a
 * local file path, or anything else.
 */
package com.ld.technology.driver.viewholder.service

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemMaintenancePhotoBinding
import com.ld.technology.driver.global.getDp
import java.io.File

/**
 * count is the number of columns and must be nonzero, because it divides the cell size. onclick is
 * a var that the listeners read on every click, so a handler swapped in after construction is used
 * by existing holders too.
 */
class MaintenancePhotoItemViewBinder(val count: Int,
                                 var onclick: (View, Int) -> Unit) :
    ItemViewBinder<String, MaintenancePhotoItemViewBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val itemMaintenancePhotoBinding = ItemMaintenancePhotoBinding.inflate(inflater, parent, false)
        return ItemViewHolder(itemMaintenancePhotoBinding)
    }

    inner class ItemViewHolder(itemMaintenancePhotoBinding: ItemMaintenancePhotoBinding) :
        BaseViewHolder(itemMaintenancePhotoBinding) {
        var viewBinding: ItemMaintenancePhotoBinding = itemMaintenancePhotoBinding

        init {
            viewBinding.ivPhoto.setOnClickListener {
                // -1 is the value of RecyclerView.NO_POSITION, which appears while the holder is
                // detached or its item was just removed. Skipping that case keeps the callback
                // from receiving a position that indexes nothing.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                onclick.invoke(viewBinding.ivPhoto, bindingAdapterPosition)
            }
            viewBinding.llDelete.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                onclick.invoke(viewBinding.llDelete, bindingAdapterPosition)
            }

            // Runs once per holder, not once per bind, because the size depends only on the screen
            // width and count.
            initSize()
        }

        // Square cell: the screen width minus margins, split across `count` columns
        private fun initSize() {
            val lp = viewBinding.itemAppealPhoto.layoutParams
            // The difference is truncated to Int before the integer division. For example, a width
            // of 1080 with getDp(57f) returning 171.0 gives 909 / 3 = 303 px per side when count
            // is 3.
            lp.width =
                (mContext.resources.displayMetrics.widthPixels - getDp(57f)).toInt() / count
            lp.height =
                (mContext.resources.displayMetrics.widthPixels - getDp(57f)).toInt() / count

            viewBinding.itemAppealPhoto.layoutParams = lp
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        val binding = holder.viewBinding
        // The sentinel is checked first so it never reaches an image loader. Delete visibility is
        // set in both branches because recycled holders keep whatever state they had last.
        if (item == MAINTENANCE_UPLOAD_ITEM) {
            binding.llDelete.visibility = View.GONE
            binding.ivPhoto.load(R.drawable.bg_upload)
        } else {
            binding.llDelete.visibility=View.VISIBLE
            if (item.startsWith("content://")){
                val imageUri = Uri.parse(item)
                binding.ivPhoto.load(imageUri){
                    placeholder(R.drawable.shape_cfcfcf_5)
                    transformations(
                        RoundedCornersTransformation(getDp(4).toFloat(), getDp(4).toFloat(), getDp(4).toFloat(), getDp(4).toFloat())
                    )
                    error(R.drawable.shape_cfcfcf_5)
                }
            }else {
                // This is a substring test, so any string containing storage/emulated anywhere is
                // loaded as a File.
                if (item.contains("storage/emulated")) {
                    val imageFile = File(item)
                    binding.ivPhoto.load(imageFile) {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        transformations(
                            RoundedCornersTransformation(
                                getDp(4).toFloat(),
                                getDp(4).toFloat(),
                                getDp(4).toFloat(),
                                getDp(4).toFloat()
                            )
                        )
                        error(R.drawable.shape_cfcfcf_5)
                    }
                } else {
                    // Everything else, such as a remote URL, goes to Coil as a string. All three
                    // branches share the same placeholder, error drawable and getDp(4) rounded
                    // corners.
                    binding.ivPhoto.load(item) {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        transformations(
                            RoundedCornersTransformation(
                                getDp(4).toFloat(),
                                getDp(4).toFloat(),
                                getDp(4).toFloat(),
                                getDp(4).toFloat()
                            )
                        )
                        error(R.drawable.shape_cfcfcf_5)
                    }
                }
            }
        }
    }
}
