/*
 * Wraps AlertDialog and DatePickerDialog so callers get the picked list item or a formatted date
 * through a callback.
 */
package com.ld.technology.driver.global

import android.app.DatePickerDialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TirePositionBean
import java.util.Calendar

/**
 * 单选列表，选中后回调选中项
 */
fun optionChoose(context: Context, title: String, data: List<TextValueBean>, next: (TextValueBean) -> Unit) {
    // Labels are built from data in the same order, so the tapped index which picks the matching
    // element of data.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(data.map { it.text }.toTypedArray()) { _, which -> next(data[which]) }
        .show()
}

/**
 * Without a distinct JVM name this extension would compile to the same static signature as the
 * top-level optionChoose above.
 */
@JvmName("optionChooseIn")
fun Context.optionChoose(title: String, data: List<TextValueBean>, next: (TextValueBean) -> Unit) =
    optionChoose(this, title, data, next)

/**
 * 轮胎位置单选列表
 */
fun optionTirePositionChoose(context: Context, title: String, data: List<TirePositionBean>, next: (TirePositionBean) -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(data.map { it.text }.toTypedArray()) { _, which -> next(data[which]) }
        .show()
}

/**
 * 选择日期，回调 yyyy-MM-dd
 */
fun chooseData(context: Context, title: String, next: (String) -> Unit) {
    val calendar = Calendar.getInstance()
    // The picker opens on today's date; its month is zero-based, so month + 1 is printed, e.g.
    // month 2 and day 5 give "-03-05".
    DatePickerDialog(context, { _, year, month, day ->
        next(String.format("%d-%02d-%02d", year, month + 1, day))
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
        setTitle(title)
        show()
    }
}
