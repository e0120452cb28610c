/*
 * Defines the listener interface through which the audio service reports playback changes to a
 * client: playing flag, state, position, playback events and quit. Its proxy lives in the
 * service's process and its stub in the client's. Each proxy method writes the token and
 * arguments, makes a blocking two-way transact with flags 0 and reads the reply status, so a slow
 * listener delays the caller. The stub's onTransact reads the same values in the same order and
 * calls the abstract handler.
 */
package ipc.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener contract the service calls back on. Codes are onPlayingChanged 1, onStateChanged 2,
 * onPositionChanged 3, onPlaybackEvent 4 and onQuit 5, a numbering separate from the audio service's; both sides must keep
 * it in step.
 */
public interface ServiceCallback extends IInterface {
   void onStateChanged(int state) throws RemoteException;

   void onPlaybackEvent(int typeId, int id, String payload) throws RemoteException;

   void onPlayingChanged(boolean playing) throws RemoteException;

   void onQuit() throws RemoteException;

   void onPositionChanged(long currentPosition) throws RemoteException;

   /**
    * Clients extend this to receive notifications. The descriptor attached here is the one
    * AudioService's stub looks up with queryLocalInterface, so a listener in the service's own
    * process is called directly.
    */
   abstract class AudioServiceListenerStub extends Binder implements ServiceCallback {

      @Override
      public IBinder asBinder() {
         return this;
      }

      public AudioServiceListenerStub() {
         attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceListener");
      }

      /**
       * Used on the service side to call a listener that lives in another process.
       */
      public static class AudioServiceListenerProxy implements ServiceCallback {
         public IBinder client;

         public AudioServiceListenerProxy(IBinder client) {
            this.client = client;
         }

         @Override
         public void onPositionChanged(long currentPosition) throws RemoteException {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               request.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               request.writeLong(currentPosition);
               // Synchronous call: the calling thread waits until the listener's onPositionChanged
               // returns.
               if (!this.client.transact(3, request, reply, 0)) {
                  int defaultFlags = AudioServiceListenerStub.DEFAULT_FLAGS;
               }
               // Rethrows here any exception the listener's stub wrote into the reply.
               reply.readException();
            } finally {
               reply.recycle();
               request.recycle();
            }
         }


         @Override
         public void onPlaybackEvent(int typeId, int id, String payload) throws RemoteException {
            // The outer catch takes every throwable, including RemoteException and runtime errors,
            // and hands the same object to rethrow. Since rethrow never returns, the throw in
            // front only lets the compiler accept the statement.
            try {
               Parcel request = Parcel.obtain();
               Parcel response = Parcel.obtain();
               try {
                  request.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                  // typeId, id, payload: the order case 4 reads them back in.
                  request.writeInt(typeId);
                  request.writeInt(id);
                  request.writeString(payload);
                  if (!this.client.transact(4, request, response, 0)) {
                     int defaultFlags = AudioServiceListenerStub.DEFAULT_FLAGS;
                  }
                  response.readException();
               } finally {
                  response.recycle();
                  request.recycle();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }

         @Override
         public IBinder asBinder() {
            // Returns the remote binder this proxy wraps, not the proxy itself.
            return this.client;
         }

         @Override
         public void onQuit() throws RemoteException {
            try {
               Parcel request = Parcel.obtain();
               Parcel response = Parcel.obtain();
               try {
                  request.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                  // Only the token is sent; onQuit has no arguments.
                  if (!this.client.transact(5, request, response, 0)) {
                     int defaultFlags = AudioServiceListenerStub.DEFAULT_FLAGS;
                  }
                  response.readException();
               } finally {
                  response.recycle();
                  request.recycle();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }

         @Override
         public void onStateChanged(int state) throws RemoteException {
            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();
            try {
               request.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               request.writeInt(state);
               if (!this.client.transact(2, request, response, 0)) {
                  int defaultFlags = AudioServiceListenerStub.DEFAULT_FLAGS;
               }
               // Surfaces an exception raised by the listener's onStateChanged as a throw here.
               response.readException();
            } finally {
               response.recycle();
               request.recycle();
            }
         }


         @Override
         public void onPlayingChanged(boolean playing) throws RemoteException {
            try {
               Parcel request = Parcel.obtain();
               Parcel response = Parcel.obtain();
               try {
                  request.writeInterfaceToken("com.galratec.iservice.iaudioservice.IAudioServiceListener");
                  // Encoded as 1 or 0; case 1 reads any nonzero value as true.
                  request.writeInt(playing ? 1 : 0);
                  if (!this.client.transact(1, request, response, 0)) {
                     int defaultFlags = AudioServiceListenerStub.DEFAULT_FLAGS;
                  }
                  response.readException();
               } finally {
                  response.recycle();
                  request.recycle();
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }

         // Rethrows any throwable, checked or not, without declaring it.
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so no ClassCastException occurs and the original object is
            // thrown as is. For example, a RemoteException leaves unwrapped.
            throw (T) thrown;
         }
      }

      public static final int DEFAULT_FLAGS = 0;
      @Override
      public boolean onTransact(int code, Parcel request, Parcel response, int flags) throws RemoteException {
         // Codes follow the listener numbering, not the service's, so code 3 here is a position
         // update.
         switch (code) {
            case 3:
               request.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               // readLong pairs with the proxy's writeLong; reading an int instead would misread
               // the value.
               onPositionChanged(request.readLong());
               response.writeNoException();
               return true;
            case 4:
               request.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               // Java evaluates arguments left to right, so typeId, id and payload
               // are read in the order the proxy wrote them.
               onPlaybackEvent(request.readInt(), request.readInt(), request.readString());
               response.writeNoException();
               return true;
            case 5:
               request.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               onQuit();
               response.writeNoException();
               return true;
            // Replies with the descriptor without enforceInterface, since this request carries no
            // token.
            case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
               response.writeString("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               return true;
            case 1:
               request.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               boolean playing = false;
               // Any nonzero int means playing; 0 leaves the default false.
               if (request.readInt() != 0) {
                  playing = true;
               }
               onPlayingChanged(playing);
               response.writeNoException();
               return true;
            case 2:
               request.enforceInterface("com.galratec.iservice.iaudioservice.IAudioServiceListener");
               onStateChanged(request.readInt());
               response.writeNoException();
               return true;
            default:
               // Unlisted codes go to Binder's default handling, which returns false for codes it
               // does not recognise.
               return super.onTransact(code, request, response, flags);
         }
      }
   }
}
