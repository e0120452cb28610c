package audio;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.client.ServiceClient;
import app.servicebridge.BaseServiceConnection;
import app.servicebridge.ConnectorListener;
import app.servicebridge.ForegroundCallback;
import ipc.audioservice.AudioService;
import ipc.audioservice.ServiceCallback;

/**
 * Binds AudioService: registers the client's callback with it, and reports the connection
 * established once the service has answered through the client.
 */
public final class AudioServiceConnection extends BaseServiceConnection<AudioService, ServiceCallback, ForegroundCallback> {
    public final Handler handler;

    public AudioServiceConnection(Handler handler, ConnectorListener listener) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public AudioService toInterface(IBinder binder) {
        // The service in this process hands back its stub itself; otherwise calls go through a proxy.
        IInterface local = binder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioService");
        if (local instanceof AudioService) {
            return (AudioService) local;
        }
        return new AudioService.AudioServiceStub.AudioServiceProxy(binder);
    }

    @Override
    public void onServiceReady(final AudioService service, ServiceCallback callback, final Object token) throws RemoteException {
        // The callback is registered together with a client stub, and the service answers through
        // its connect.
        service.registerCallback(callback, new ServiceClient.Stub() {
            @Override
            public void connect(final app.client.ConnectionListener listener) {
                // connect may arrive on a binder thread; the rest runs on handler.
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // An answer for an earlier connect of this connection is dropped.
                        if (token != AudioServiceConnection.this.connectionToken) {
                            return;
                        }
                        AudioServiceConnection.this.owner.onServiceEstablished(AudioServiceConnection.this, service, new ForegroundCallback() {
                            @Override
                            public void setForeground(boolean newForeground) throws RemoteException {
                                // A binder call back to the service; it throws RemoteException if
                                // the service has died.
                                listener.onConnectionChanged(newForeground);
                            }
                        });
                    }
                });
            }
        });
    }
}
