/*
 * Fetches the vendor configuration for one publisher over HTTP and blocks the calling thread.
 * onError receives setup, connection, status and read failures; otherwise onSuccess receives the
 * body. The server base comes from the consent.server property, with a built-in default.
 */
package consent

import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class VendorConfigFetcher(
    private val publisherId: String,
    private val callback: ResponseCallback
) : Runnable {

    override fun run() {
        val connection: HttpURLConnection
        try {
            val url = URL(
                System.getProperty(SERVER_PROPERTY, "https://adservice.google.com") +
                    "/getconfig/pubvendors?pubs=" +
                    publisherId + "&es=2&plat=android&v=1.0.8"
            )
            // Opening does not connect yet; network failures surface when responseCode is read
            // below and take the second error path.
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 3000
        } catch (error: Throwable) {
            callback.onError(error)
            return
        }

        val body: String
        try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // The body is decoded as UTF-8, whatever the response headers say.
                body = connection.inputStream.use {
                    InputStreamReader(it, Charsets.UTF_8).readText()
                }
            } else {
                try {
                    connection.inputStream.close()
                } catch (ignored: Throwable) {
                    // ignore close errors
                }
                // A non-OK status becomes an IOException, so it shares the disconnect-and-report
                // path.
                throw IOException()
            }
        } catch (error: Throwable) {
            try {
                connection.disconnect()
            } catch (ignored: Throwable) {
                // ignore disconnect errors
            }
            callback.onError(error)
            return
        }
        try {
            connection.disconnect()
        } catch (ignored: Throwable) {
            // ignore disconnect errors
        }
        // Called outside any try, so an exception thrown by onSuccess propagates out of run.
        callback.onSuccess(body)
    }

    companion object {
        /** System property holding the consent server's address (scheme, host and port). */
        const val SERVER_PROPERTY = "consent.server"
    }
}
