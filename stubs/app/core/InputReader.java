// Stand-in for protobuf-lite's Reader.
package app.core;

public interface InputReader {
}
