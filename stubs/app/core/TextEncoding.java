// Stand-in for protobuf-lite's Internal charset constants.
package app.core;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
