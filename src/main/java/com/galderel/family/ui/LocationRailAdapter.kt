/*
 * Binds each LocationRailInfo into a row of three texts: position and range, the bind description,
 * and the setter label followed by the first bound user's name. The range part depends on level:
 * level 0 uses scope, while levels 1 and 2 use areaName, each followed by rangeSuffix.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mellalia.basiclibrary.util.ListUtil
import com.galderel.family.App
import com.galderel.family.R
import com.galderel.family.api.LocationRailInfo

class LocationRailAdapter : BaseQuickAdapter<LocationRailInfo, BaseViewHolder>(
    R.layout.item_location_rail
) {

    /**
     * Both labels are read once, when the adapter is created, from the App context.
     */
    private val rangeSuffix = App.get().getString(R.string.str_loc_rail_item_race)
    private val setterLabel = App.get().getString(R.string.str_loc_rail_set_name)

    override fun convert(holder: BaseViewHolder, item: LocationRailInfo) {
        // For example, level 0 with position P and scope 500 gives "P", a line break, a space,
        // then "500" and the suffix. Levels other than 0, 1 and 2 leave textTv untouched.
        when (item.level) {
            0 -> {
                holder.setText(R.id.textTv, "${item.position}\n ${item.scope}${rangeSuffix}")
            }

            1 -> {
                holder.setText(R.id.textTv, "${item.position}\n ${item.areaName}${rangeSuffix}")
            }

            2 -> {
                holder.setText(R.id.textTv, "${item.position}\n ${item.areaName}${rangeSuffix}")
            }
        }
        holder.setText(R.id.descTv, item.getBindDesc())

        // Only the first bound user is shown; with no list or a blank name the label is setterLabel
        // alone.
        val bindUsers = if (item.bindList.isNullOrEmpty().not()) {
            ListUtil.get(item.bindList!!, 0)
        } else null
        // A null or empty name falls back to "", so the row shows only setterLabel.
        val bindUserName = if (bindUsers?.name.isNullOrEmpty().not()) {
            bindUsers?.name!!
        } else ""
        holder.setText(R.id.settingUserTv, "${setterLabel}${bindUserName}")
    }
}
