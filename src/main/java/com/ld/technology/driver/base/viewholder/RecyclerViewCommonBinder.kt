/*
 * MultiType binder for placeholder rows whose item is a String: it inflates the common layout and,
 * on bind, shows either a progress bar for ITEM_LOADING or the no-data text.
 */
package com.ld.technology.driver.base.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.databinding.ItemCommonviewBinding

//通用签名为 itemdata data为String类型以便传递item_loading 或者 item_nodata

class RecyclerViewCommonBinder : ItemViewBinder<String, RecyclerViewCommonBinder.ItemViewHolder>() {
    companion object {
        const val ITEM_LOADING = "item_loading"
        const val ITEM_NODATA = "item_nodata"
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {

        // attachToParent is false because RecyclerView attaches the row itself.
        val viewBinding = ItemCommonviewBinding.inflate(inflater, parent, false)

        return ItemViewHolder(viewBinding)
    }

    /**
     * Any string other than ITEM_LOADING, not only ITEM_NODATA, shows the no-data text; both views
     * are set every time because a recycled holder keeps its previous visibility.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {

        //只有加载中和无数据 1、加载中，2、无数据
        if (ITEM_LOADING == item) {
            holder.viewBinding.progressBar.visibility = View.VISIBLE
            holder.viewBinding.tvNoData.visibility = View.GONE
        } else {
            holder.viewBinding.progressBar.visibility = View.GONE
            holder.viewBinding.tvNoData.visibility = View.VISIBLE
        }

    }

    class ItemViewHolder(var viewBinding: ItemCommonviewBinding) :
        NewBaseViewHolder(viewBinding)

}
