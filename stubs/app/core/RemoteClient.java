// Stand-in for the Play services remote client the writer sends through.
package app.core;

public interface RemoteClient extends RemoteCaller {
}
