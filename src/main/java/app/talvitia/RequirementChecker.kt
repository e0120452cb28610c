/*
 * Works out whether the user must be asked for ad consent and reports the answer to a callback as
 * a RequirementState. While the state is UNKNOWN, checkRequirement starts one background consent
 * fetch and hands it a ConsentListener. Once the state is resolved, later calls replay it without
 * fetching again. If the fetch fails, RegionResolver guesses the region on the background executor
 * and posts ResultPoster to the handler. Both paths end by writing state and then calling
 * callback, and requestInProgress stops two fetches from overlapping.
 */
package app.talvitia

import android.content.Context
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import consent.BackgroundExecutor
import consent.ConsentManager
import consent.ConsentResponseHandler
import consent.ConsentStatus
import consent.StatusCallback
import consent.VendorConfigFetcher
import java.util.Locale

internal class RequirementChecker(
    private val context: Context,
    private val handler: Handler,
    private val callback: (RequirementState) -> Unit
) {

    enum class RequirementState {
        UNKNOWN, NO_NEED, REQUIRE, HAVE_PERSONALIZED, HAVE_NON_PERSONALIZED
    }

    /**
     * Set before a fetch starts and cleared in both onSuccess and onError, so a failed fetch can
     * be tried again on a later call.
     */
    private var requestInProgress = false
    @JvmField
    var state: RequirementState = RequirementState.UNKNOWN

    fun checkRequirement() {
        // Every state other than UNKNOWN is final here: after NO_NEED, a later call invokes
        // callback(NO_NEED) at once.
        when (state) {
            RequirementState.UNKNOWN -> {
                // A second call while a fetch is pending only logs, so that caller gets no
                // callback of its own.
                if (requestInProgress) {
                    Log.w("RequirementChecker", "There is already an active request")
                    return
                }
                requestInProgress = true
                val consentManager = ConsentManager.FACTORY.getInstance(context)
                BackgroundExecutor.executor.execute(
                    VendorConfigFetcher(
                        "pub-0000000000000000",
                        ConsentResponseHandler(
                            consentManager, handler,
                            ConsentListener(consentManager)
                        )
                    )
                )
            }
            else -> callback(state)
        }
    }

    private inner class ConsentListener(private val consentManager: ConsentManager) :
        StatusCallback {

        override fun onSuccess(consentStatus: ConsentStatus) {
            requestInProgress = false
            // A false flag means the request is known to come from outside the EEA, so no consent
            // is needed.
            if (!consentManager.store.status.isRequestInEeaOrUnknown) {
                state = RequirementState.NO_NEED
                callback(state)
            } else {
                // Uses the status delivered with this response, whereas ResultPoster falls back to
                // the status already held in the store.
                applyConsentStatus(this@RequirementChecker, consentStatus)
            }
        }

        override fun onError(error: Throwable) {
            requestInProgress = false
            Log.e("RequirementChecker", "Updating consent info failed: " + error, error)
            // The fetch is not retried; the region guess decides instead.
            BackgroundExecutor.executor.execute(RegionResolver())
        }

        // Guesses the region from the network country, then the locale; assumes EEA if both fail.
        private inner class RegionResolver : Runnable {

            override fun run() {
                var eea: Boolean? = null
                try {
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val phoneType = tm.phoneType
                    // For a device with no phone or a CDMA phone, eea stays null and the locale
                    // country is used instead.
                    if (phoneType != TelephonyManager.PHONE_TYPE_NONE && phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                        eea = EeaChecker.isEeaCountry(tm.networkCountryIso)
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
                if (eea == null) {
                    try {
                        eea = EeaChecker.isEeaCountry(Locale.getDefault().country)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
                // Posting to the handler runs the state change and callback there rather than on
                // the executor.
                handler.post(ResultPoster(eea ?: true))
            }

            private inner class ResultPoster(private val isEea: Boolean) : Runnable {

                override fun run() {
                    if (isEea) {
                        applyConsentStatus(
                            this@RequirementChecker,
                            consentManager.store.status.consentStatus
                        )
                    } else {
                        state = RequirementState.NO_NEED
                        callback(state)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The when covers every ConsentStatus, for example PERSONALIZED to HAVE_PERSONALIZED and
         * UNKNOWN to REQUIRE. It sets state before calling callback, so the callback sees the new
         * value.
         */
        private fun applyConsentStatus(self: RequirementChecker, status: ConsentStatus) {
            val state = when (status) {
                ConsentStatus.NON_PERSONALIZED -> RequirementState.HAVE_NON_PERSONALIZED
                ConsentStatus.PERSONALIZED -> RequirementState.HAVE_PERSONALIZED
                ConsentStatus.UNKNOWN -> RequirementState.REQUIRE
            }
            self.state = state
            self.callback(state)
        }
    }
}
