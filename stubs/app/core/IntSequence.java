// Stand-in for protobuf-lite's Internal.IntList.
package app.core;

public interface IntSequence {
}
