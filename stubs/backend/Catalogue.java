package backend;

import static backend.Json.b;
import static backend.Json.d;
import static backend.Json.ints;
import static backend.Json.n;
import static backend.Json.o;
import static backend.Json.objs;
import static backend.Json.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the local stand-in for the app's REST backend (the real one can't be had here):
 * loads the catalogue data files, writes the media generated from them, and builds the
 * catalogue parts of replies with the app's JSON keys.
 */
final class Catalogue {
    static final List<String> FIELD_TYPES = List.of("Text SingleLine", "Text MultiLine", "Date", "Time", "Image", "Garvotec");
    static final int VIDEO = 1;
    static final int ECARD = 2;
    static final int MULTI = 3;
    static final int PHOTO = 4;

    final JsonObject settings;
    final JsonObject media;
    final List<JsonObject> categories;
    final List<JsonObject> videos;
    final List<JsonObject> ecards;
    final List<JsonObject> multis;
    final List<JsonObject> garvotecs;
    final List<JsonObject> banners;
    final List<JsonObject> keywords;
    private final String mediaUrl;
    private final Path dir;

    Catalogue(Path dataDir, Path mediaDir, String baseUrl) throws IOException {
        JsonObject cat = Json.parse(Files.readString(dataDir.resolve("catalogue.json")));
        media = Json.parse(Files.readString(dataDir.resolve("media.json")));
        settings = cat.getAsJsonObject("Settings");
        categories = objs(cat, "Categories");
        videos = objs(cat, "Videos");
        ecards = objs(cat, "Ecards");
        multis = objs(cat, "MultiEcards");
        banners = objs(cat, "Banners");
        keywords = objs(cat, "Keywords");
        garvotecs = objs(media, "Garvotecs");
        dir = mediaDir;
        mediaUrl = baseUrl + "/media/";
        Files.createDirectories(dir);
        writeMedia();
    }

    Path mediaDir() {
        return dir;
    }

    String url(String name) {
        return mediaUrl + name;
    }

    private void put(String name, byte[] data) throws IOException {
        Files.write(dir.resolve(name), data);
    }

    private static int colour(JsonObject j, String seed) {
        return Media.rgb(s(j, "Color"), seed);
    }

    private void writeMedia() throws IOException {
        for (JsonObject c : categories) {
            put("cat_" + n(c, "Catid") + ".png", Media.png(120, 120, colour(c, s(c, "CategoryName"))));
            for (JsonObject sc : objs(c, "SubCategory")) {
                put("sub_" + n(sc, "SubCatID") + ".png", Media.png(120, 120, Media.rgb("", s(sc, "SubCatName"))));
            }
        }
        for (JsonObject bn : banners) {
            put("banner_" + n(bn, "BannerID") + ".png", Media.png(640, 240, Media.rgb("", s(bn, "Detail"))));
        }
        for (JsonObject v : videos) {
            double r = d(v, "Ratio");
            put("video_" + n(v, "TemplateFileID") + ".png", Media.png(r < 1 ? 90 : 160, r < 1 ? 160 : 90, colour(v, s(v, "DisplayName"))));
            put("video_" + n(v, "TemplateFileID") + ".mp4", Media.video(s(v, "DisplayName")));
        }
        for (JsonObject e : ecards) {
            int id = n(e, "TemplateID");
            int w = n(e, "Width");
            int h = n(e, "Height");
            put("ecard_" + id + ".png", Media.png(w / 10, h / 10, colour(e, s(e, "DisplayName"))));
            Map<String, byte[]> z = new LinkedHashMap<>();
            z.put("bg.jpg", Media.image(Media.solid(w / 4, h / 4, colour(e, "")), "jpg"));
            if (b(e, "Photo")) {
                z.put("photo.png", Media.png(200, 200, 0xDDDDDD));
            }
            z.put("PSDInfo.json", Json.GSON.toJson(psd(e, "Background", fieldsOf(e), Map.of())).getBytes(StandardCharsets.UTF_8));
            put("ecard_" + id + ".zip", Media.zip(z));
        }
        for (JsonObject m : multis) {
            int id = n(m, "MTemplateID");
            int w = n(m, "Width");
            int h = n(m, "Height");
            Map<String, byte[]> z = new LinkedHashMap<>();
            List<JsonObject> parts = new ArrayList<>();
            List<List<Integer>> pages = pages(m);
            for (int p = 1; p <= pages.size(); p++) {
                int c = colour(m, "") ^ (p * 0x101010);
                put("mecard_" + id + "_" + p + ".png", Media.png(w / 10, h / 10, c));
                z.put("Bg" + p + ".jpg", Media.image(Media.solid(w / 4, h / 4, c), "jpg"));
                parts.add(psd(m, "Bg" + p + ".jpg", pageFields(m, pages.get(p - 1)), Map.of()));
            }
            put("mecard_" + id + ".png", Media.png(w / 10, h / 10, colour(m, "")));
            z.put("PSDInfo.json", Json.GSON.toJson(parts).getBytes(StandardCharsets.UTF_8));
            put("mecard_" + id + ".zip", Media.zip(z));
        }
        for (JsonObject mc : objs(media, "Music")) {
            put("mcat_" + n(mc, "MCatid") + ".png", Media.png(120, 120, colour(mc, "")));
            for (JsonObject song : objs(mc, "Songs")) {
                put("music_" + n(song, "MusicId") + ".wav", Media.wav(n(song, "Hz", 440)));
            }
        }
        for (JsonObject e : objs(media, "Envelopes")) {
            int id = n(e, "EnvID");
            int c = Media.rgb(s(e, "BGColourCode"), "");
            put("env_" + id + ".png", Media.png(120, 90, c));
            put("env_" + id + "_bg.png", Media.png(72, 128, c));
            put("env_" + id + "_img.png", Media.png(72, 128, Media.rgb(s(e, "TextColourCode"), "")));
            put("env_" + id + ".zip", Media.zip(Map.of("img_EnvelopeCover.png", Media.png(72, 128, c))));
        }
        for (JsonObject bg : objs(media, "EnvBackgrounds")) {
            put("envbg_" + n(bg, "BGID") + ".png", Media.png(72, 128, colour(bg, "")));
        }
        for (String t : media.getAsJsonObject("Transitions").keySet()) {
            put("transition_" + t + ".gif", Media.image(Media.solid(64, 64, Media.rgb("", t)), "gif"));
        }
        for (JsonObject t : objs(media, "GarvotecTypes")) {
            put("gtype_" + n(t, "GarvotecTypeID") + ".png", Media.png(96, 96, colour(t, "")));
        }
        for (JsonObject g : garvotecs) {
            int id = n(g, "GarvotecID");
            put("garvo_" + id + ".png", Media.png(96, 96, colour(g, "")));
            put("garvo_" + id + "_hd.png", Media.png(256, 256, colour(g, "")));
            for (JsonElement in : g.getAsJsonArray("Inputs")) {
                put("garvo_" + id + "_" + in.getAsJsonArray().get(1).getAsString() + ".png", Media.png(64, 64, 0xCCCCCC));
            }
        }
        JsonObject ps = media.getAsJsonObject("PhotoShoot");
        for (JsonObject g : objs(ps, "Groups")) {
            put("photogroup_" + n(g, "PhotoShootGroupCatID") + ".png", Media.png(96, 96, colour(g, "")));
            for (JsonObject it : objs(g, "Items")) {
                put("photo_" + n(it, "TemplateID") + ".png", Media.png(90, (int) (90 / d(it, "Ratio")), colour(g, "") ^ n(it, "TemplateID")));
            }
        }
        posterFiles("Stickers", "sticker_", 64, 64);
        posterFiles("Backgrounds", "bg_", 90, 160);
    }

    /** One plain image a poster item of the "Stickers" or "Backgrounds" categories, named prefix + item + ".png". */
    private void posterFiles(String key, String prefix, int width, int height) throws IOException {
        for (JsonObject category : objs(media, key)) {
            for (JsonElement name : category.getAsJsonArray("Items")) {
                put(prefix + name.getAsString() + ".png", Media.png(width, height, Media.rgb("", name.getAsString())));
            }
        }
    }

    // ---- lookups ----

    static JsonObject find(List<JsonObject> list, String key, int id) {
        for (JsonObject j : list) {
            if (n(j, key) == id) {
                return j;
            }
        }
        return null;
    }

    JsonObject category(int id) {
        return find(categories, "Catid", id);
    }

    JsonObject video(int fileId) {
        return find(videos, "TemplateFileID", fileId);
    }

    List<JsonObject> variants(int templateId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (n(v, "TemplateID") == templateId) {
                out.add(v);
            }
        }
        return out;
    }

    JsonObject garvotec(int id) {
        return find(garvotecs, "GarvotecID", id);
    }

    JsonObject song(int id) {
        for (JsonObject mc : objs(media, "Music")) {
            JsonObject sng = find(objs(mc, "Songs"), "MusicId", id);
            if (sng != null) {
                return sng;
            }
        }
        return null;
    }

    static List<JsonObject> fieldsOf(JsonObject tpl) {
        return objs(tpl, "Fields");
    }

    static List<List<Integer>> pages(JsonObject multi) {
        List<List<Integer>> out = new ArrayList<>();
        for (JsonElement p : multi.getAsJsonArray("Pages")) {
            List<Integer> ids = new ArrayList<>();
            p.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
            out.add(ids);
        }
        return out;
    }

    static List<JsonObject> pageFields(JsonObject multi, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            out.add(find(fieldsOf(multi), "id", id));
        }
        return out;
    }

    /** Whether a template matches the search text (name, tags or category name). */
    boolean matches(JsonObject tpl, String search) {
        if (search.isBlank()) {
            return true;
        }
        JsonObject c = category(n(tpl, "Catid"));
        String hay = (s(tpl, "DisplayName") + " " + s(tpl, "Tags") + " " + (c == null ? "" : s(c, "CategoryName"))).toLowerCase();
        return hay.contains(search.trim().toLowerCase());
    }

    // ---- reply parts ----

    JsonObject categoryHead(JsonObject c) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject sc : objs(c, "SubCategory")) {
            subs.add(subCategory(sc));
        }
        return o("Catid", n(c, "Catid"), "CategoryName", s(c, "CategoryName"), "ThumbPath", url("cat_" + n(c, "Catid") + ".png"),
                "SubCategory", subs);
    }

    JsonObject subCategory(JsonObject sc) {
        return o("SubCatID", n(sc, "SubCatID"), "SubCatName", s(sc, "SubCatName"), "ThumbPath", url("sub_" + n(sc, "SubCatID") + ".png"));
    }

    JsonObject banner(JsonObject bn) {
        JsonObject j = bn.deepCopy();
        j.addProperty("BannerPath", url("banner_" + n(bn, "BannerID") + ".png"));
        return j;
    }

    /** One video template as a list item (Preview / CategoryDatum keys). */
    JsonObject videoItem(JsonObject v, boolean liked, int likes, int uses, int variant) {
        int id = n(v, "TemplateFileID");
        JsonObject song = song(n(v, "MusicID"));
        return o("TemplateID", n(v, "TemplateID"), "TemplateFileID", id, "DisplayName", s(v, "DisplayName"),
                "ProjectDisplayName", s(v, "DisplayName"), "TagVal", s(v, "Tags"), "Preview", url("video_" + id + ".png"),
                "HDVideoPath", url("video_" + id + ".mp4"), "ThumbList", url("video_" + id + ".png"), "Duration", n(v, "Duration"),
                "IsPro", b(v, "IsPro"), "LikeStatus", liked, "TotalLike", likes, "TotalDw", uses, "TotalView", uses,
                "Price", n(v, "Price"), "PriceIphone", "" + n(v, "Price"), "Ratio", d(v, "Ratio"), "TypeID", VIDEO,
                "Variant", variant, "VideoType", VIDEO, "MusicID", n(v, "MusicID"), "MusicName", song == null ? "" : s(song, "MusicName"),
                "PicUse", count(v, "Image"), "GarvotecUse", count(v, "Garvotec"), "PageNo", 1, "SampleAIVoicePath", "",
                "SampleEVideo", "", "SampleImageElink", "", "SamplePDF", "", "SampleVideoElink", "");
    }

    private static int count(JsonObject tpl, String type) {
        int c = 0;
        for (JsonObject f : fieldsOf(tpl)) {
            c += s(f, "type").equals(type) ? 1 : 0;
        }
        return c;
    }

    /** A form field (FieldDetail keys of both the video and the e-card models). */
    JsonObject field(JsonObject f, int order, String fill) {
        int type = FIELD_TYPES.indexOf(s(f, "type")) + 1;
        JsonObject j = o("TemplateFieldID", n(f, "id"), "FieldType", s(f, "type"), "FieldTypeID", type,
                "DisplyHeader", s(f, "header"), "HintField", s(f, "hint"), "HintImg", "", "IsMandatory", b(f, "req"),
                "IsFix", false, "IsReadOnly", false, "IsExtra", false, "IsCheckName", "", "LetterCase", "Normal", "LetterCaseID", 0,
                "MaxLine", n(f, "lines", 1), "MaxLineCharacter", n(f, "chars", 50), "ImageW", n(f, "w", 0), "IamgeH", n(f, "h", 0),
                "GroupID", n(f, "group", 1), "DisplayOrder", order, "sequancenumber", order, "layerName", "T" + n(f, "id"),
                "filldata", fill == null ? "" : fill, "GarvotecTypeID", 0);
        JsonObject g = garvotec(n(f, "garvotec"));
        if (g != null) {
            j.addProperty("GarvotecTypeID", n(g, "GarvotecTypeID"));
            j.add("GarvoTec_ImageDetail", Json.el(imageDetails(g)));
            j.add("Similar_GarvoTecDetail", Json.el(similar(g)));
        }
        return j;
    }

    List<JsonObject> fields(List<JsonObject> defs, Map<Integer, String> fill) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : defs) {
            out.add(field(f, out.size() + 1, fill.get(n(f, "id"))));
        }
        return out;
    }

    /** Template_Data of a video template; fill holds earlier answers by field id. */
    JsonObject videoTemplate(JsonObject v, Map<Integer, String> fill, int musicId, int variant) {
        int id = n(v, "TemplateFileID");
        JsonObject song = song(musicId);
        JsonObject t = videoItem(v, false, 0, 0, variant);
        for (String k : List.of("LikeStatus", "TotalLike", "TotalDw", "TotalView", "ThumbList", "PageNo")) {
            t.remove(k);
        }
        JsonObject more = o("LanguageID", n(v, "LanguageID"), "SelectedMusicID", musicId,
                "SelectedMusicName", song == null ? "" : s(song, "MusicName"), "DefaultMusicPath", song == null ? "" : url("music_" + musicId + ".wav"),
                "IsEventChangeble", false, "IsCustomized", false, "AdvOnRetake", false, "AdvAmt", b(v, "IsPro") ? 1 : 0, "AdvMsg", b(v, "IsPro") ? "Watch one ad to use this PRO template" : "",
                "ApproxSizeKB", n(v, "Duration") * 150, "MaxRetakeCount", n(settings, "MaxRetakeCount"),
                "ReTakeWaitTime", n(settings, "ReTakeWaitTime"), "RenderTime", n(v, "Duration") * 2, "VideoQuality", "HD",
                "VideoTypeName", "Video", "NotesForGarvotec", "", "WarningMessage1", "", "WarningMessage2", "",
                "Composition_List", List.of(), "Sample_Data", List.of(o("HDVideoPath", url("video_" + id + ".mp4"), "Preview", url("video_" + id + ".png"))),
                "FieldDetail", fields(fieldsOf(v), fill));
        more.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        return t;
    }

    /** Layer layout of one card page: background, optional photo, one text label per field. */
    static JsonObject psd(JsonObject tpl, String bgName, List<JsonObject> defs, Map<Integer, String> fill) {
        int w = n(tpl, "Width");
        int h = n(tpl, "Height");
        boolean photo = b(tpl, "Photo");
        List<JsonObject> labels = new ArrayList<>();
        labels.add(label(bgName, true, 0, 0, w, h, "", 0, 0));
        if (photo) {
            labels.add(label("photo.png", true, w * 0.3, h * 0.08, w * 0.4, w * 0.4, "", 0, 0));
        }
        double top = photo ? h * 0.08 + w * 0.45 : h * 0.25;
        double step = (h * 0.92 - top) / Math.max(1, defs.size());
        for (JsonObject f : defs) {
            String text = fill.getOrDefault(n(f, "id"), s(f, "hint"));
            labels.add(label("T" + n(f, "id"), false, w * 0.1, top, w * 0.8, step * 0.8, text, Math.min(step * 0.4, h / 18.0), n(f, "id")));
            top += step;
        }
        return o("width", w, "height", h, "totalLayer", labels.size(), "label", labels);
    }

    private static JsonObject label(String name, boolean image, double x, double y, double w, double h, String text, double size, int field) {
        return o("imageName", name, "isImage", image, "x", Math.round(x), "y", Math.round(y), "width", Math.round(w),
                "height", Math.round(h), "angle", 0.0, "opacity", 1.0, "filterIndex", 0, "text", text, "fontName", "default",
                "fontSize", Math.round(size), "textColor", "333333", "alignment", "center", "lineSpacing", 1.0, "charSpacing", 0.0,
                "TemplateFieldID", field);
    }

    /** One e-card (single or multi-page) as a list item (CategoryImgDatum / e-card Preview keys). */
    JsonObject ecardItem(JsonObject e, boolean multi, boolean liked, int likes, int uses, double price) {
        int id = multi ? n(e, "MTemplateID") : n(e, "TemplateID");
        String thumb = url((multi ? "mecard_" : "ecard_") + id + ".png");
        List<String> thumbs = new ArrayList<>();
        if (multi) {
            for (int p = 1; p <= pages(e).size(); p++) {
                thumbs.add(url("mecard_" + id + "_" + p + ".png"));
            }
        } else {
            thumbs.add(thumb);
        }
        return o("TemplateID", id, "TemplateFileID", multi ? 100000 + id : id, "DisplayName", s(e, "DisplayName"),
                "ProjectDisplayName", s(e, "DisplayName"), "TagVal", s(e, "Tags"), "Preview", thumb,
                "ThumbList", String.join(",", thumbs), "HDThumbList", String.join(",", thumbs), "HDVideoPath", "", "Duration", 0,
                "IsPro", b(e, "IsPro"), "LikeStatus", liked, "TotalLike", likes, "TotalDw", uses, "TotalView", uses,
                "Price", (int) price, "PriceIphone", "" + (int) price, "Ratio", n(e, "Width") / (double) n(e, "Height"),
                "TypeID", multi ? MULTI : ECARD, "Variant", ecardVariants(e, multi), "VideoType", 0, "MusicID", 0, "MusicName", "",
                "PicUse", b(e, "Photo") ? 1 : 0, "PageNo", 1, "TotalPages", thumbs.size(), "SampleEVideo", "", "SampleImageElink", "");
    }

    /** How many cards of the kind share this card's name: its variants, itself included. */
    int ecardVariants(JsonObject e, boolean multi) {
        return (int) (multi ? multis : ecards).stream().filter(x -> s(x, "DisplayName").equals(s(e, "DisplayName"))).count();
    }

    /** TemplateEcard data of a card with its layer layout(s) and fields filled from fill. */
    JsonObject ecardTemplate(JsonObject e, boolean multi, Map<Integer, String> fill, boolean liked, double price) {
        int id = multi ? n(e, "MTemplateID") : n(e, "TemplateID");
        List<JsonObject> parts = new ArrayList<>();
        if (multi) {
            List<List<Integer>> pages = pages(e);
            for (int p = 1; p <= pages.size(); p++) {
                List<JsonObject> defs = pageFields(e, pages.get(p - 1));
                parts.add(o("MTemplatePartID", id * 100 + p, "MPageTyepID", p, "ThumbImage", url("mecard_" + id + "_" + p + ".png"),
                        "JsonInfo", "", "PSDInfo", psd(e, "Bg" + p + ".jpg", defs, fill), "FieldDetail", fields(defs, fill)));
            }
        } else {
            parts.add(o("MTemplatePartID", id * 100 + 1, "MPageTyepID", 1, "ThumbImage", url("ecard_" + id + ".png"), "JsonInfo", "",
                    "PSDInfo", psd(e, "Background", fieldsOf(e), fill), "FieldDetail", fields(fieldsOf(e), fill)));
        }
        JsonObject first = parts.get(0);
        return o("TemplateID", id, "MTemplateID", multi ? id : 0, "CatID", n(e, "Catid"), "TypeID", multi ? MULTI : ECARD,
                "TemplateName", s(e, "DisplayName"), "TextName", s(e, "DisplayName"), "TagVal", s(e, "Tags"), "ImgName", "",
                "ThumbImage", url((multi ? "mecard_" : "ecard_") + id + ".png"), "ZipPath", url((multi ? "mecard_" : "ecard_") + id + ".zip"),
                "Price", (int) price, "PriceIphone", "" + (int) price, "LikeStatus", liked, "TotalView", 0, "TotalPages", parts.size(),
                "JsonInfo", "", "PSDInfo", first.get("PSDInfo"), "FieldDetail", fields(fieldsOf(e), fill), "MTemplate_Part", parts);
    }

    // ---- caricature (garvotec) styles ----

    JsonObject garvotecDatum(JsonObject g, int page) {
        int id = n(g, "GarvotecID");
        return o("GarvotecID", id, "HDPath", url("garvo_" + id + "_hd.png"), "ThumbPath", url("garvo_" + id + ".png"),
                "IsPro", b(g, "IsPro"), "PageNo", page, "UserLikeStatus", false);
    }

    List<JsonObject> imageDetails(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement in : g.getAsJsonArray("Inputs")) {
            String shortName = in.getAsJsonArray().get(1).getAsString();
            out.add(o("GarvoTecHintName", in.getAsJsonArray().get(0).getAsString(), "GarvoTecID", n(g, "GarvotecID"),
                    "ShortName", shortName, "ThumbImage", url("garvo_" + n(g, "GarvotecID") + "_" + shortName + ".png")));
        }
        return out;
    }

    /** The style itself first, then the other styles of its type. */
    List<JsonObject> similar(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> same = new ArrayList<>(List.of(g));
        for (JsonObject x : garvotecs) {
            if (x != g && n(x, "GarvotecTypeID") == n(g, "GarvotecTypeID")) {
                same.add(x);
            }
        }
        for (JsonObject x : same) {
            List<JsonObject> seq = new ArrayList<>();
            for (JsonObject d : imageDetails(x)) {
                seq.add(o("DisplayOrder", seq.size() + 1, "ShortName", s(d, "ShortName")));
            }
            int id = n(x, "GarvotecID");
            out.add(o("SimilarGarvotecID", id, "HDPath", url("garvo_" + id + "_hd.png"), "ThumbPath", url("garvo_" + id + ".png"),
                    "FileExtentionType", 1, "Sequence_Detail", seq));
        }
        return out;
    }

    // ---- music, envelopes, photoshoot, stickers, backgrounds ----

    List<JsonObject> musicRoot() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mc : objs(media, "Music")) {
            List<JsonObject> songs = new ArrayList<>();
            for (JsonObject sg : objs(mc, "Songs")) {
                songs.add(o("MusicId", n(sg, "MusicId"), "MusicName", s(sg, "MusicName"), "MusicFilePath", url("music_" + n(sg, "MusicId") + ".wav")));
            }
            out.add(o("MCatid", n(mc, "MCatid"), "MCategoryName", s(mc, "MCategoryName"), "MCategoryPath", url("mcat_" + n(mc, "MCatid") + ".png"),
                    "Music_Class", songs));
        }
        return out;
    }

    /** Envelope designs for a ratio type (any when ratio is not positive); null when none fit. */
    JsonObject envelopes(int ratio) {
        List<JsonObject> env = new ArrayList<>();
        for (JsonObject e : objs(media, "Envelopes")) {
            if (ratio <= 0 || ints(e, "Ratios").contains(ratio)) {
                int id = n(e, "EnvID");
                env.add(o("EnvID", id, "EnvThumbPath", url("env_" + id + ".png"), "EnvZipPath", url("env_" + id + ".zip"),
                        "EnvBGPath", url("env_" + id + "_bg.png"), "EnvImagePath", url("env_" + id + "_img.png"),
                        "BGColourCode", s(e, "BGColourCode"), "TextColourCode", s(e, "TextColourCode"), "ShadowColourCode", s(e, "ShadowColourCode")));
            }
        }
        if (env.isEmpty()) {
            return null;
        }
        List<JsonObject> bgs = new ArrayList<>();
        for (JsonObject bg : objs(media, "EnvBackgrounds")) {
            bgs.add(o("BGID", n(bg, "BGID"), "BGPath", url("envbg_" + n(bg, "BGID") + ".png")));
        }
        return o("LandScape_List", o("BG_Data", bgs, "Env_Data", env), "Portrait_List", o("BG_Data", List.of(), "Env_Data", List.of()));
    }

    JsonObject photoItem(JsonObject it) {
        int id = n(it, "TemplateID");
        return o("TemplateID", id, "GenderCatID", n(it, "GenderCatID"), "HDVideoPath", "", "Preview", url("photo_" + id + ".png"),
                "Ratio", d(it, "Ratio"), "TypeID", 4, "IsPro", b(it, "IsPro"), "IsBulkPossible", false, "IsEditScreenRequired", true);
    }

    /** The poster API's categories of "Stickers" or "Backgrounds", their files named prefix + item + ".png". */
    JsonObject posterItems(String key, String prefix) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject st : objs(media, key)) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement name : st.getAsJsonArray("Items")) {
                items.add(o("id", items.size() + 1, "image_url", prefix + name.getAsString() + ".png"));
            }
            cats.add(o("category_id", n(st, "category_id"), "category_name", s(st, "category_name"), "category_list", items));
        }
        return o("category_name", key, "thumbnail_bg", cats);
    }

    /** Parses "id^^value~~id^^value~~" into a map (later entries win; empty records skipped). */
    static Map<Integer, String> parseFields(String all) {
        Map<Integer, String> out = new TreeMap<>();
        for (String rec : all.split("~~")) {
            int at = rec.indexOf("^^");
            if (at > 0) {
                try {
                    out.put(Integer.parseInt(rec.substring(0, at).trim()), rec.substring(at + 2));
                } catch (NumberFormatException ignored) {
                    // not a field record
                }
            }
        }
        return out;
    }
}
