// Stand-in for the Play services Task.
package tasks;

/**
 * Has no result or listeners, unlike the Play services Task.
 */
public class PendingTask<T> {
}
