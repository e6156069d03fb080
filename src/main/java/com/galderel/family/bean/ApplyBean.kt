package com.galderel.family.bean

/**
 * The data of an apply_notice push. Types 3 and 5 change the family list.
 */
class ApplyBean(val title: String?, val content: String?, val type: Int)
