// Stand-in for Fetch2's fetch2core.DownloadBlock (Fetch2 is not served): one part of a download. The
// stand-in downloads in one part and reports no blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
