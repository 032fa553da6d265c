// Stand-in for mobile-ffmpeg's Statistics (the library is not served): one progress report of a
// running command; time is the output time reached, in milliseconds.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
