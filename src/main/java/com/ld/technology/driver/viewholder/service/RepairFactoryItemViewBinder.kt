/*
 * Binds a repair factory bean to a row of five text views: name, type, address, contact person and
 * phone. The row's click is wired once when the holder is created, through the base holder's
 * onClickListener. Binding itself only copies fields and keeps no state of its own.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemRepairFactoryBinding
import com.ld.technology.driver.model.RepairFactoryBean

class RepairFactoryItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
    ItemViewBinder<RepairFactoryBean, RepairFactoryItemViewBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val itemRepairFactoryBinding = ItemRepairFactoryBinding.inflate(inflater, parent, false)
        return ItemViewHolder(itemRepairFactoryBinding)
    }

    inner class ItemViewHolder(itemRepairerInfoBinding: ItemRepairFactoryBinding) :
        BaseViewHolder(itemRepairerInfoBinding) {
        var viewBinding: ItemRepairFactoryBinding = itemRepairerInfoBinding

        init {
            onClickListener(viewBinding.itemRepairer, mOnItemClickListener)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: RepairFactoryBean) {
        holder.viewBinding.apply {
            tvRepairerName.text=item.title
            // typeID is shown exactly as stored, without being mapped to any label.
            tvRepairerType.text=item.typeID
            tvRepairerAddress.text=item.contactsAddress
            tvRepairerContact.text=item.contacts
            tvRepairerPhone.text=item.contactsPhone
        }
    }
}
