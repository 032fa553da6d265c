package backend;

import static backend.Json.o;

import com.google.gson.JsonObject;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Part of the local stand-in for the app's REST backend (the real one can't be had here):
 * makes the placeholder files it serves (solid images, short tones, a stub video, zips,
 * envelope animations) and derives result images from uploads.
 */
final class Media {
    private Media() {
    }

    static int rgb(String hex, String seed) {
        try {
            return Integer.parseInt(hex, 16) & 0xFFFFFF;
        } catch (RuntimeException e) {
            return (seed.hashCode() * 0x9E3779B1) & 0xFFFFFF;
        }
    }

    static BufferedImage solid(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return img;
    }

    static byte[] image(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(img, format, out)) {
                throw new IOException("no writer for " + format);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] png(int w, int h, int rgb) {
        return image(solid(w, h, rgb), "png");
    }

    static BufferedImage read(byte[] data) {
        try {
            return data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    /** One second of a sine tone as 8 kHz, 8-bit mono WAV. */
    static byte[] wav(int hz) {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + rate).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put(ascii("data")).putInt(rate);
        for (int i = 0; i < rate; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return b.array();
    }

    /** A stub MP4: only the file-type box and a free box naming what it stands for. */
    static byte[] video(String label) {
        byte[] text = ascii("placeholder video: " + label);
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + text.length);
        b.putInt(24).put(ascii("ftypisom")).putInt(0x200).put(ascii("isommp41"));
        b.putInt(8 + text.length).put(ascii("free")).put(text);
        return b.array();
    }

    static byte[] zip(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    z.putNextEntry(new ZipEntry(e.getKey()));
                    z.write(e.getValue());
                    z.closeEntry();
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Makes pixels close to the top-left corner colour transparent. */
    static byte[] removeBackground(BufferedImage src) {
        int key = src.getRGB(0, 0);
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y);
                int dist = Math.abs((p >> 16 & 255) - (key >> 16 & 255)) + Math.abs((p >> 8 & 255) - (key >> 8 & 255))
                        + Math.abs((p & 255) - (key & 255));
                out.setRGB(x, y, dist < 48 ? 0 : p | 0xFF000000);
            }
        }
        return image(out, "png");
    }

    /** Places the input photos side by side, 256 px high, on the style colour or on transparency. */
    static byte[] caricature(List<BufferedImage> inputs, int rgb, boolean transparent) {
        int h = 256;
        int w = 0;
        for (BufferedImage in : inputs) {
            w += Math.max(1, in.getWidth() * h / Math.max(1, in.getHeight()));
        }
        BufferedImage out = new BufferedImage(Math.max(1, w), h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        if (!transparent) {
            g.setColor(new java.awt.Color(rgb));
            g.fillRect(0, 0, out.getWidth(), h);
        }
        int x = 0;
        for (BufferedImage in : inputs) {
            int iw = Math.max(1, in.getWidth() * h / Math.max(1, in.getHeight()));
            g.drawImage(in, x, 0, iw, h, null);
            x += iw;
        }
        g.dispose();
        return image(out, "png");
    }

    /** A photoshoot image: the design 360 px wide with the photos side by side across its middle. */
    static byte[] photoshoot(BufferedImage design, List<BufferedImage> photos) {
        int w = 360;
        int h = Math.max(1, design.getHeight() * w / Math.max(1, design.getWidth()));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(design, 0, 0, w, h, null);
        int slot = w / (photos.size() + 1);
        for (int i = 0; i < photos.size(); i++) {
            BufferedImage p = photos.get(i);
            int ph = slot * p.getHeight() / Math.max(1, p.getWidth());
            g.drawImage(p, slot / 2 + i * slot, (h - ph) / 2, slot, ph, null);
        }
        g.dispose();
        return image(out, "png");
    }

    /**
     * Envelope animation in Lottie JSON: the envelope cover opens on the first page, then each
     * page image (img_0.png ...) shows in turn with the transition given by mode ("" none, "o"
     * opacity, "x"/"y" slide, "s" zoom). Speed 2 is normal; higher is faster.
     */
    static JsonObject lottie(String ratio, int pages, int speed, String mode) {
        int w = 720;
        int h = ratio.equals("3_4") ? 1280 : 1282;
        int per = Math.max(15, 180 / Math.max(1, speed));
        int intro = 60;
        int total = intro + Math.max(1, pages) * per;
        List<JsonObject> assets = new ArrayList<>();
        List<JsonObject> layers = new ArrayList<>();
        JsonObject still = fix(100);
        JsonObject centre = fix(w / 2.0, h / 2.0, 0);
        JsonObject full = fix(100, 100, 100);
        assets.add(asset("cover", "img_EnvelopeCover.png", w, h));
        layers.add(layer(1, "cover", 0, intro, anim(intro / 2, intro, new double[] {100}, new double[] {0}), centre, full, w, h));
        assets.add(asset("card", "img_Envelope0.png", w, h));
        layers.add(layer(2, "card", 0, intro, still, centre, full, w, h));
        for (int i = pages - 1; i >= 0; i--) {
            int start = intro + i * per;
            int end = i == pages - 1 ? total : start + per + 15;
            JsonObject op = mode.equals("o") ? anim(start, start + 15, new double[] {0}, new double[] {100}) : still;
            JsonObject pos = mode.equals("x") ? anim(start, start + 15, new double[] {w * 1.5, h / 2.0, 0}, new double[] {w / 2.0, h / 2.0, 0})
                    : mode.equals("y") ? anim(start, start + 15, new double[] {w / 2.0, h * 1.5, 0}, new double[] {w / 2.0, h / 2.0, 0}) : centre;
            JsonObject sc = mode.equals("s") ? anim(start, start + 15, new double[] {60, 60, 100}, new double[] {100, 100, 100}) : full;
            assets.add(asset("page" + i, "img_" + i + ".png", w, h));
            layers.add(layer(layers.size() + 1, "page" + i, start, end, op, pos, sc, w, h));
        }
        assets.add(asset("theme", "img_EnvelopeTheme" + ratio + ".png", w, h));
        layers.add(layer(layers.size() + 1, "theme", 0, total, still, centre, full, w, h));
        return o("v", "5.7.4", "fr", 30, "ip", 0, "op", total, "w", w, "h", h, "nm", "Layout_" + ratio, "ddd", 0,
                "assets", assets, "layers", layers);
    }

    private static JsonObject asset(String id, String file, int w, int h) {
        return o("id", id, "w", w, "h", h, "u", "", "p", file, "e", 0);
    }

    private static JsonObject layer(int ind, String id, int ip, int op, JsonObject opacity, JsonObject pos, JsonObject scale, int w, int h) {
        return o("ddd", 0, "ind", ind, "ty", 2, "nm", id, "refId", id, "sr", 1,
                "ks", o("o", opacity, "r", fix(0), "p", pos, "a", fix(w / 2.0, h / 2.0, 0), "s", scale),
                "ao", 0, "ip", ip, "op", op, "st", 0, "bm", 0);
    }

    private static JsonObject fix(double... v) {
        return o("a", 0, "k", v.length == 1 ? (Object) v[0] : list(v));
    }

    private static JsonObject anim(int t0, int t1, double[] from, double[] to) {
        JsonObject ease = o("i", o("x", List.of(0.4), "y", List.of(1)), "o", o("x", List.of(0.6), "y", List.of(0)));
        JsonObject k0 = o("t", t0, "s", list(from));
        ease.entrySet().forEach(e -> k0.add(e.getKey(), e.getValue()));
        return o("a", 1, "k", List.of(k0, o("t", t1, "s", list(to))));
    }

    private static List<Double> list(double[] v) {
        List<Double> l = new ArrayList<>();
        for (double x : v) {
            l.add(x);
        }
        return l;
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
