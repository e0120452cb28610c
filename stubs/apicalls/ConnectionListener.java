// Stand-in for the Play services ConnectionCallbacks.
package apicalls;

public interface ConnectionListener {
}
