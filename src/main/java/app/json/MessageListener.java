/*
 * Callback that receives a message as a kind, an id and its text.
 */
package app.json;

public interface MessageListener {
    void onMessage(int kind, int id, String text);
}
