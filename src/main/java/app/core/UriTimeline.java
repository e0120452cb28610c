/*
 * Holds a start index and parallel kinds, uris and times arrays. nextIndex scans kinds forward for
 * the next entry of kind 0 or 1. equals and hashCode both use start and the three arrays by
 * content, so they stay consistent with each other.
 */
package app.core;

import android.net.Uri;

import java.util.Arrays;

public final class UriTimeline {
    public final int[] kinds;
    public final int start;
    public final long[] times;
    public final Uri[] uris;

    public UriTimeline() {
        // The no-argument form has start -1 and three empty arrays, so nextIndex(-1) returns 0 at
        // once.
        this(-1, new int[0], new Uri[0], new long[0], false);
    }

    public UriTimeline(int start, int[] kinds, Uri[] uris, long[] times, boolean flag) {
        com.google.android.gms.internal.ads.c_2.c(kinds.length == uris.length);
        this.start = start;
        this.kinds = kinds;
        this.uris = uris;
        this.times = times;
    }

    // Returns the first index after the given one whose kind is 0 or 1, or the array length if there is none.
    public final int nextIndex(int index) {
        // Example: with kinds {2, 0, 3, 1}, nextIndex(0) returns 1, nextIndex(1) skips index 2
        // (kind 3) and returns 3, and nextIndex(3) returns 4, the length.
        int next = index + 1;
        while (true) {
            int[] kindArray = this.kinds;
            if (next >= kindArray.length) {
                return next;
            }
            int kind = kindArray[next];
            if (kind == 0 || kind == 1) {
                break;
            }
            next++;
        }
        return next;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UriTimeline.class == obj.getClass()) {
            UriTimeline uriTimeline = (UriTimeline) obj;
            if (this.start == uriTimeline.start && Arrays.equals(this.uris, uriTimeline.uris) && Arrays.equals(this.kinds, uriTimeline.kinds) && Arrays.equals(this.times, uriTimeline.times)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes start with the content hashes of the three arrays using multipliers 31 and 961 (31
        // squared), so objects that are equal under equals hash alike.
        return ((((((this.start * 961) + Arrays.hashCode(this.uris)) * 31) + Arrays.hashCode(this.kinds)) * 31) + Arrays.hashCode(this.times)) * 961;
    }
}
