// Stand-in for Fetch2's Download (Fetch2 is not served): what a listener learns about a download.
package com.tonyodev.fetch2;

public interface Download {
    String getUrl();

    String getFile();

    Status getStatus();

    Error getError();

    /** Percent done, or -1 while the size is unknown. */
    int getProgress();
}
