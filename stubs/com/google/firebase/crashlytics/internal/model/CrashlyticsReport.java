// Stand-in for Crashlytics' crash report model (Crashlytics' internals are not served): the type
// FirebaseResultAdapter's library case encodes; it carries no fields here.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
