/*
 * Defines a Binder interface for controlling audio playback. It has five calls, each sent under a
 * fixed transaction code. On the client side, the proxy writes the interface token and then the
 * arguments into a pooled Parcel. It then makes a blocking two-way transact and calls
 * readException on the reply. On the service side, the stub's onTransact checks the token, reads
 * the arguments back in the same order, calls the abstract implementation method and writes a
 * no-exception marker. registerCallback carries two binders, which the stub turns into local
 * objects or proxies before handing them to the implementation.
 */
package ipc.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.client.ServiceClient;

/**
 * Binder contract for the audio service. Transaction codes are registerCallback 1, requestSync 2,
 * setPlaying 3, seekTo 4 and sendPayload 5. Proxy and stub must use the same numbers and argument order, or calls
 * reach the wrong method or read the wrong values.
 */
public interface AudioService extends IInterface {

   void sendPayload(int typeId, int id, String payload) throws RemoteException;

   void seekTo(long position) throws RemoteException;

   void requestSync() throws RemoteException;

   void setPlaying(boolean playing) throws RemoteException;

   void registerCallback(ServiceCallback serviceCallback, ServiceClient serviceClient) throws RemoteException;

   /**
    * Service implementations extend this class and supply the five methods; onTransact unpacks
    * incoming calls and invokes them.
    */
   abstract class AudioServiceStub extends Binder implements AudioService {


      @Override
      public IBinder asBinder() {
         // The stub is its own binder, so handing it to a client hands out this object.
         return this;
      }

      public AudioServiceStub() {
         // Registering under the descriptor lets queryLocalInterface in the same process return
         // this object instead of a proxy. The same string must be written as the token by proxies
         // and checked by enforceInterface.
         attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioService");
      }

      /**
       * Wraps a remote binder. Each method obtains a request and a reply Parcel, writes the token
       * and arguments, transacts, reads the reply status and recycles both parcels in finally, so
       * they are returned even when transact or readException throws.
       */
      public static class AudioServiceProxy implements AudioService {
         public IBinder client;

         public AudioServiceProxy(IBinder client) {
            this.client = client;
         }

         @Override
         public IBinder asBinder() {
            // Returns the wrapped remote binder, not the proxy, so passing this object through a
            // Parcel sends the original binder.
            return this.client;
         }


         @Override
         public void requestSync() throws RemoteException {
            Parcel intercept = Parcel.obtain();
            Parcel router = Parcel.obtain();
            try {
               intercept.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioService");
               // Flags 0 makes this a two-way call: the thread waits until the service's
               // onTransact has returned.
               if (!this.client.transact(2, intercept, router, 0)) {
                  int defaultFlags = AudioServiceStub.DEFAULT_FLAGS;
               }
               // If the service side wrote an exception into the reply it is rethrown here; after
               // writeNoException this returns normally.
               router.readException();
            } finally {
               router.recycle();
               intercept.recycle();
            }
         }

         @Override
         public void seekTo(long targetPlaybackPosition) throws RemoteException {
            Parcel intercept = Parcel.obtain();
            Parcel router = Parcel.obtain();
            try {
               intercept.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioService");
               // A long goes on the wire as 8 bytes and must be read back with readLong in case 4.
               intercept.writeLong(targetPlaybackPosition);
               if (!this.client.transact(4, intercept, router, 0)) {
                  int defaultFlags = AudioServiceStub.DEFAULT_FLAGS;
               }
               router.readException();
            } finally {
               router.recycle();
               intercept.recycle();
            }
         }

         @Override
         public void registerCallback(ServiceCallback serviceCallback, ServiceClient serviceClient) throws RemoteException {
            Parcel intercept = Parcel.obtain();
            Parcel router = Parcel.obtain();
            try {
               intercept.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioService");
               // Both arguments must be non-null here, since asBinder is called on each before
               // transact. Listener first, client second, the order case 1 reads them in.
               intercept.writeStrongBinder(serviceCallback.asBinder());
               intercept.writeStrongBinder(serviceClient.asBinder());
               if (!this.client.transact(1, intercept, router, 0)) {
                  int defaultFlags = AudioServiceStub.DEFAULT_FLAGS;
               }
               router.readException();
            } finally {
               router.recycle();
               intercept.recycle();
            }
         }

         @Override
         public void setPlaying(boolean playing) throws RemoteException {
            Parcel intercept = Parcel.obtain();
            Parcel router = Parcel.obtain();
            try {
               intercept.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioService");
               // The boolean travels as an int; case 3 treats any nonzero value as true.
               intercept.writeInt(playing ? 1 : 0);
               if (!this.client.transact(3, intercept, router, 0)) {
                  int defaultFlags = AudioServiceStub.DEFAULT_FLAGS;
               }
               router.readException();
            } finally {
               router.recycle();
               intercept.recycle();
            }
         }


         @Override
         public void sendPayload(int typeId, int id, String payload) throws RemoteException {
            Parcel intercept = Parcel.obtain();
            Parcel router = Parcel.obtain();
            try {
               intercept.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioService");
               // The write order typeId, id, payload must match the read order in onTransact case
               // 5.
               intercept.writeInt(typeId);
               intercept.writeInt(id);
               intercept.writeString(payload);
               if (!this.client.transact(5, intercept, router, 0)) {
                  int defaultFlags = AudioServiceStub.DEFAULT_FLAGS;
               }
               router.readException();
            } finally {
               router.recycle();
               intercept.recycle();
            }
         }

      }

      public static final int DEFAULT_FLAGS = 0;

      @Override
      public boolean onTransact(int code, Parcel intercept, Parcel router, int flags) throws RemoteException {
         // Cases are matched by code alone, so their order in the switch does not matter.
         switch (code) {
            // Answers a descriptor query without a token check, since that request carries no
            // token.
            case INTERFACE_TRANSACTION:
               router.writeString("com.galratec.iservice.iaudioservice.IAudioService");
               return true;

            case 2:
               // Rejects the parcel if its token is not this interface's descriptor, before any
               // argument is read.
               intercept.enforceInterface("com.galratec.iservice.iaudioservice.IAudioService");
               requestSync();
               router.writeNoException();
               return true;

            case 4:
               intercept.enforceInterface("com.galratec.iservice.iaudioservice.IAudioService");
               long position = intercept.readLong();
               seekTo(position);
               router.writeNoException();
               return true;

            case 1:
               intercept.enforceInterface("com.galratec.iservice.iaudioservice.IAudioService");
               // Read first because the proxy wrote the listener binder first; swapping the reads
               // would pair each binder with the wrong type.
               IBinder listenerBinder = intercept.readStrongBinder();
               ServiceClient serviceClient = null;
               ServiceCallback serviceCallback;
               // A null binder yields a null listener, which is still passed on to
               // registerCallback.
               if (listenerBinder == null) {
                  serviceCallback = null;
               } else {
                  // Use the local implementation when the binder lives in this process.
                  IInterface localListener = listenerBinder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                  serviceCallback = localListener != null && localListener instanceof ServiceCallback
                        ? (ServiceCallback) localListener
                        : new ServiceCallback.AudioServiceListenerStub.AudioServiceListenerProxy(listenerBinder);
               }

               IBinder callbackBinder = intercept.readStrongBinder();
               if (callbackBinder != null) {
                  // Same lookup as for the listener, under the base callback descriptor; a null
                  // binder leaves serviceClient null.
                  IInterface localCallback = callbackBinder.queryLocalInterface("com.galratec.iservice.ibaseservice.IBaseServiceCallback");
                  serviceClient = localCallback != null && localCallback instanceof ServiceClient
                        ? (ServiceClient) localCallback
                        : new ServiceClient.Stub.Proxy(callbackBinder);
               }

               // Either argument may arrive null here when the sender wrote a null binder.
               registerCallback(serviceCallback, serviceClient);
               router.writeNoException();
               return true;

            case 3:
               boolean playing;
               intercept.enforceInterface("com.galratec.iservice.iaudioservice.IAudioService");

               // Example: 1 gives true, 0 gives false, and any other nonzero value also gives
               // true.
               if (intercept.readInt() != 0)
                  playing = true;

               else playing = false;

               setPlaying(playing);
               router.writeNoException();
               return true;


            case 5:
               intercept.enforceInterface("com.galratec.iservice.iaudioservice.IAudioService");
               int typeId = intercept.readInt();
               int id = intercept.readInt();
               // readString returns null when the sender wrote a null string, so payload may be
               // null.
               String payload = intercept.readString();
               sendPayload(typeId, id, payload);
               router.writeNoException();
               return true;

         }

         // Codes not listed fall through to Binder's own handling, which returns false for codes
         // it does not recognise.
         return super.onTransact(code, intercept, router, flags);
      }

   }
}
