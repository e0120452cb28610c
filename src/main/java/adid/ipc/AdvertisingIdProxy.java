/*
 * Client side of a binder call to a remote advertising-ID service. Each public call gets a request
 * from obtainRequestParcel, which writes the interface token first, then appends any arguments and
 * hands the request to transactAndRead. transactAndRead sends it synchronously and checks the
 * reply for a remote exception. The caller then reads one value from the reply and recycles it,
 * while transactAndRead always recycles the request, so neither parcel may be used after that
 * point.
 */
package adid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {

    public final IBinder remote;

    public AdvertisingIdProxy(IBinder iBinder) {

        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {

        return this.remote;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {

        Parcel request = this.obtainRequestParcel();

        Parcel reply = this.transactAndRead(1, request);

        // The value must be read before recycle returns the parcel to the pool.
        String advertisingId = reply.readString();

        reply.recycle();

        return advertisingId;
    }

    /**
     * Sends the request to the remote service and returns its reply; the request is always recycled.
     */
    public final Parcel transactAndRead(int code, Parcel request) throws RemoteException {

        // The reply is returned only on success. On a remote or runtime failure it is recycled
        // before rethrowing, so callers never get a recycled parcel.
        Parcel reply = Parcel.obtain();

        try {

            this.remote
                    .transact(code, request, reply, 0);

            // Rethrows an exception the service wrote at the start of the reply, before any result
            // is read.
            reply.readException();

        } catch (RemoteException | RuntimeException exception) {

            reply.recycle();
            throw exception;

        } finally {

            request.recycle();
        }

        return reply;
    }

    public final Parcel obtainRequestParcel() {

        Parcel data = Parcel.obtain();
        // The remote side checks this token before reading arguments, so it must be written before
        // anything else.
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

        return data;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {

        Parcel request = obtainRequestParcel();

        Parcel reply = this.transactAndRead(6, request);

        // The reply carries the flag as an int; any nonzero value counts as true.
        boolean advertisingId = reply.readInt() != 0x0;

        reply.recycle();

        return advertisingId;
    }

    @Override
    public final boolean setLimitAdTracking(boolean enable)
            throws RemoteException {

        Parcel request = this.obtainRequestParcel();
        // The flag is written after the token as 1 or 0.
        request.writeInt(enable ? 1 : 0);

        Parcel reply = this.transactAndRead(2, request);

        boolean advertisingId = reply.readInt() != 0x0;

        reply.recycle();

        return advertisingId;
    }
}
