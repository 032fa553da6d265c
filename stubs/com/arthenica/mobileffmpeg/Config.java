// Stand-in for mobile-ffmpeg's Config (the library is not served): runs Debian's ffmpeg program
// with the given arguments and hands its progress reports to the statistics callback.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Config {
    private static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    static int ffmpegExecute(long executionId, String[] arguments) {
        // Starts the ffmpeg program as a child process, unlike the library, which runs its bundled
        // FFmpeg inside the app's own process.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(List.of(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.PIPE).start();
            StringBuilder errors = new StringBuilder();
            Thread errorReader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        errors.append(line).append('\n');
                    }
                } catch (IOException ignored) {
                }
            });
            errorReader.start();
            // -progress writes key=value lines; each block ends with a "progress=" line.
            long timeUs = 0;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=")) {
                        try {
                            timeUs = Long.parseLong(line.substring(12).trim());
                        } catch (NumberFormatException ignored) {
                        }
                    } else if (line.startsWith("progress=") && statisticsCallback != null) {
                        statisticsCallback.apply(new Statistics((int) (timeUs / 1000)));
                    }
                }
            }
            int returnCode = process.waitFor();
            errorReader.join();
            if (returnCode != 0) {
                // ffmpeg's messages reach the log only when a command fails, while the library
                // logs its output as it runs.
                Log.w("mobile-ffmpeg", String.join(" ", command) + " returned " + returnCode + "\n" + errors);
            }
            return returnCode;
        } catch (IOException e) {
            Log.w("mobile-ffmpeg", "ffmpeg could not start", e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
