/*
 * Same base as the listener-interface holder, but clicks go to a lambda that receives the clicked
 * view and the holder's adapter position at click time, ignoring clicks when there is no position.
 */
package com.ld.technology.driver.base.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class NewBaseViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    var mContext: Context = viewBinding.root.context

    /**
     * JvmName keeps this extension from clashing on the JVM with the overload taking the same two
     * parameters.
     */
    @JvmName("onClickListenerOf")
    protected fun View.onClickListener(onClick: (View, Int) -> Unit) = onClickListener(this, onClick)

    protected fun onClickListener(view: View, onClick:  (View,Int)->Unit ) {
        view.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            onClick(view,bindingAdapterPosition)
        }
    }

}
