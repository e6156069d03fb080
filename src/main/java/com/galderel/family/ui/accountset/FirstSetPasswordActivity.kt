/*
 * Reuses PasswordForget2Activity unchanged except that getType() reports TYPE_FIRST_SET.
 */
package com.galderel.family.ui.accountset

class FirstSetPasswordActivity : PasswordForget2Activity() {
    override fun getType(): Int {
        return TYPE_FIRST_SET
    }
}
