/*
 * Childless tree node that carries no data of its own.
 */
package com.galderel.family.ui

import com.chad.library.adapter.base.entity.node.BaseNode

class FooterLine1Info : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
