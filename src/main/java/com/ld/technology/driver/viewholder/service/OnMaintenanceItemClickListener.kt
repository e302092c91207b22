/*
 * Callback for maintenance rows that receives the clicked view, the parent row's position or null,
 * and the row's position, which defaults to -1.
 */
package com.ld.technology.driver.viewholder.service

import android.view.View

interface OnMaintenanceItemClickListener {
    fun onItemClick(view: View?,parentPosition: Int?,position:Int=-1)
}
