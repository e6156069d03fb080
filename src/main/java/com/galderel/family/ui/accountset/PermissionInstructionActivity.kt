/*
 * Shows a fixed list of sensitive permissions, each with an icon, a title and a reason, followed
 * by a line whose tail opens this app's system settings page. onCreate builds the Item list and
 * inflates one row per item into layoutContent in list order. It then calls setText to put a
 * clickable, coloured span on tvEditPermission. Nothing is requested or checked here; the screen
 * is informational.
 */
package com.galderel.family.ui.accountset

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.toast.ToastUtil
import com.galderel.family.R
import com.galderel.family.databinding.ActivityPermissionInstructionBinding

class PermissionInstructionActivity : BaseNormalActivity<ActivityPermissionInstructionBinding>() {

    override fun bindingView(): ActivityPermissionInstructionBinding {
        return ActivityPermissionInstructionBinding.inflate(layoutInflater);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("敏感权限列表说明")

        // List order is display order; each Item pairs a mipmap icon with a title and its reason.
        val items = listOf(
            Item(R.mipmap.ic_permission_xiangji, "拍摄照片或视频", "为了更换头像及使用远程协助功能"),
            Item(R.mipmap.ic_permission_call, "拨出电话", "为了使用远程协助功能"),
            Item(R.mipmap.ic_permission_luyin, "录音", "为了使用远程协助功能时进行通话"),
            Item(R.mipmap.ic_permission_dingwei, "获取定位", "为了使用守护功能"),
            Item(R.mipmap.ic_permission_ziyuan, "获取和修改联系人", "为了添加家人和修改联系人信息"),
            Item(R.mipmap.ic_permission_phone, "获取手机信息", "为了快捷一键登录"),
            Item(R.mipmap.ic_permission_rili, "日历", "为了使用提醒功能时进行提醒设置与通知"),
            Item(R.mipmap.ic_permission_chucunshezhi, "读取和写入存储", "为了修改头像和储存用户数据"),
            )

        for (item in items) {
            // Inflating with a null parent means the row root's layout_ attributes are not applied
            // before addView.
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_per_instru, null, false)
            itemView.findViewById<ImageView>(R.id.iv_img).setImageResource(item.img)
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            itemView.findViewById<TextView>(R.id.tv_sub_title).text = item.subTitle

            binding.layoutContent.addView(itemView)
        }

        setText(this, binding.tvEditPermission)

    }

    fun setText(activity: Activity, textView: TextView){
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens this package's app-details settings page; any exception, such as no
                // activity handling the intent, is caught and answered with a toast.
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showShort("打开失败，请前往设置APP查看")
                }


            }

            // Drops the default link underline and sets the paint colour to #333333 for the
            // clickable range.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        // The string has 9 characters and index 4 is the full-width colon, so the range 5 to 9
        // (end exclusive) covers exactly the last four characters.
        val builder = SpannableString("修改前往：系统设置")
        builder.setSpan(clickableSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF007AFF")), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(builder)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * One row: a drawable resource id plus the title and reason strings.
     */
    data class Item (
        val img: Int,
        val title: String,
        val subTitle: String
        )

}
