// Stand-in for Crashlytics' SessionReportingCoordinator (Crashlytics' internals are not served):
// the coordinator that hands a session's reports to datatransport; only its type is named here.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
}
