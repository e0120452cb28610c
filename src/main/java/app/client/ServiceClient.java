package app.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client's side of a registration: the service calls connect once it has registered the
 * client's callback, handing it the listener through which the client reports its foreground state.
 */
public interface ServiceClient extends IInterface {

   void connect(ConnectionListener listener) throws RemoteException;

   abstract class Stub extends Binder implements ServiceClient {
      /**
       * Must match on both sides, or enforceInterface rejects the call.
       */
      public static final String DESCRIPTOR = "com.galratec.iservice.ibaseservice.IBaseServiceCallback";

      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case INTERFACE_TRANSACTION:
               reply.writeString(DESCRIPTOR);
               return true;
            case 1:
               data.enforceInterface(DESCRIPTOR);
               // A null binder becomes a null listener, so connect can receive null.
               connect(ConnectionListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
         }
         return super.onTransact(code, data, reply, flags);
      }

      public static class Proxy implements ServiceClient {
         public IBinder client;

         public Proxy(IBinder client) {
            this.client = client;
         }

         @Override
         public IBinder asBinder() {
            return this.client;
         }

         @Override
         public void connect(ConnectionListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // A null listener is sent as a null binder.
               data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               // Code 1 must match onTransact. Flags 0 block until the other side has returned.
               this.client.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
