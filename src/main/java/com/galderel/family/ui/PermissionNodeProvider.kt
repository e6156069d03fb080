/*
 * Renders each PermissionInfo node as one switch row in a node-based list adapter, showing its
 * icon, name, switch state, an expand arrow and a TTS animation. A tap on the row expands or
 * collapses it through the adapter. Taps on the switch or the TTS view go to the listener instead.
 * selectType is shared by every row, so changing it redraws the whole adapter.
 */
package com.galderel.family.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galderel.family.R
import com.galderel.family.api.UserPermissionUtil
import com.galderel.family.ui.view.TtsView

class PermissionNodeProvider(
    var onAdapterEventListener: OnAdapterEventListener? = null
): BaseNodeProvider() {

    override val layoutId: Int = R.layout.item_permission_switch

    /**
     * Starts at -1, so a row animates only if some item's type matches the value passed to
     * setSelectType.
     */
    private var selectType = -1

    fun setSelectType(type: Int){
        // An unchanged type returns early so the full notifyDataSetChanged redraw is skipped.
        if(type == selectType){
            return
        }
        this.selectType = type
        getAdapter()?.notifyDataSetChanged()
    }

    fun getSelectType(): Int = selectType

    init {
        // Registering these ids is what sends taps on them to onChildClick rather than onClick.
        addChildClickViewIds(R.id.ttsView, R.id.switchBt)
    }

    override val itemViewType: Int
        get() = 0


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if(item !is PermissionInfo){
            return
        }
        helper.getView<ImageView>(R.id.iconIv).apply {
            // An icon id of 0 means no icon, so the view is hidden and no resource is loaded.
            isVisible = item.icon != 0
            if(item.icon != 0){
                setImageResource(item.icon)
            }
        }
        helper.setText(R.id.switchTv, item.name)
        helper.getView<TextView>(R.id.switchTv).apply {
            // The all-permissions row uses 18 sp text and every other row uses 16 sp.
            val textSize = if(item.type == UserPermissionUtil.PERMISSION_TYPE_ALL) 18f else 16f
            setTextSize(textSize)
        }
        helper.getView<SwitchCompat>(R.id.switchView).isChecked = item.enable
        if(item.isExpanded){
            helper.getView<View>(R.id.itemExpandIv).rotation = -90f
        }else{
            helper.getView<View>(R.id.itemExpandIv).rotation = 90f
        }

        //tts
        val ttsView: TtsView? = helper.getView(R.id.ttsView)
        // Only rows whose type equals selectType animate, which is why setSelectType rebinds every
        // row.
        ttsView?.anim(selectType == item.type)

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if(data !is PermissionInfo){
            return
        }
        if(data.isExpanded){
            getAdapter()?.collapse(position,false)
        }else{
            // Expanding this node also collapses any other expanded node, without animation.
            getAdapter()?.expandAndCollapseOther(position, animate = false)
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if(data !is PermissionInfo){
            return
        }
        when(view.id){
            R.id.switchBt ->{
                // Passes the opposite of the current enable value and leaves data unchanged, so
                // the switch shows the new state only after the listener updates the data and the
                // row rebinds.
                onAdapterEventListener?.onPermissionEnable(!data.enable,data)
            }
            R.id.ttsView ->{
                onAdapterEventListener?.onTtsClicked(view,data)
            }
        }
    }
}
