/*
 * A minimal interface for closing a consent dialog; DialogEnvironment implements it.
 */
package consent;

public interface Dialog {
    public void dismiss();
}
