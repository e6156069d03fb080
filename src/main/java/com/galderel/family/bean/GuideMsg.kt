/*
 * Carries a guide step number and an optional mask, which defaults to null.
 */
package com.galderel.family.bean

import com.galderel.family.ui.view.MaskView

class GuideMsg(val step: Int, val mask: MaskView.Mask? = null)
