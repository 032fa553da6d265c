// Stand-in for Crashlytics' report JSON transform (Crashlytics' internals are not served): encodes a
// report as JSON with Gson.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.encoders.DataEncoder;
import com.google.gson.Gson;

public final class CrashlyticsReportJsonTransform {
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = value -> new Gson().toJson(value);
}
