// Stand-in for Firebase datatransport's LogResponse (datatransport is not served): the upload
// server's JSON answer, read with Gson; its nextRequestWaitMillis (a number or a numeric string)
// is the wait before the next upload, 0 when absent.
package com.google.android.datatransport.cct.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    private final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader reader) throws IOException {
        try {
            JsonElement wait = JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestWaitMillis");
            return new LogResponse(wait == null ? 0L : wait.getAsLong());
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }
}
