/*
 * Takes the outcome of a click URL future and reports it to an ez listener, updating the owning
 * AdClickHandler on success.
 */
package app.ads.signals;

import android.net.Uri;
import android.os.RemoteException;

import e3.ez;
import e3.xa1;

import adlogging.AdLog;

import java.util.Collections;

import javax.annotation.Nonnull;

public final class UrlClickListener implements xa1 {

    public final AdClickHandler owner;
    public final ez listener;

    public UrlClickListener(AdClickHandler adClickHandler, ez listener) {
        this.owner = adClickHandler;
        this.listener = listener;
    }

    /**
     * Sends "Internal error: " plus the message to listener.H. A RemoteException from that call is
     * only logged.
     */
    @Override
    public final void u(Throwable th) {
        try {
            ez target = this.listener;
            String message = String.valueOf(th.getMessage());
            target.H(message.length() != 0 ? "Internal error: ".concat(message) : new String("Internal error: "));
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final void e(@Nonnull Object result) {
        Uri uri = (Uri) result;
        try {
            // The count rises before the remote call, so the click is counted even if E3 throws.
            // The ping URL gets clickParam=1 only when reportClicks is set.
            this.owner.clickCount.getAndIncrement();
            this.listener.E3(Collections.singletonList(uri));
            if (this.owner.reportClicks) {
                Uri pingUri = AdClickHandler.appendParam(uri, this.owner.clickParam, "1");
                this.owner.pinger.b(pingUri.toString());
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
