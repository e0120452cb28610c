// Stand-in for the Play services OnConnectionFailedListener.
package apicalls;

public interface ConnectionFailureListener {
}
