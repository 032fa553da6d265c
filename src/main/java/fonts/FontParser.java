package fonts;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the names a TrueType or OpenType font file gives itself (family, full and PostScript
 * names from its "name" table), so a Lottie font family can be matched to a font file.
 */
public class FontParser {
    public final List<String> names = new ArrayList<>();
    /** The first family name (name id 1), or "" when the file gives none. */
    public String fontName = "";

    public static FontParser parse(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("no font file");
        }
        byte[] data;
        try (in) {
            data = in.readAllBytes();
        }
        ByteBuffer font = ByteBuffer.wrap(data);
        FontParser parser = new FontParser();
        int tables = font.getShort(4) & 0xFFFF;
        for (int t = 0; t < tables; t++) {
            int entry = 12 + t * 16;
            if (new String(data, entry, 4, StandardCharsets.US_ASCII).equals("name")) {
                int table = font.getInt(entry + 8);
                int count = font.getShort(table + 2) & 0xFFFF;
                int strings = table + (font.getShort(table + 4) & 0xFFFF);
                for (int r = 0; r < count; r++) {
                    int record = table + 6 + r * 12;
                    int platform = font.getShort(record) & 0xFFFF;
                    int nameId = font.getShort(record + 6) & 0xFFFF;
                    int length = font.getShort(record + 8) & 0xFFFF;
                    int offset = strings + (font.getShort(record + 10) & 0xFFFF);
                    if (nameId == 1 || nameId == 4 || nameId == 6) {
                        String name = new String(data, offset, length, platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
                        if (nameId == 1 && parser.fontName.isEmpty()) {
                            parser.fontName = name;
                        }
                        if (!parser.names.contains(name)) {
                            parser.names.add(name);
                        }
                    }
                }
            }
        }
        return parser;
    }
}
