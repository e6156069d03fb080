package com.mellalia.basiclibrary.ext

/** Digits only, at least one. */
fun String.isNumber(): Boolean = matches(Regex("\\d+"))

/** A mainland mobile number: 11 digits, starting with 1 and then 3 to 9. */
fun String.isPhoneNumber(): Boolean = matches(Regex("1[3-9]\\d{9}"))
