/*
 * A license with a display name whose full text is loaded on demand from a Context.
 */
package app.main;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public interface LicenseSource {
    String getName();

    String loadText(Context ctx) throws IOException, IllegalAccessException, InvocationTargetException;
}
