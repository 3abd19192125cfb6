/*
 * Reads the Play install referrer once per install and logs an analytics install event with a tag
 * when the referrer contains "internalmarketing". fetchReferrer checks a stored flag and starts a
 * client connection on a background thread. On successful setup the listener calls
 * processReferrer, which sets the flag so later calls do nothing.
 */
package com.quanefen.ads.init

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.pixplicity.easyprefs.library.Prefs
import com.quanefen.ads.AdsApplication
import com.quanefen.ads.utils.Analytics
import java.util.concurrent.Executors

object InstallReferrerTracker {

    class ReferrerStateListener(
        private val referrerClient: InstallReferrerClient
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerServiceDisconnected() {}

        override fun onInstallReferrerSetupFinished(resultCode: Int) {
            // Any result other than OK skips processing and leaves the flag unset.
            if (resultCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                processReferrer(referrerClient)
                referrerClient.endConnection()
            }
        }
    }

    @JvmStatic
    fun fetchReferrer() {
        if (!Prefs.getBoolean("checkedInstallReferrer", false)) {
            // The executor runs one task; shutdown lets that task finish but accepts no further
            // ones.
            val executor = Executors.newSingleThreadExecutor()
            val client = InstallReferrerClient.newBuilder(AdsApplication.context).build()
            executor.execute {
                try {
                    // Startup exceptions are swallowed, so the flag stays unset and a later call
                    // tries again.
                    client.startConnection()
                } catch (e: Exception) {
                }
            }
            executor.shutdown()
        }
    }

    private fun InstallReferrerClient.startConnection() {
        this.startConnection(ReferrerStateListener(this))
    }

    fun processReferrer(referrerClient: InstallReferrerClient) {
        runCatching {
            val response = referrerClient.installReferrer
            val referrerUrl = response.installReferrer
            runCatching {
                if (referrerUrl.contains("internalmarketing")) {
                    // The tag follows the last URL-encoded '=' in the referrer (utm_medium's value);
                    // with none there is no tag
                    val valueTag = referrerUrl
                        .substringAfterLast("%3D", "")

                    if (valueTag.isNotBlank()) {
                        Analytics.logInstall(valueTag)
                    }
                }
                // Set even when no tag is found, but skipped if reading the referrer throws.
                Prefs.putBoolean("checkedInstallReferrer", true)
            }
        }
    }
}
