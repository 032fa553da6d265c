// Stand-in for mobile-ffmpeg's FFmpeg (the library is not served): each command is run by
// Debian's ffmpeg program (see Config).
package com.arthenica.mobileffmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final AtomicLong executionIdCounter = new AtomicLong(3000);

    /** Runs the command and returns ffmpeg's return code (0 on success). */
    public static int execute(String command) {
        return Config.ffmpegExecute(0L, parseArguments(command));
    }

    /** Splits a command line on blanks; single or double quotes keep a blank inside an argument. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArgument = false;
        for (char c : command.toCharArray()) {
            if (quote != 0 && c == quote) {
                quote = 0;
            } else if (quote == 0 && (c == '"' || c == '\'')) {
                quote = c;
                inArgument = true;
            } else if (quote == 0 && Character.isWhitespace(c)) {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
