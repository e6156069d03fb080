/*
 * A destroy message whose task tag is mutable and defaults to empty.
 */
package com.galderel.family.bean

class LifeDestroyMsg(var destroyByTaskTag: String = "")
