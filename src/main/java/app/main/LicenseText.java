/*
 * Loads a license text from the app assets under "licenses/" as UTF-8 and keeps it behind a weak
 * reference. Repeat calls reuse it until the garbage collector clears it, after which the next
 * call reads the asset again.
 */
package app.main;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

import kotlin.io.TextStreamsKt;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class LicenseText implements LicenseSource {
    public final String name;
    public final String filename;
    /**
     * Starts empty; replaced with a new reference after each successful read.
     */
    public WeakReference<String> cachedText;

    public LicenseText(String name, String filename) {
        this.name = name;
        this.filename = filename;
        this.cachedText = new WeakReference<>(null);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String loadText(Context context) throws IOException, IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(context, "context");
        String text = (String)this.cachedText.get();
        if (text != null) {
            return text;
        }
        // filename is relative to the assets "licenses/" folder; a missing file makes open throw
        // IOException.
        InputStream inputStream = context.getAssets().open("licenses/" + this.filename);
        Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(\"licenses/$filename\")");
        Reader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
        BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader)reader : new BufferedReader(reader, 8192);
        Throwable cause = null;

        // The reader is closed in every case, and any failure from the read is handed to
        // closeSuppressed before it propagates.
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            AppUtils.closeSuppressed(bufferedReader, cause);
        }

        this.cachedText = new WeakReference<>(text);
        return text;
    }
}
