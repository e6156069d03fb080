/*
 * Configures TLS for OkHttp builders and for HttpsURLConnection. configSSL installs a socket
 * factory backed by the system default trust manager and the default host name verifier.
 * enableTls12 acts only on older API levels: it wraps a default TLS context's factory in
 * Tls12SocketFactory and, for OkHttp, also sets the connection specs. Both methods write
 * sslSocketFactory on the builder, so when both are called the later call's factory wins.
 */
package com.galderel.family.net.https

import android.os.Build

import com.mellalia.basiclibrary.util.ALogger

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.ArrayList

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.jvm.JvmStatic

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

object HttpsHelper {

    private val logger = ALogger(
        HttpsHelper::class.java.simpleName
    )

    /**
     * Built on first use from the default algorithm with a null KeyStore, which selects the system
     * trust store. first() throws if no X509TrustManager is present, and that exception lands in
     * the caller's catch block.
     */
    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * 配置SSL，使用系统默认的证书验证
     *
     * @param builder
     */
    @JvmStatic
    fun configSSL(builder: OkHttpClient.Builder) {
        try {
            // Certificates are checked against the system trust store and host names by the default
            // verifier. A failure is logged, not thrown.
            SSLContext.getInstance("SSL")
                .apply { init(null, arrayOf(trustManager), SecureRandom()) }
                .also {
                    builder.sslSocketFactory(it.socketFactory, trustManager)
                    builder.hostnameVerifier(getHostNameVerify())
                }
        } catch (e: Exception) {
            e.printStackTrace()
            logger.e("ssl 配置错误")
        }
    }

    @JvmStatic
    fun enableTls12(builder: OkHttpClient.Builder) {
        // JELLY_BEAN is API 16 and LOLLIPOP_MR1 is API 22, so this branch runs only on API 16
        // through 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1
        ) {
            try {
                val sc = SSLContext.getInstance("TLS")
                // Null key managers, trust managers and random make the context use the platform
                // defaults.
                sc.init(null, null, null)
                val factory = Tls12SocketFactory(sc.socketFactory)
                builder.sslSocketFactory(
                    factory,
                    trustManager
                )
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(
                        TlsVersion.TLS_1_3,
                        TlsVersion.TLS_1_2,
                        TlsVersion.TLS_1_1,
                        TlsVersion.TLS_1_0
                    )
                    .build()
                // OkHttp needs CLEARTEXT in this list to allow plain http URLs; without it those
                // requests fail on this client.
                val specs: MutableList<ConnectionSpec> = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)
                builder.connectionSpecs(specs)
                builder.hostnameVerifier(getHostNameVerify())
            } catch (e: Exception) {
                logger.e(
                    "Error while setting TLS 1.2",
                    e
                )
            }
        }
    }

    @JvmStatic
    fun enableTls12(connection: HttpsURLConnection) {
        // Uses the same API range as the builder version. Only the connection's socket factory and
        // host name verifier change, not its protocol list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val sc = SSLContext.getInstance("TLS")
                sc.init(null, null, null)
                connection.sslSocketFactory = Tls12SocketFactory(sc.socketFactory)
                connection.hostnameVerifier = getHostNameVerify()
            } catch (e: Exception) {
                logger.e("Error while setting TLS", e)
            }
        }
    }

    @JvmStatic
    fun getHostNameVerify(): HostnameVerifier {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }
}
