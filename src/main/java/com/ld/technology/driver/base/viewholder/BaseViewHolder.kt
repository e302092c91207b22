/*
 * Base holder for ViewBinding-backed rows that keeps the root view's context and wires click
 * listeners reporting the holder's adapter position, read when the click happens, to an
 * OnItemClickListener.
 */
package com.ld.technology.driver.base.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.base.listener.OnItemClickListener

abstract class BaseViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    var mContext: Context = viewBinding.root.context

    /**
     * JvmName keeps this extension from clashing on the JVM with the overload below, which takes
     * the same two parameters.
     */
    @JvmName("onClickListenerOf")
    protected fun View.onClickListener(onItemClickListener: OnItemClickListener?) = onClickListener(this, onItemClickListener)

    protected fun onClickListener(view: View, onItemClickListener: OnItemClickListener?) {
        view.setOnClickListener {
            // Clicks arriving while the holder is detached or being removed are dropped.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            onItemClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

}
