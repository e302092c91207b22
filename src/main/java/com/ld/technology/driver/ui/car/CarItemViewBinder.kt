/*
 * Fills one car row in a MultiType list from a CarInfoBean, and loads the car photo with Coil.
 * onBindViewHolder sets the texts from the bean. The carHanging code then picks the fallback
 * drawable and the status label background. The photo source (content Uri, local File or plain
 * string) is chosen from the form of carImage. Each holder links the row's itemCar view to the
 * binder's onClick once, when the holder is created.
 */
package com.ld.technology.driver.ui.car

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import coil.load
import coil.transform.RoundedCornersTransformation

import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemCarBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.module.car.bean.CarInfoBean

import java.io.File

/**
 * The onClick callback is shared by every holder the binder creates. It is handed to
 * NewBaseViewHolder.onClickListener together with the row's itemCar view, so the meaning of its
 * Int argument comes from that method.
 */
class CarItemViewBinder(val onClick: (View, Int) -> Unit) :
    ItemViewBinder<CarInfoBean, CarItemViewBinder.ItemViewHolder>() {
    /**
     * attachToRoot is false because the RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemCarBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: CarInfoBean) {
        holder.viewBinding.apply {
            // ivBgDefault shows only for the car flagged isDefalut, so a recycled row that showed
            // it before hides it again.
            ivBgDefault.isVisible = item.isDefalut
            tvCarName.text = item.vehicleType
            tvCarHanging.text = item.carHanging
            // The plateno string resource is a format string, and plateNo is passed in as its
            // argument.
            tvCarNo.text = holder.mContext.getString(R.string.plateno, item.plateNo)
            // Builds three coloured spans. The gray prefix reads "Annual inspection: days until
            // next annual inspection", then comes item.days in red, then a gray "days". For
            // example, days = 30 puts a red 30 between the two gray parts. Concatenation inserts
            // days in its string form.
            tvAnnual.text = HtmlCompat.fromHtml(
                "<font color=\"#333333\">年检：距离下次年检</font><font color=\"#F23B1D\">" + item.days + "</font><font color=\"#333333\">天</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The label ends up showing carHangingTxt. The raw carHanging code is used only by the
            // when below to pick the drawables.
            tvCarHanging.text = item.carHangingTxt
            // The placeholder image and label background depend on the hanging status
            when (item.carHanging) {
                "1" -> {

                    when {
                        // When carImage is null, ivCarPhoto shows the status image instead.
                        item.carImage == null -> {
                            // This branch sets no placeholder, error image or rounded corners, so
                            // the status drawable shows as it is.
                            ivCarPhoto.load(R.drawable.ic_car_head)
                        }
                        // Content Uris are parsed with toUri so Coil can open them through the
                        // content resolver instead of treating them as a file path or URL.
                        item.carImage!!.startsWith("content://") -> {
                            val imageUri: Uri = item.carImage!!.toUri()
                            // Until the load finishes, and if it fails, the row shows the status
                            // drawable for "1", so a recycled row never keeps the previous car's
                            // photo.
                            ivCarPhoto.load(imageUri) {
                                placeholder(R.drawable.ic_car_head)
                                error(R.drawable.ic_car_head)
                                // getDp(4) is applied to all four corners, so every corner gets
                                // the same 4dp radius converted to pixels.
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                        // contains, not startsWith, is used here. Any string holding that segment
                        // anywhere, such as "/storage/emulated/0/Pictures/car.jpg", is opened as a
                        // java.io.File.
                        item.carImage!!.contains("storage/emulated") -> {
                            val imageFile = File(item.carImage!!)
                            ivCarPhoto.load(imageFile) {
                                placeholder(R.drawable.ic_car_head)
                                error(R.drawable.ic_car_head)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                        else -> {
                            // Any other non-null string, such as an http URL, is passed to Coil as
                            // it is, and Coil decides how to fetch it.
                            ivCarPhoto.load(item.carImage) {
                                placeholder(R.drawable.ic_car_head)
                                error(R.drawable.ic_car_head)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                    }
                    // Sets the label background for status "1". It must be set on every bind,
                    // because recycled views keep whatever background they had before.
                    tvCarHanging.setBackgroundResource(R.drawable.shape_00c036_3)
                }
                "2" -> {

                    // Uses the same branch order and null guard as status "1", but with
                    // ic_car_hang as the fallback image.
                    when {
                        item.carImage == null -> {
                            // A null carImage shows the plain ic_car_hang drawable without
                            // rounding.
                            ivCarPhoto.load(R.drawable.ic_car_hang)
                        }
                        item.carImage!!.startsWith("content://") -> {
                            val imageUri: Uri = item.carImage!!.toUri()
                            ivCarPhoto.load(imageUri) {
                                placeholder(R.drawable.ic_car_hang)
                                error(R.drawable.ic_car_hang)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                        // A path with this segment anywhere is loaded as a local File with the "2"
                        // fallbacks.
                        item.carImage!!.contains("storage/emulated") -> {
                            val imageFile = File(item.carImage!!)
                            ivCarPhoto.load(imageFile) {
                                placeholder(R.drawable.ic_car_hang)
                                error(R.drawable.ic_car_hang)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                        else -> {
                            ivCarPhoto.load(item.carImage) {
                                placeholder(R.drawable.ic_car_hang)
                                error(R.drawable.ic_car_hang)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                    }
                    // Sets the label background for status "2".
                    tvCarHanging.setBackgroundResource(R.drawable.shape_ff8400_3)
                }
                else -> {

                    // Any carHanging value other than "1" or "2" lands here and uses ic_car_total
                    // as the fallback.
                    when {
                        item.carImage == null -> {
                            ivCarPhoto.load(R.drawable.ic_car_total)
                        }
                        // This branch must stay ahead of the "storage/emulated" check, as in the
                        // other two statuses.
                        item.carImage!!.startsWith("content://") -> {
                            val imageUri: Uri = item.carImage!!.toUri()
                            ivCarPhoto.load(imageUri) {
                                placeholder(R.drawable.ic_car_total)
                                error(R.drawable.ic_car_total)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                        item.carImage!!.contains("storage/emulated") -> {
                            val imageFile = File(item.carImage!!)
                            ivCarPhoto.load(imageFile) {
                                placeholder(R.drawable.ic_car_total)
                                error(R.drawable.ic_car_total)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                        else -> {
                            ivCarPhoto.load(item.carImage) {
                                placeholder(R.drawable.ic_car_total)
                                error(R.drawable.ic_car_total)
                                transformations(
                                    RoundedCornersTransformation(
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat(),
                                        getDp(4).toFloat()
                                    )
                                )
                            }
                        }
                    }
                    // Sets the label background for every status other than "1" and "2".
                    tvCarHanging.setBackgroundResource(R.drawable.shape_226aff_3)
                }
            }
        }

    }

    /**
     * The holder is inner so it can reach the outer binder's onClick property.
     */
    inner class ItemViewHolder(var viewBinding: ItemCarBinding) :
        NewBaseViewHolder(viewBinding) {

        init {
            // The click listener is registered once per holder at creation, not in
            // onBindViewHolder, so rebinding a recycled holder does not add another listener.
            onClickListener(viewBinding.itemCar, onClick)
        }

    }
}
