/*
 * Reads a package's signing certificate through PackageManager and turns every failure into an
 * empty result.
 */
package com.galderel.family.util

import android.content.Context
import android.content.pm.PackageManager

object ApplySigningUtils {
    /**
     * The package's first signing certificate as hex text, or "" when it can't be read.
     */
    @JvmStatic
    fun getRawSignatureStr(context: Context, packageName: String): String {
        return try {
            // The !! and the [0] throw when there is no signing info or signer, and the catch
            // turns those cases into "" as well.
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo!!.apkContentsSigners[0].toCharsString()
        } catch (e: Exception) {
            ""
        }
    }
}
