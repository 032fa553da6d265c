// Stand-in for Fetch2's Error (Fetch2 is not served): why a request or a download failed.
package com.tonyodev.fetch2;

public enum Error {
    NONE, UNKNOWN, REQUEST_NOT_SUCCESSFUL, HTTP_NOT_FOUND, CONNECTION_TIMED_OUT, FILE_NOT_CREATED
}
