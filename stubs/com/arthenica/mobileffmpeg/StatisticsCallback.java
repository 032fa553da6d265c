// Stand-in for mobile-ffmpeg's StatisticsCallback (the library is not served).
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
