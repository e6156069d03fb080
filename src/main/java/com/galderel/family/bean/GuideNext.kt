/*
 * Carries the guide step number to move to next.
 */
package com.galderel.family.bean

class GuideNext(val nextStep : Int)
