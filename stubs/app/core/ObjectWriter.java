// Stand-in for the ads SDK's single-method consumer interface.
package app.core;

public interface ObjectWriter {
    void write(Object obj);
}
