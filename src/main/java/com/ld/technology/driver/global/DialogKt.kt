/*
 * Builds the app's modal dialogs: each function inflates a view-binding layout, wraps it in an
 * AlertDialog with the NoBgDialog style, shows it and wires its buttons. None returns the dialog,
 * so callers react only through the lambdas they pass, and every such lambda runs after dismiss().
 * Cancel behaviour is set after show(). The common, long, license-type and no-disturbing dialogs
 * block back press and outside taps, so only their buttons close them.
 */
package com.ld.technology.driver.global

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ld.technology.driver.R
import com.ld.technology.driver.databinding.DialogCommonBinding
import com.ld.technology.driver.databinding.DialogCommonLongBinding
import com.ld.technology.driver.databinding.DialogContactDispatchBinding
import com.ld.technology.driver.databinding.DialogNoDisturbingBinding
import com.ld.technology.driver.databinding.DialogOilcardQrcodeBinding
import com.ld.technology.driver.databinding.DialogRegisterTipBinding
import com.ld.technology.driver.util.ToastUtil

fun showCommonDialog(
    context: Context,
    title: String = "提示",
    message: String = "",
    cancelStr: String = "取消",
    confirmStr: String = "确认",
    singleButton: Boolean = false,
    cancel: () -> Unit = {},
    confirm: () -> Unit = {}
) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding =
        DialogCommonBinding.inflate(LayoutInflater.from(context))
    binding.tvTipTitle.text = title
    binding.tvTipMessage.text = message
    binding.btnCancel.text = cancelStr
    binding.btnConfirm.text = confirmStr
    // With singleButton true, the cancel button and the viewMiddle divider are GONE, leaving only
    // confirm, so the cancel lambda can never fire.
    if (singleButton) {
        binding.btnCancel.visibility = View.GONE
        binding.viewMiddle.visibility = View.GONE
    }
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.show()
    // Both false means back press and outside taps do nothing, so the dialog ends only through a
    // button and exactly one of cancel or confirm runs.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // Each button dismisses first and then calls its lambda, so one tap fires one callback with
    // the dialog already closed.
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
        cancel()
    }
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        confirm()
    }
}

/**
 * Same flow as showCommonDialog except for the DialogCommonLongBinding layout; button and cancel
 * logic changed in one should be mirrored in the other.
 */
fun showLongCommonDialog(
    context: Context,
    title: String = "提示",
    message: String = "",
    cancelStr: String = "取消",
    confirmStr: String = "确认",
    singleButton: Boolean = false,
    cancel: () -> Unit = {},
    confirm: () -> Unit = {}
) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding =
        DialogCommonLongBinding.inflate(LayoutInflater.from(context))
    binding.tvTipTitle.text = title
    binding.tvTipMessage.text = message
    binding.btnCancel.text = cancelStr
    binding.btnConfirm.text = confirmStr
    if (singleButton) {
        binding.btnCancel.visibility = View.GONE
        binding.viewMiddle.visibility = View.GONE
    }
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.show()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
        cancel()
    }
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        confirm()
    }
}

fun showDispatchDialog(
    context: FragmentActivity,
    phoneNo: String
) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding =
        DialogContactDispatchBinding.inflate(LayoutInflater.from(context))
    builder.setView(binding.root)
    binding.tvMessage.text = phoneNo
    val dialog = builder.create()
    // No setCancelable call here, so the AlertDialog default applies and back press or an outside
    // tap also closes it.
    dialog.show()
    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvOk.setOnClickListener {
        // The dialog is dismissed only inside the second lambda passed to phonePermission; if that
        // lambda never runs, the dialog stays open.
        phonePermission(context, {}, { // 跳转telephone
            dialog.dismiss()
            // ACTION_DIAL opens the dialer with the number filled in and places no call; the
            // number is read back from tvMessage, which holds phoneNo set above.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.tvMessage.text))
            context.startActivity(intent)
        })
    }
}

fun showChooseLicenseTypeDialog( //选择执照类型
    context: Context,
    message: String,
    cancel: () -> Unit = {},
    confirm: () -> Unit
) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding = DialogCommonBinding.inflate(LayoutInflater.from(context))
    binding.tvTipTitle.text = context.getString(R.string.tip)
    binding.tvTipMessage.text = message
    // The cancel button is restyled as a second choice, with white text and its own background,
    // and labelled card version while confirm is paper version. So cancel() means the card version
    // was picked and confirm() means the paper version.
    binding.btnCancel.setTextColor(ContextCompat.getColor(context, R.color.all_white))
    binding.btnCancel.text = "卡片版"
    binding.btnConfirm.text = "纸质版"
    binding.btnCancel.background = ContextCompat.getDrawable(context, R.drawable.shape_00c036_22)
    binding.btnConfirm.background = ContextCompat.getDrawable(context, R.drawable.shape_226aff_22)
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.show()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
        cancel()
    }
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        confirm()
    }
}

fun showRegisterTipDialog(
    context: Context
) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding =
        DialogRegisterTipBinding.inflate(LayoutInflater.from(context))
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.show()
    // Unlike the other dialogs, this tip also closes on back press or an outside tap, not only
    // through its confirm button.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
    }
}

fun showOilCardQrcode(context: Context) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding = DialogOilcardQrcodeBinding.inflate(LayoutInflater.from(context))
    builder.setView(binding.root)
    val dialog = builder.create()
    dialog.show()
    // The close icon is the only button, and cancelability is left at the AlertDialog default.
    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * 免打扰弹窗
 */
fun showNoDisturbingDialog(context: Context, confirm: (hour: Int) -> Unit = {}) {
    val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
    val binding = DialogNoDisturbingBinding.inflate(LayoutInflater.from(context))
    binding.tvTipMessage.text = "尊敬的司机您好，您是否需要设置免打扰？"
    binding.btnConfirm.text = "设置"
    builder.setView(binding.root)
    val dialog = builder.create()!!
    dialog.show()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.btnConfirm.setOnClickListener {
        val hour = binding.etHour.text.toString()
        // Both checks run before dismiss(), so on bad input a toast shows and the dialog stays
        // open for another try.
        if (hour.isBlank()) {
            ToastUtil.showToast("请输入免打扰时间")
        } else {
            // The limit is inclusive: "8" reaches confirm(8), "9" shows the over-8-hours toast,
            // and "0" also passes.
            if (Integer.parseInt(hour) > 8) {
                ToastUtil.showToast("免打扰时间不能超过8小时")
                return@setOnClickListener
            }
            dialog.dismiss()
            confirm(hour.toInt())
        }
    }
}
