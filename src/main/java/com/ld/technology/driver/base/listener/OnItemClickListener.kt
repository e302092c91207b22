/*
 * Callback for a tap on a list item, given the view and its position.
 */
package com.ld.technology.driver.base.listener

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
