/*
 * Childless tree node holding a footer's type and display text.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseNode

class FooterInfo(val type: Int, val text: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
