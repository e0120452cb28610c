// Stand-in for the protobuf-lite field consumer the parser hands a reader to.
package app.core;

public interface InputConsumer {
    int consume(InputReader reader, int length, boolean flag, int start);
}
