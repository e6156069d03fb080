/*
 * Gives callers two ways to call DataCallOperator.execute: as an extension or as a plain function.
 */
package com.galderel.family.net.client

import retrofit2.Call

fun <T> Call<RespResult<T>>._executeCall(): RespResult<T> {
    return DataCallOperator.execute(this)
}

/**
 * Both functions would compile to the same static _executeCall(Call) signature, so this one is
 * renamed.
 */
@JvmName("executeCall")
fun <T> _executeCall(call: Call<RespResult<T>>): RespResult<T> = DataCallOperator.execute(call)
