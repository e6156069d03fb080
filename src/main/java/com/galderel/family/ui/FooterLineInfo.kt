/*
 * Childless tree node for a footer line, carrying only its type.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseNode

class FooterLineInfo(val type: Int) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
