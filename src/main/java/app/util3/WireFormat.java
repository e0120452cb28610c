/*
 * Static helpers of three kinds: decoding protobuf wire format from byte arrays, reading offline
 * signal rows and statistics from SQLite, and small conversions (icon bitmap, result-code numbers,
 * ad request profile). Each decoder takes a buffer and start offset and writes its value into the
 * shared DecodeState (intValue, longValue or objectValue). It returns the offset just past what it
 * consumed, so callers chain calls by passing each returned offset to the next. readVarint32 and
 * readVarint32Slow sit under most other decoders.
 */
package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.gms.internal.ads.n8;
import com.galratec.noise.R;

import ads.Gender;
import ads.ResultCode;
import ads.adapter.AdRequestInfo;

import app.core.ByteSequence;
import app.core.DecodeState;
import app.core.InputConsumer;
import app.core.InputReader;
import app.core.IntArrayBuffer;
import app.core.OfflineSignal;
import app.core.ParseSchema;
import app.core.ProtoParseException;
import app.core.RepeatedField;
import app.core.RequestParams;
import app.core.TextEncoding;
import app.core.UnknownFieldStore;
import app.core.Utf8Codec;

import androidx.core.graphics.drawable.DrawableCompat;

import logging.Logger;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ui.Dimensions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class WireFormat {
    /**
     * Layers a solid colour under the wave_type drawable tinted opaque black (0xFF000000), and
     * returns null when that drawable cannot be loaded. A tint failure is printed and ignored,
     * which leaves the icon untinted.
     */
    public static final Bitmap createIconBitmap(Context context, int color) {
        LayerDrawable layerDrawable;
        ColorDrawable colorDrawable = new ColorDrawable(color);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.wave_type);
        if (icon != null) {
            try {
                DrawableCompat.setTint(icon, -16777216);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(new Drawable[]{colorDrawable, icon});
            // The colour layer fills the bounds while the icon layer is inset by dpToPx(context,
            // 24) on each edge, so the colour shows as a border around the icon.
            int inset = Dimensions.dpToPx(context, 24);
            layerDrawable2.setLayerInset(0, 0, 0, 0, 0);
            layerDrawable2.setLayerInset(1, inset, inset, inset, inset);
            layerDrawable = layerDrawable2;
        } else {
            layerDrawable = null;
        }
        if (layerDrawable == null) {
            return null;
        }
        Drawable drawableMutate = DrawableCompat.wrap(layerDrawable).mutate();
        Intrinsics.checkNotNullExpressionValue(drawableMutate, "DrawableCompat.wrap(drawable).mutate()");
        // The bitmap is a square with side dpToPx(context, 128), and the layered drawable is drawn
        // over all of it.
        int size = Dimensions.dpToPx(context, 128);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawableMutate.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableMutate.draw(canvas);
        return bitmap;
    }

    /**
     * Maps by ordinal: 0 to 1, 1 to 3, 2 to 2, and any later ordinal to 0. A null code throws
     * NullPointerException.
     */
    public static int encodeEnum(ResultCode code) {
        int ordinal = code.ordinal();
        if (ordinal == 0) {
            return 1;
        }
        if (ordinal != 1) {
            return ordinal != 2 ? 0 : 2;
        }
        return 3;
    }

    /**
     * Parses every row's serialized_proto_data blob in query order. Rows that fail with
     * ProtoParseException are logged and left out, so the list can be shorter than the table.
     */
    public static ArrayList<OfflineSignal> loadSignals(SQLiteDatabase database) {
        ArrayList<OfflineSignal> signals = new ArrayList<>();
        Cursor cursor = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                // Keeps the checked exception catchable although the parse call does not declare it.
                if (false) {
                    throw (ProtoParseException) null;
                }
                signals.add(OfflineSignal.parseFrom(blob));
            } catch (ProtoParseException e) {
                Logger.warn("Unable to deserialize proto from offline signals database:");
                Logger.warn(e.getMessage());
            }
        }
        cursor.close();
        return signals;
    }

    /**
     * Statistic 0 selects failed_requests, 1 selects total_requests, and any other value selects
     * last_successful_request_time. The caller must close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase database, int statistic) {
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{statistic != 0 ? statistic != 1 ? "last_successful_request_time" : "total_requests" : "failed_requests"}, null, null, null);
    }

    public static int parseNested(InputConsumer consumer, InputReader reader, int length, boolean flag) {
        return consumer.consume(reader, length, flag, 0);
    }

    /**
     * Reads a varint length, then that many bytes. Example: {3, a, b, c} at offset 0 gives length
     * 3 and pos 1, copies indices 1 to 3, and returns 4. The bound is the array end, not a message
     * limit, and length 0 uses ByteSequence.EMPTY without copying.
     */
    public static int readByteString(byte[] bytes, int offset, DecodeState state) throws ProtoParseException {
        int pos = readVarint32(bytes, offset, state);
        int length = state.intValue;
        if (length < 0) {
            throw ProtoParseException.negativeSize();
        }
        if (length > bytes.length - pos) {
            throw ProtoParseException.truncated();
        }
        if (length == 0) {
            state.objectValue = ByteSequence.EMPTY;
            return pos;
        }
        state.objectValue = ByteSequence.copyFrom(bytes, pos, length);
        return pos + length;
    }

    /**
     * Reads statistic 2, the last_successful_request_time row, as a long from the first matching
     * row, or 0 when there is no row.
     */
    public static long getLastSuccessfulRequestTime(SQLiteDatabase database) {
        Cursor cursor = queryStatistic(database, 2);
        long value = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /**
     * Same lookup as above, but reads the value as an int and returns 0 when no row matches.
     */
    public static int getStatistic(SQLiteDatabase database, int statistic) {
        Cursor cursor = queryStatistic(database, statistic);
        int value;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        } else {
            value = 0;
        }
        cursor.close();
        return value;
    }

    /**
     * Casts schema to n8, makes its three calls on a new object in order, stores that object in
     * state.objectValue, and returns the position from the middle call.
     */
    public static int readGeneratedMessage(ParseSchema schema, byte[] bytes, int start, int end, int endGroup, DecodeState state) {
        n8 messageSchema = (n8) schema;
        Object message = messageSchema.zza();
        int pos = messageSchema.D(message, bytes, start, end, endGroup, state);
        messageSchema.a(message);
        state.objectValue = message;
        return pos;
    }

    /**
     * Little-endian: bytes {0x01, 0x02, 0x03, 0x04} give 0x04030201. Masking with 255 stops sign
     * extension of negative bytes, and all four bytes must exist or the array access throws.
     */
    public static int readFixed32(byte[] bytes, int offset) {
        return (bytes[offset + 3] & 255) << 24 | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16);
    }

    /**
     * Same little-endian order over eight bytes. The 255L masks make shifts of 32 and more happen
     * in long arithmetic, where an int shift would wrap.
     */
    public static long readFixed64(byte[] bytes, int offset) {
        return (bytes[offset + 7] & 255L) << 56 | (bytes[offset] & 255L) | ((bytes[offset + 1] & 255L) << 8) | ((bytes[offset + 2] & 255L) << 16) | ((bytes[offset + 3] & 255L) << 24) | ((bytes[offset + 4] & 255L) << 32) | ((bytes[offset + 5] & 255L) << 40) | ((bytes[offset + 6] & 255L) << 48);
    }

    /**
     * Reads an embedded message with a length prefix, bounded by limit. Example: a prefix byte
     * 0x05 gives size 5, pos offset + 1 and end offset + 6.
     */
    public static int readMessage(ParseSchema schema, byte[] bytes, int offset, int limit, DecodeState state) throws ProtoParseException {
        int pos = offset + 1;
        int size = bytes[offset];
        // A negative first byte has its continuation bit set, so readVarint32Slow decodes the rest
        // of the varint with that byte already consumed.
        if (size < 0) {
            pos = readVarint32Slow(size, bytes, pos, state);
            size = state.intValue;
        }
        // A negative size, which a five-byte varint can produce, or one that runs past limit is
        // rejected before the message is created.
        if (size < 0 || size > limit - pos) {
            throw ProtoParseException.truncated();
        }
        Object message = schema.newInstance();
        int end = pos + size;
        // Returns end rather than any position from mergeFrom, so the caller always resumes just
        // after the declared size.
        schema.mergeFrom(message, bytes, pos, end, state);
        schema.makeImmutable(message);
        state.objectValue = message;
        return end;
    }

    /**
     * Reads a run of varints with a length prefix into the IntArrayBuffer. Example: {0x03, 0x01,
     * 0x96, 0x01} gives end 4, then the values 1 and 150.
     */
    public static int readPackedVarint(byte[] bytes, int offset, RepeatedField<?> field, DecodeState state) throws ProtoParseException {
        IntArrayBuffer ints = (IntArrayBuffer) field;
        int pos = readVarint32(bytes, offset, state);
        int end = state.intValue + pos;
        while (pos < end) {
            pos = readVarint32(bytes, pos, state);
            ints.addInt(state.intValue);
        }
        // A varint that crosses end leaves pos past it, and a negative length leaves end before
        // pos. Both throw, but values already added stay in the field.
        if (pos != end) {
            throw ProtoParseException.truncated();
        }
        return pos;
    }

    /**
     * offset points at the first element's length prefix, its tag already read. After each
     * element, a next tag equal to tag continues the loop after it. A different tag returns the
     * position before it, so the caller reads that tag again.
     */
    public static int readRepeatedMessage(ParseSchema<?> schema, int tag, byte[] bytes, int offset, int limit, RepeatedField<?> field, DecodeState state) throws ProtoParseException {
        List list = (List) field;
        int pos = readMessage(schema, bytes, offset, limit, state);
        while (true) {
            list.add(state.objectValue);
            // Reaching limit ends the run without reading past it.
            if (pos >= limit) {
                return pos;
            }
            int next = readVarint32(bytes, pos, state);
            if (tag != state.intValue) {
                return pos;
            }
            pos = readMessage(schema, bytes, next, limit, state);
        }
    }

    /**
     * Handles repeated varints that are not packed, with the same loop as readRepeatedMessage but
     * a single varint per element.
     */
    public static int readRepeatedVarint(int tag, byte[] bytes, int offset, int limit, RepeatedField<?> field, DecodeState state) {
        IntArrayBuffer ints = (IntArrayBuffer) field;
        int pos = readVarint32(bytes, offset, state);
        while (true) {
            ints.addInt(state.intValue);
            if (pos >= limit) {
                return pos;
            }
            int next = readVarint32(bytes, pos, state);
            if (tag != state.intValue) {
                return pos;
            }
            pos = readVarint32(bytes, next, state);
        }
    }

    /**
     * genderCode 2 gives FEMALE, 1 gives MALE and anything else UNKNOWN. Keywords are copied into
     * a HashSet, which drops duplicates, and a null list stays null.
     */
    public static AdRequestInfo convertProfile(RequestParams params, boolean flag) {
        Date date = new Date(params.dateMillis);
        int genderCode = params.genderCode;
        Gender gender = genderCode != 2 ? genderCode != 1 ? Gender.UNKNOWN : Gender.MALE : Gender.FEMALE;
        List list = params.keywords;
        return new AdRequestInfo(date, gender, list != null ? new HashSet(list) : null, flag, params.extra);
    }

    /**
     * Stores one field whose tag is already read, chosen by wire type (tag & 7): 0 varint, 1 eight
     * bytes, 2 length-delimited, 3 group, 5 four bytes. Types 4, 6 and 7 throw invalidTag, and a
     * field number (tag >>> 3) of 0 is rejected first.
     */
    public static int parseUnknownField(int tag, byte[] bytes, int offset, int limit, UnknownFieldStore fields, DecodeState state) throws ProtoParseException {
        if ((tag >>> 3) == 0) {
            throw ProtoParseException.invalidTag();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            int pos = readVarint64(bytes, offset, state);
            fields.store(tag, state.longValue);
            return pos;
        }
        if (wireType == 1) {
            fields.store(tag, readFixed64(bytes, offset));
            return offset + 8;
        }
        if (wireType != 2) {
            if (wireType != 3) {
                if (wireType != 5) {
                    throw ProtoParseException.invalidTag();
                }
                fields.store(tag, readFixed32(bytes, offset));
                return offset + 4;
            }
            // The end tag keeps the field number with wire type 4; for tag 0x0B (field 1, group)
            // it is 0x0C.
            int endTag = (tag & (-8)) | 4;
            UnknownFieldStore group = UnknownFieldStore.create();
            int innerTag = 0;
            // Inner fields are parsed recursively into a fresh store, so nested groups work. The
            // end tag is checked before recursing, which keeps it out of the wire-type 4 error.
            while (true) {
                if (offset >= limit) {
                    break;
                }
                offset = readVarint32(bytes, offset, state);
                innerTag = state.intValue;
                if (innerTag == endTag) {
                    break;
                }
                offset = parseUnknownField(innerTag, bytes, offset, limit, group, state);
            }
            // Reaching limit before the end tag leaves innerTag different from endTag, so the
            // group counts as unfinished.
            if (offset > limit || innerTag != endTag) {
                throw ProtoParseException.unfinishedGroup();
            }
            fields.store(tag, group);
            return offset;
        }
        // Length-delimited case: same checks as readByteString, but the bytes are stored under tag
        // instead of in state.
        int pos = readVarint32(bytes, offset, state);
        int length = state.intValue;
        if (length < 0) {
            throw ProtoParseException.negativeSize();
        }
        if (length > bytes.length - pos) {
            throw ProtoParseException.truncated();
        }
        if (length == 0) {
            fields.store(tag, ByteSequence.EMPTY);
            return pos;
        }
        fields.store(tag, ByteSequence.copyFrom(bytes, pos, length));
        return pos + length;
    }

    /**
     * Like readString, but decodes through Utf8Codec.decoder; the length is not compared with the
     * array here.
     */
    public static int readStringUtf8(byte[] bytes, int offset, DecodeState state) throws ProtoParseException {
        int pos = readVarint32(bytes, offset, state);
        int length = state.intValue;
        if (length < 0) {
            throw ProtoParseException.negativeSize();
        }
        if (length == 0) {
            state.objectValue = "";
            return pos;
        }
        state.objectValue = Utf8Codec.decoder.decode(bytes, pos, length);
        return pos + length;
    }

    /**
     * Decodes length bytes with TextEncoding.UTF_8 through the String constructor, which throws
     * IndexOutOfBoundsException when pos + length passes the array end.
     */
    public static int readString(byte[] bytes, int offset, DecodeState state) throws ProtoParseException {
        int pos = readVarint32(bytes, offset, state);
        int length = state.intValue;
        if (length < 0) {
            throw ProtoParseException.negativeSize();
        }
        if (length == 0) {
            state.objectValue = "";
            return pos;
        }
        state.objectValue = new String(bytes, pos, length, TextEncoding.UTF_8);
        return pos + length;
    }

    /**
     * Fast path: a first byte from 0 to 127 is the whole value. Example: {0x96, 0x01} has a
     * negative first byte, so readVarint32Slow yields 22 | 1 << 7 = 150 and returns offset + 2.
     */
    public static int readVarint32(byte[] bytes, int offset, DecodeState state) {
        int pos = offset + 1;
        byte first = bytes[offset];
        if (first >= 0) {
            state.intValue = first;
            return pos;
        }
        return readVarint32Slow(first, bytes, pos, state);
    }

    // Continues decoding a varint whose first byte has the continuation bit set; bytes past 32 bits are skipped.
    public static int readVarint32Slow(int first, byte[] bytes, int offset, DecodeState state) {
        // value keeps the low 7 bits of the first byte, and each later byte adds 7 bits at shifts
        // 7, 14, 21 and 28. A byte with its top bit clear ends the varint.
        int value = first & 0x7f;
        int pos = offset + 1;
        byte b1 = bytes[offset];
        int high;
        if (b1 < 0) {
            int partial = value | (b1 & 0x7f) << 7;
            int next = pos + 1;
            byte b2 = bytes[pos];
            int shifted;
            if (b2 >= 0) {
                // b2 is non-negative here, so it is shifted without masking.
                shifted = b2 << 14;
                state.intValue = partial | shifted;
                return next;
            }
            value = partial | (b2 & 0x7f) << 14;
            pos = next + 1;
            byte b3 = bytes[next];
            if (b3 < 0) {
                partial = value | (b3 & 0x7f) << 21;
                next = pos + 1;
                byte b4 = bytes[pos];
                if (b4 < 0) {
                    // Only the low 4 bits of b4 fit above shift 28, and the loop then skips the
                    // remaining continuation bytes. Example: -1 as ten bytes, nine 0xFF then 0x01,
                    // sets all 32 bits (-1) and returns the index after the tenth byte.
                    int result = partial | (b4 & 0x7f) << 28;
                    int after;
                    // The scan has no length bound, so a buffer that ends mid-varint throws
                    // ArrayIndexOutOfBoundsException.
                    while (true) {
                        after = next + 1;
                        if (bytes[next] >= 0) {
                            break;
                        }
                        next = after;
                    }
                    state.intValue = result;
                    return after;
                }
                shifted = b4 << 28;
                state.intValue = partial | shifted;
                return next;
            }
            high = b3 << 21;
        } else {
            high = b1 << 7;
        }
        state.intValue = value | high;
        return pos;
    }

    /**
     * Accumulates 7 bits per byte at rising shifts. Example: {0xAC, 0x02} gives 44 | 2 << 7 = 300
     * and returns offset + 2, while a single byte from 0 to 127 is returned as is.
     */
    public static int readVarint64(byte[] bytes, int offset, DecodeState state) {
        int pos = offset + 1;
        long first = bytes[offset];
        if (first < 0L) {
            int next = pos + 1;
            byte current = bytes[pos];
            long value = first & 0x7fL | (long) (current & 0x7f) << 7;
            int shift = 7;
            while (current < 0) {
                current = bytes[next];
                shift += 7;
                // At shift 63, the tenth byte of a full-length varint adds only its lowest bit.
                value |= (long) (current & 0x7f) << shift;
                next++;
            }
            state.longValue = value;
            return next;
        }
        state.longValue = first;
        return pos;
    }
}
