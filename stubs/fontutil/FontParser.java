// Stand-in for the font-name reader the editor uses (its library is not known): reads the family
// name (name id 1) from a TrueType/OpenType file's name table.
package fontutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FontParser {
    public final String fontName;

    private FontParser(String fontName) {
        this.fontName = fontName;
    }

    public static FontParser parse(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            bytes.write(chunk, 0, n);
        }
        byte[] data = bytes.toByteArray();
        ByteBuffer font = ByteBuffer.wrap(data);
        int tables = font.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            String tag = new String(data, record, 4, StandardCharsets.US_ASCII);
            if (!tag.equals("name")) continue;
            int table = font.getInt(record + 8);
            int count = font.getShort(table + 2) & 0xffff;
            int strings = table + (font.getShort(table + 4) & 0xffff);
            for (int j = 0; j < count; j++) {
                int entry = table + 6 + 12 * j;
                int platform = font.getShort(entry) & 0xffff;
                int nameId = font.getShort(entry + 6) & 0xffff;
                if (nameId != 1) continue;
                int length = font.getShort(entry + 8) & 0xffff;
                int offset = strings + (font.getShort(entry + 10) & 0xffff);
                byte[] raw = new byte[length];
                System.arraycopy(data, offset, raw, 0, length);
                return new FontParser(new String(raw, platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE));
            }
        }
        return new FontParser("");
    }
}
