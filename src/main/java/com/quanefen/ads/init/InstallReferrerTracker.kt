package com.quanefen.ads.init

import com.quanefen.ads.AdsApplication
import com.quanefen.ads.utils.Analytics
import java.util.concurrent.Executors

object InstallReferrerTracker {

    class ReferrerStateListener(
        private val referrerClient: g.a.a.a.a
    ) : g.a.a.a.c {

        override fun b() {}

        override fun a(resultCode: Int) {
            // Any result other than 0 skips processing and leaves the flag unset.
            if (resultCode == 0) {
                processReferrer(referrerClient)
                referrerClient.a()
            }
        }
    }

    @JvmStatic
    fun fetchReferrer() {
        if (!g.c.a.a.a.b("checkedInstallReferrer", false)) {
            val executor = Executors.newSingleThreadExecutor()
            val client = g.a.a.a.a.c(AdsApplication.context).a()
            executor.execute {
                try {
                    client.startConnection()
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun g.a.a.a.a.startConnection() {
        this.d(ReferrerStateListener(this))
    }

    fun processReferrer(referrerClient: g.a.a.a.a) {
        runCatching {
            val response = referrerClient.b()
            val referrerUrl = response.a()
            runCatching {
                if (referrerUrl.contains("internalmarketing")) {
                    // The tag follows the URL-encoded '=' in the referrer
                    val valueTag = referrerUrl
                        .substring(referrerUrl.indexOf("%3D") + 3)

                    if (valueTag.isNotBlank()) {
                        Analytics.logInstall(valueTag)
                    }
                }
                // Stored only after the referrer was read, even when it holds no tag, so later
                // launches skip it; if that read fails, the flag stays unset and the next call
                // tries again.
                g.c.a.a.a.e("checkedInstallReferrer", true)
            }
        }
    }
}
