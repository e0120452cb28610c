package app.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Handed by the service to a client through ServiceClient.connect; the client reports on it
 * whether it is in the foreground.
 */
public interface ConnectionListener extends IInterface {

   void onConnectionChanged(boolean connected) throws RemoteException;

   abstract class Stub extends Binder implements ConnectionListener {
      /**
       * Must match the other side exactly. enforceInterface rejects a parcel that carries any
       * other token.
       */
      public static final String DESCRIPTOR = "com.galratec.iservice.ibaseservice.IConnectionListener";

      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      public static ConnectionListener asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }
         // In the same process the stub itself comes back and calls are direct; across processes a
         // Proxy marshals them.
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         return local instanceof ConnectionListener ? (ConnectionListener) local : new Proxy(binder);
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case INTERFACE_TRANSACTION:
               reply.writeString(DESCRIPTOR);
               return true;
            // Transaction 1 is onConnectionChanged on both sides. The boolean travels as an int,
            // and any nonzero value reads as true.
            case 1:
               data.enforceInterface(DESCRIPTOR);
               onConnectionChanged(data.readInt() != 0);
               reply.writeNoException();
               return true;
         }
         return super.onTransact(code, data, reply, flags);
      }

      public static class Proxy implements ConnectionListener {
         public IBinder client;

         public Proxy(IBinder client) {
            this.client = client;
         }

         @Override
         public IBinder asBinder() {
            return this.client;
         }

         @Override
         public void onConnectionChanged(boolean connected) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeInt(connected ? 1 : 0);
               // Flags 0 make this synchronous: it waits for the reply, and readException rethrows
               // an exception raised on the remote side.
               this.client.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               // Recycled in finally, so both pooled parcels go back even when transact throws.
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
