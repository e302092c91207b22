/*
 * Shows proof photos as a grid of square tiles, where each list item is a string. The string is
 * either the UPLOAD_ITEM marker, drawn as the upload tile with no delete control, or a photo
 * source that Coil loads. For a photo, the form of the string decides which Coil request type is
 * used, and all three requests share the same placeholder, error drawable and 4-dp rounded
 * corners. The inner holder sends clicks on the photo and on the delete control to the one onClick
 * callback, and it sizes the tile once, at creation.
 */
package com.ld.technology.driver.viewholder.order

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemProvePhotoBinding
import com.ld.technology.driver.global.dp
import java.io.File

class UploadProvePhotoItemViewBinder(
    val onClick: (View, Int) -> Unit
) :
    ItemViewBinder<String, UploadProvePhotoItemViewBinder.ItemViewHolder>() {


    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        holder.viewBinding.let {
            when (item) {
                // This is an exact match against UPLOAD_ITEM. Hiding llDelete here also resets a
                // recycled holder that last showed a photo.
                UPLOAD_ITEM -> {
                    it.llDelete.visibility = View.GONE
                    //展示图片
                    it.ivPhoto.load(R.drawable.bg_upload)


                }
                else -> {
                    it.llDelete.visibility = View.VISIBLE
                    //展示图片
                    it.ivPhoto.apply {
                        // Content URIs, local file paths and other sources are loaded separately
                        when {
                            // Content URIs go through Uri.parse, so Coil receives them as a Uri
                            // rather than as a plain string.
                            item.startsWith("content://") -> {
                                load(Uri.parse(item)) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(
                                            topLeft = 4.dp.toFloat(),
                                            topRight = 4.dp.toFloat(),
                                            bottomLeft = 4.dp.toFloat(),
                                            bottomRight = 4.dp.toFloat(),
                                        )
                                    )
                                }
                            }
                            item.contains("storage/emulated") -> {
                                load(File(item)) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(
                                            topLeft = 4.dp.toFloat(),
                                            topRight = 4.dp.toFloat(),
                                            bottomLeft = 4.dp.toFloat(),
                                            bottomRight = 4.dp.toFloat(),
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Every other string is handed to Coil as a string, and Coil
                                // resolves it with its own mapping.
                                load(item) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(
                                            topLeft = 4.dp.toFloat(),
                                            topRight = 4.dp.toFloat(),
                                            bottomLeft = 4.dp.toFloat(),
                                            bottomRight = 4.dp.toFloat(),
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemProvePhotoBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(viewBinding: ItemProvePhotoBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemProvePhotoBinding = viewBinding

        init {
            onClickListener(viewBinding.ivPhoto, onClick)
            onClickListener(viewBinding.llDelete, onClick)
            // initSize is called from init, so the size is set once per holder and reused across
            // every bind.
            initSize()
        }
        //动态设置宽高
        private fun initSize() {
            val params = viewBinding.itemAppealPhoto.layoutParams
            // Width and height use the same formula, which makes the tile square: the screen width
            // minus 57f.dp, divided by five using integer division. For example, with widthPixels
            // 1080 and 57f.dp giving 171, each side is 909 / 5 = 181 pixels.
            params.width = (mContext.resources.displayMetrics.widthPixels - 57f.dp) / 5
            params.height = (mContext.resources.displayMetrics.widthPixels - 57f.dp) / 5
            viewBinding.itemAppealPhoto.layoutParams = params
        }

    }

}
