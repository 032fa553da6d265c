package backend;

import static backend.Catalogue.ECARD;
import static backend.Catalogue.MULTI;
import static backend.Catalogue.PHOTO;
import static backend.Catalogue.VIDEO;
import static backend.Json.b;
import static backend.Json.d;
import static backend.Json.ints;
import static backend.Json.n;
import static backend.Json.o;
import static backend.Json.objs;
import static backend.Json.s;

import backend.BackendServer.Handler;
import backend.BackendServer.Part;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the local stand-in for the app's REST backend (the real one can't be had here):
 * the endpoints, with the state they keep (users, creations, likes, form entries, filters,
 * feedback, payments, uploads) in memory for the life of the server.
 */
final class Api {
    private static final List<String> FILTER_KEYS = List.of("FavLanguageID", "FavCatID", "FavReligionID", "GarvotecVal", "WeddingEventsRequired");
    /** The pages the settings open (policy, terms, delivery, refund), served as plain pages under their titles. */
    private static final Map<String, String> PAGES = Map.of("/2022/10/policy.html", "Privacy Policy", "/2023/03/terms.html", "Terms and Conditions",
            "/2023/04/delivery-policy.html", "Delivery Policy", "/2023/04/cancellationrefund-policies.html", "Cancellation and Refund Policy");
    private static final Pattern LAYOUT = Pattern.compile("/EnvJson/Layout_(\\d+_\\d+)_Page_(\\d+)_Speed_(\\d+)_Transition_(\\w+)\\.json");

    static final class User {
        final int id;
        String device;
        String firebase = "";
        String appVersion = "";
        final JsonObject filter = new JsonObject();

        User(int id, String device) {
            this.id = id;
            this.device = device;
        }
    }

    static final class Creation {
        final int id;
        final int user;
        final int kind;
        final int template;
        final String created = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
        String fields = "";
        List<String> images = List.of();
        List<String> purchased = List.of();
        int dim;
        int pages = 1;
        int paid;
        int musicId;
        String musicName = "";
        String musicUrl = "";
        String output = "";
        int reEdits;
        boolean isPublic;

        Creation(int id, int user, int kind, int template) {
            this.id = id;
            this.user = user;
            this.kind = kind;
            this.template = template;
        }
    }

    private final Catalogue cat;
    private final String base;
    private final Path files;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Creation> creations = new TreeMap<>();
    private final Map<String, Set<Integer>> likes = new HashMap<>();
    private final Map<String, Map<Integer, String>> entries = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> uploads = new ArrayList<>();
    final List<JsonObject> errorLogs = new ArrayList<>();
    private int nextUser = 1001;
    private int nextCreation = 1;
    private int nextFile = 1;

    Api(Catalogue cat, String base, Path files) throws IOException {
        this.cat = cat;
        this.base = base;
        this.files = Files.createDirectories(files);
    }

    Map<String, Handler> routes() {
        Map<String, Handler> r = new HashMap<>();
        r.put("/api/NewWeb/WebRegisterUserCsv", this::register);
        r.put("/InsertErrorLog", q -> {
            errorLogs.add(q.j());
            return ok("Logged");
        });
        api(r, "GetDashBoardDataNewAR2", this::dashboard);
        api(r, "GetDashBoardDataEcardNewAR", this::ecardDashboard);
        api(r, "GetDashBoardDataPhotoShoot", this::photoDashboard);
        api(r, "GetCatDataPhotoShoot", this::photoCatData);
        api(r, "InsertCreationReqPhotoShootDirect", this::insertPhotoShoot);
        api(r, "InsertCreationReqPhotoShoot", this::requestPhotoShoot);
        api(r, "CatData2", this::catData);
        api(r, "VariantData", this::variantData);
        api(r, "FavData", this::favData);
        api(r, "TemplateLike", this::templateLike);
        api(r, "TemplateDataARNew1", this::templateData);
        api(r, "TemplateReEditReqARNew2", this::reEdit);
        api(r, "MusicData", this::musicData);
        api(r, "InsertCreationReqAR2", this::insertVideo);
        api(r, "GetCreationBoth", this::myCreations);
        api(r, "DeleteCreationNew", this::deleteCreation);
        api(r, "PublicPrivateCreation", this::publicPrivate);
        api(r, "PayCreationAR", this::pay);
        api(r, "GetUsersCreation", this::usersCreation);
        api(r, "UsersCreationLike", this::usersCreationLike);
        api(r, "UpdateUserFilterData", this::updateFilter);
        api(r, "InsertUserFeedback", this::feedback);
        api(r, "CatDataEcardARNew", q -> ecardList(q, false));
        api(r, "MCatDataEcardARNew", q -> ecardList(q, true));
        api(r, "FavDataEcard", this::favEcards);
        api(r, "TemplateLikeEcard", this::ecardLike);
        api(r, "TemplateDataEcardEntryCheck", this::ecardEntryCheck);
        api(r, "MTemplateDataEcardEntry", this::multiEntryCheck);
        api(r, "TemplateDataEcardNew", q -> ecardTemplate(q, false));
        api(r, "MTemplateDataEcard", q -> ecardTemplate(q, true));
        api(r, "UpdateMTemplateEcardEntry", q -> saveEntry(q, true));
        api(r, "UpdateTemplateEcardEntryCheck", q -> saveEntry(q, false));
        api(r, "InsertUserCreationEcard", q -> insertCard(q, false));
        api(r, "InsertUserCreationM", q -> insertCard(q, true));
        api(r, "FaceGarvoTecDetail", this::garvotecDetail);
        api(r, "GarvoTecDataEcardAndroidNew", this::garvotecTypes);
        api(r, "GarvoTecCategoryDataEcardAndroid", this::garvotecPage);
        api(r, "Env/GetEnvDashBoardData", q -> envelopes(q, false));
        api(r, "Env/GetEnvDashBoardDataNew", q -> envelopes(q, true));
        for (String up : List.of("UsersImagesUp", "UsersMusicUp", "UsersEcardUp", "UsersPhotoShootImagesUp", "UsersPhotoShootFinalImagesChangeAR")) {
            r.put("/Upload/" + up, q -> upload(q, up));
        }
        api(r, "Garvotec/BGRemover", this::removeBackground);
        for (String c : List.of("GetCaricature409AN", "GetCariCatureInv1", "GetCariCatureInv3")) {
            api(r, "Garvotec/" + c, this::caricature);
        }
        r.put("/poster1/API/V1/poster/stickerlatest", q -> cat.posterItems("Stickers", "sticker_"));
        r.put("/poster1/API/V1/poster/backgroundlatest", q -> cat.posterItems("Backgrounds", "bg_"));
        return r;
    }

    private static void api(Map<String, Handler> r, String name, Handler h) {
        r.put("/api/" + name, h);
    }

    // ---- helpers ----

    private static JsonObject ok(String msg, Object... kv) {
        JsonObject j = o(kv);
        j.addProperty("RetVal", 1);
        j.addProperty("RetMsg", msg);
        return j;
    }

    private static JsonObject fail(String msg) {
        return o("RetVal", 0, "RetMsg", msg);
    }

    /** The user named by UserID, else the one registered with DeviceID; null when neither is known. */
    private User user(JsonObject j) {
        User u = users.get(n(j, "UserID"));
        if (u == null) {
            String dev = s(j, "DeviceID");
            for (User x : users.values()) {
                if (!dev.isEmpty() && x.device.equals(dev)) {
                    return x;
                }
            }
        }
        return u;
    }

    private User userOrNew(JsonObject j) {
        User u = user(j);
        if (u == null) {
            u = new User(nextUser++, s(j, "DeviceID"));
            users.put(u.id, u);
        }
        return u;
    }

    private <T> List<T> page(List<T> all, int pageNo) {
        int size = n(cat.settings, "PageSize", 10);
        int from = (Math.max(1, pageNo) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static String listMsg(List<?> l) {
        return l.isEmpty() ? "No Data Found" : "Success";
    }

    private boolean liked(User u, String key) {
        return u != null && likes.getOrDefault(key, Set.of()).contains(u.id);
    }

    private int likeCount(String key) {
        return likes.getOrDefault(key, Set.of()).size();
    }

    private void setLike(String key, User u, boolean on) {
        Set<Integer> set = likes.computeIfAbsent(key, k -> new HashSet<>());
        if (on) {
            set.add(u.id);
        } else {
            set.remove(u.id);
        }
    }

    private int uses(int kind, int template) {
        int c = 0;
        for (Creation x : creations.values()) {
            c += x.kind == kind && x.template == template ? 1 : 0;
        }
        return c;
    }

    private Creation owned(JsonObject j, int kind) {
        Creation c = creations.get(n(j, "UserVideoReqID"));
        return c != null && c.user == n(j, "UserID") && (kind == 0 || c.kind == kind) ? c : null;
    }

    private String fileUrl(String name) {
        return name.startsWith("http") ? name : base + "/files/" + name;
    }

    private String store(String prefix, String original, byte[] data) throws IOException {
        String clean = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = prefix + "_" + nextFile++ + "_" + (clean.length() > 40 ? clean.substring(clean.length() - 40) : clean);
        Files.write(files.resolve(name), data);
        return name;
    }

    private String missing(List<JsonObject> defs, Map<Integer, String> fill) {
        for (JsonObject f : defs) {
            if (b(f, "req") && fill.getOrDefault(n(f, "id"), "").isBlank()) {
                return "Please fill " + s(f, "header");
            }
        }
        return null;
    }

    // ---- users, dashboard, filters, feedback ----

    private Object register(Req q) {
        JsonObject j = q.j();
        String dev = s(j, "DeviceID");
        if (dev.isEmpty()) {
            return fail("DeviceID is required");
        }
        User u = users.get(n(j, "UserId"));
        if (u == null) {
            u = userOrNew(j);
        }
        u.device = dev;
        u.firebase = s(j, "FirebaseId");
        u.appVersion = s(j, "AppVersion");
        return ok("Registered", "UserID", u.id);
    }

    private int filterValue(JsonObject j, User u, String key) {
        int v = n(j, key);
        return v > 0 ? v : n(u.filter, key, -1);
    }

    private Object dashboard(Req q) {
        JsonObject j = q.j();
        User u = userOrNew(j);
        int lang = filterValue(j, u, "FavLanguageID");
        int rel = filterValue(j, u, "FavReligionID");
        int fav = filterValue(j, u, "FavCatID");
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> cats = new ArrayList<>();
        List<JsonObject> tops = new ArrayList<>();
        List<JsonObject> ordered = new ArrayList<>(cat.categories);
        ordered.sort(Comparator.comparing(c -> n(c, "Catid") != fav));
        for (JsonObject c : ordered) {
            JsonObject head = cat.categoryHead(c);
            cats.add(head);
            if (b(c, "Top")) {
                tops.add(o("Catid", n(c, "Catid"), "CategoryName", s(c, "CategoryName"), "ThumbPath", s(head, "ThumbPath")));
            }
            List<JsonObject> previews = videoList(u, v -> n(v, "Catid") == n(c, "Catid")
                    && (lang <= 0 || n(v, "LanguageID") == lang) && (rel <= 0 || n(v, "ReligionID") <= 0 || n(v, "ReligionID") == rel), true);
            if (!previews.isEmpty()) {
                head.add("Previews", Json.el(previews));
                all.add(head);
            }
        }
        List<JsonObject> banners = new ArrayList<>();
        cat.banners.forEach(bn -> banners.add(cat.banner(bn)));
        JsonObject data = o("UserID", u.id, "GarvotecAPI", base + "/api/Garvotec/", "GarvotecEcardAPI", base + "/api/Garvotec/",
                "GarvotecPhotoShootAPI", base + "/api/Garvotec/", "AllCategory_Data", all, "Banner_Detail", banners, "Cat_List", cats,
                "SerchKeyword_Data", cat.keywords, "TopCategory_List", tops);
        for (String k : List.of("AdRepeatCount", "AdStartCount", "BannerAd", "FullAd", "NativeAd", "OpenAd", "ChangeMusicPrice",
                "FreeVideoonWhatsApp", "InstantVideoPriceRupess", "MultiImgPriceRupess", "MultiImgWaterMarkEnable", "SingleImgPriceRupess", "SupportPhoneNo")) {
            data.add(k, cat.settings.get(k));
        }
        boolean update = older(s(j, "appVersion"), s(cat.settings, "MinAppVersion"));
        return ok("Success", "UpdateReq", update, "DashBoard_Data", data);
    }

    private static boolean older(String version, String min) {
        String[] a = version.split("\\.");
        String[] m = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, m.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < m.length && m[i].matches("\\d+") ? Integer.parseInt(m[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private Object updateFilter(Req q) {
        User u = user(q.j());
        if (u == null) {
            return fail("Unknown user");
        }
        for (String k : FILTER_KEYS) {
            u.filter.addProperty(k, n(q.j(), k));
        }
        return ok("Filter saved");
    }

    private Object feedback(Req q) {
        if (s(q.j(), "FeedbackDetail").isBlank()) {
            return fail("Feedback is empty");
        }
        JsonObject rec = q.j().deepCopy();
        rec.addProperty("ReceivedAt", LocalDateTime.now().toString());
        feedback.add(rec);
        return ok("Thank you for your feedback");
    }

    // ---- video templates ----

    private List<JsonObject> videoList(User u, Predicate<JsonObject> keep, boolean grouped) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject v : cat.videos) {
            if (keep.test(v)) {
                groups.computeIfAbsent(grouped ? n(v, "TemplateID") : n(v, "TemplateFileID"), k -> new ArrayList<>()).add(v);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) {
            JsonObject v = g.get(0);
            int id = n(v, "TemplateFileID");
            out.add(cat.videoItem(v, liked(u, "v" + id), likeCount("v" + id), uses(VIDEO, id), g.size()));
        }
        return out;
    }

    private Object catData(Req q) {
        JsonObject j = q.j();
        int type = n(j, "TypeID");
        int c = n(j, "CatID");
        int sub = n(j, "SubCatID");
        String search = s(j, "SearchBy");
        // TypeID is the grid's music toggle: -1 all, 1 with music, 0 without.
        List<JsonObject> all = videoList(user(j), v -> (type < 0 || (type == 1) == (n(v, "MusicID") > 0)) && (c <= 0 || n(v, "Catid") == c)
                && (sub <= 0 || n(v, "SubCatID") == sub) && cat.matches(v, search), true);
        List<JsonObject> pg = page(all, n(j, "PageNo"));
        // A page past the end answers "No Data Found" with RetVal 0, which ends the list's paging.
        return pg.isEmpty() ? fail("No Data Found") : ok("Success", "Category_Data", pg);
    }

    private Object variantData(Req q) {
        int id = n(q.j(), "TemplateID");
        if (cat.variants(id).isEmpty()) {
            return fail("Unknown TemplateID " + id);
        }
        return ok("Success", "Category_Data", videoList(user(q.j()), v -> n(v, "TemplateID") == id, false));
    }

    private Object favData(Req q) {
        User u = user(q.j());
        if (u == null) {
            return fail("Unknown user");
        }
        List<JsonObject> pg = page(videoList(u, v -> liked(u, "v" + n(v, "TemplateFileID")), false), n(q.j(), "PageNo"));
        return ok(listMsg(pg), "Category_Data", pg);
    }

    private Object templateLike(Req q) {
        JsonObject j = q.j();
        User u = user(j);
        JsonObject v = cat.video(n(j, "TemplateFileID"));
        if (v == null && !cat.variants(n(j, "TemplateID")).isEmpty()) {
            v = cat.variants(n(j, "TemplateID")).get(0);
        }
        if (u == null || v == null) {
            return fail(u == null ? "Unknown user" : "Unknown template");
        }
        setLike("v" + n(v, "TemplateFileID"), u, b(j, "LikeStatus"));
        return ok(b(j, "LikeStatus") ? "Liked" : "Unliked");
    }

    private Object templateData(Req q) {
        JsonObject v = cat.video(n(q.j(), "TemplateFileID"));
        if (v == null) {
            return fail("Unknown TemplateFileID " + n(q.j(), "TemplateFileID"));
        }
        return ok("Success", "Trial", n(cat.settings, "MaxRetakeCount"),
                "Template_Data", cat.videoTemplate(v, Map.of(), n(v, "MusicID"), cat.variants(n(v, "TemplateID")).size()));
    }

    private Object reEdit(Req q) {
        Creation c = owned(q.j(), VIDEO);
        if (c == null) {
            return fail("Unknown UserVideoReqID " + n(q.j(), "UserVideoReqID"));
        }
        JsonObject v = cat.video(c.template);
        Map<Integer, String> fill = new TreeMap<>(Catalogue.parseFields(c.fields));
        fill.keySet().removeIf(k -> k <= 0);
        // An uploaded photo comes back as the address it is served at, as the creation's other files do.
        Catalogue.fieldsOf(v).stream().filter(f -> s(f, "type").equals("Image")).forEach(f -> fill.computeIfPresent(n(f, "id"), (k, x) -> x.isBlank() ? x : fileUrl(x)));
        JsonObject t = cat.videoTemplate(v, fill, c.musicId, cat.variants(n(v, "TemplateID")).size());
        t.addProperty("SelectedMusicName", c.musicName);
        t.addProperty("DefaultMusicPath", c.musicUrl);
        t.add("Users_CreationData", o("UserVideoReqID", c.id, "ALLFieldDetail", c.fields, "MusicName", c.musicName, "MusicFilePath", c.musicUrl));
        return ok("Success", "Trial", Math.max(0, n(cat.settings, "MaxRetakeCount") - c.reEdits), "UserVideoReqID", c.id, "Template_Data", t);
    }

    private Object musicData(Req q) {
        int id = n(q.j(), "TemplateFileID");
        if (id > 0 && cat.video(id) == null) {
            return fail("Unknown TemplateFileID " + id);
        }
        return ok("Success", "Music_Root", cat.musicRoot());
    }

    /** Video invite submit: fields as "id^^value~~"; -1 = chosen music id (-2 for none), -2 = uploaded music name, -3 = its URL. */
    private Object insertVideo(Req q) throws IOException {
        JsonObject j = q.j();
        User u = users.get(n(j, "UserID"));
        JsonObject v = cat.video(n(j, "TemplateFileID"));
        if (u == null || v == null) {
            return fail(u == null ? "Unknown UserID" : "Unknown TemplateFileID " + n(j, "TemplateFileID"));
        }
        Map<Integer, String> fill = Catalogue.parseFields(s(j, "ALLFieldDetail"));
        String miss = missing(Catalogue.fieldsOf(v), fill);
        if (miss != null) {
            return fail(miss);
        }
        Creation c;
        if (n(j, "UserVideoReqID") > 0) {
            c = owned(j, VIDEO);
            if (c == null || c.template != n(v, "TemplateFileID")) {
                return fail("Unknown UserVideoReqID " + n(j, "UserVideoReqID"));
            }
            if (c.reEdits >= n(cat.settings, "MaxRetakeCount")) {
                return fail("Re-edit limit reached");
            }
            c.reEdits++;
        } else {
            c = new Creation(nextCreation++, u.id, VIDEO, n(v, "TemplateFileID"));
            creations.put(c.id, c);
        }
        c.fields = s(j, "ALLFieldDetail");
        int music = Json.toInt(fill.getOrDefault(-1, ""), 0);
        if (cat.song(music) != null) {
            c.musicId = music;
            c.musicName = s(cat.song(music), "MusicName");
            c.musicUrl = cat.url("music_" + music + ".wav");
        } else if (!fill.getOrDefault(-2, "").isBlank()) {
            c.musicId = -2;
            c.musicName = "Own music";
            c.musicUrl = fileUrl(fill.get(-2));
        } else if (music == -2) {
            c.musicId = -2;
            c.musicName = "None";
            c.musicUrl = "";
        } else if (c.musicId == 0) {
            c.musicId = n(v, "MusicID");
            c.musicName = s(cat.song(c.musicId), "MusicName");
            c.musicUrl = cat.url("music_" + c.musicId + ".wav");
        }
        c.output = fileUrl(store("video", "creation_" + c.id + ".mp4", Media.video(s(v, "DisplayName") + " for user " + u.id)));
        return ok("Your request submitted successfully", "UserVideoReqID", c.id);
    }

    // ---- creations ----

    private JsonObject creationJson(Creation c) {
        boolean video = c.kind == VIDEO;
        JsonObject t = video ? cat.video(c.template) : Catalogue.find(c.kind == MULTI ? cat.multis : cat.ecards, c.kind == MULTI ? "MTemplateID" : "TemplateID", c.template);
        List<String> imgs = c.paid == 1 && !c.purchased.isEmpty() ? c.purchased : c.images;
        String preview = video ? cat.url("video_" + c.template + ".png") : imgs.isEmpty() ? "" : imgs.get(0);
        int price = video ? n(t, "Price") : (int) d(cat.settings, c.kind == MULTI ? "MultiImgPriceRupess" : "SingleImgPriceRupess");
        double ratio = video ? d(t, "Ratio") : n(t, "Width") / (double) n(t, "Height");
        boolean unpaid = c.paid != 1 && price > 0;
        String thumbs = video ? preview : String.join(",", imgs);
        return o("UserVideoReqID", c.id, "TemplateFileID", c.kind == MULTI ? 100000 + c.template : c.template, "TypeID", c.kind,
                "CategoryName", s(t, "DisplayName"), "CreationReqDate", c.created, "CurrentStatus", "Completed", "DeleteBtn", true,
                "DownloadAndShareBtn", true, "EInviteBtn", false, "EInviteLink", "", "HDThumbList", thumbs, "ThumbList", thumbs,
                "HDVideoPath", video ? c.output : c.kind == PHOTO ? preview : "", "OutputPath", video ? c.output : preview, "Preview", preview, "PayBtn", unpaid,
                "PaymentLink", "", "PaymentStatusID", c.paid, "Price", price, "PriceIphone", "" + price, "PublicBtn", true,
                "PublicPrivateStatus", c.isPublic ? "Public" : "Private", "Ratio", ratio,
                "ReEditBtn", video && c.reEdits < n(cat.settings, "MaxRetakeCount"), "SampleEVideo", "", "SampleImageElink", "",
                "SamplePDF", "", "SampleVideoElink", "", "TotalPages", c.pages, "Duration", video ? n(t, "Duration") : 0,
                "WaterMarkRemoveBtn", unpaid, "MusicID", c.musicId, "MusicName", c.musicName);
    }

    /** The creations page's kinds (its TypeID): 1 videos, 2 e-cards (single and multi-page), 3 photoshoot images. */
    private static int pageType(int kind) {
        return kind == VIDEO ? 1 : kind == PHOTO ? 3 : 2;
    }

    /** The user's creations of one page type (0 or less: all). */
    private JsonObject creationList(int userId, String msg, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (Creation c : creations.values()) {
            if (c.user == userId && (type <= 0 || pageType(c.kind) == type)) {
                out.add(0, creationJson(c));
            }
        }
        return out.isEmpty() ? o("RetVal", 0, "RetMsg", "No Data Found", "My_Creation", out) : ok(msg, "My_Creation", out);
    }

    private Object myCreations(Req q) {
        User u = user(q.j());
        return u == null ? fail("Unknown user") : creationList(u.id, "Success", n(q.j(), "TypeID"));
    }

    private Object deleteCreation(Req q) {
        Creation c = owned(q.j(), 0);
        if (c == null) {
            return fail("Unknown UserVideoReqID " + n(q.j(), "UserVideoReqID"));
        }
        creations.remove(c.id);
        likes.remove("c" + c.id);
        return creationList(c.user, "Deleted", pageType(c.kind));
    }

    private Object publicPrivate(Req q) {
        Creation c = owned(q.j(), 0);
        if (c == null) {
            return fail("Unknown UserVideoReqID " + n(q.j(), "UserVideoReqID"));
        }
        c.isPublic = b(q.j(), "PublicStatus");
        return creationList(c.user, c.isPublic ? "Creation is public" : "Creation is private", pageType(c.kind));
    }

    /** Records the payment details as sent; the creation's payment status is left as it is. */
    private Object pay(Req q) {
        Creation c = owned(q.j(), 0);
        if (c == null) {
            return fail("Unknown UserVideoReqID " + n(q.j(), "UserVideoReqID"));
        }
        if (q.j().has("Amount") && n(q.j(), "Amount") <= 0) {
            return fail("Invalid amount");
        }
        JsonObject rec = q.j().deepCopy();
        rec.addProperty("RecordedAt", LocalDateTime.now().toString());
        payments.add(rec);
        return creationList(c.user, "Payment recorded", 0);
    }

    /** Public creations of all users; MusicStatus 1 = videos, 0 = cards; ShortingID 1 newest, 2 most liked, 3 most used, else oldest. */
    private Object usersCreation(Req q) {
        JsonObject j = q.j();
        User u = user(j);
        int kind = n(j, "MusicStatus");
        List<Creation> list = new ArrayList<>();
        for (Creation c : creations.values()) {
            if (c.isPublic && (kind < 0 || (kind == 1) == (c.kind == VIDEO))) {
                list.add(c);
            }
        }
        switch (n(j, "ShortingID")) {
            case 1 -> list.sort(Comparator.comparingInt((Creation c) -> -c.id));
            case 2 -> list.sort(Comparator.comparingInt((Creation c) -> -likeCount("c" + c.id)).thenComparingInt(c -> -c.id));
            case 3 -> list.sort(Comparator.comparingInt((Creation c) -> -uses(c.kind, c.template)).thenComparingInt(c -> -c.id));
            default -> { }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Creation c : page(list, n(j, "PageNo"))) {
            JsonObject m = creationJson(c);
            out.add(o("UserCreationVideoID", c.id, "TemplateID", c.template, "HDVideoPath", m.get("OutputPath"), "Preview", m.get("Preview"),
                    "MusicID", c.musicId, "MusicName", m.get("CategoryName"), "IsPro", false, "LikeStatus", liked(u, "c" + c.id),
                    "TotalLike", likeCount("c" + c.id), "TotalShare", 0, "TotalUse", uses(c.kind, c.template), "WithSound", c.kind == VIDEO));
        }
        return ok(listMsg(out), "User_Creation", out);
    }

    private Object usersCreationLike(Req q) {
        User u = user(q.j());
        Creation c = creations.get(n(q.j(), "VideoUploadID"));
        if (u == null || c == null || !c.isPublic) {
            return fail(u == null ? "Unknown user" : "Unknown VideoUploadID " + n(q.j(), "VideoUploadID"));
        }
        setLike("c" + c.id, u, b(q.j(), "LikeStatus"));
        return ok(b(q.j(), "LikeStatus") ? "Liked" : "Unliked");
    }

    // ---- e-cards ----

    private JsonObject card(int id, boolean multi) {
        return Catalogue.find(multi ? cat.multis : cat.ecards, multi ? "MTemplateID" : "TemplateID", multi && id > 100000 ? id - 100000 : id);
    }

    private double price(boolean multi) {
        return d(cat.settings, multi ? "MultiImgPriceRupess" : "SingleImgPriceRupess");
    }

    private JsonObject cardItem(User u, JsonObject e, boolean multi) {
        int id = n(e, multi ? "MTemplateID" : "TemplateID");
        String key = (multi ? "m" : "e") + id;
        return cat.ecardItem(e, multi, liked(u, key), likeCount(key), uses(multi ? MULTI : ECARD, id), price(multi));
    }

    private Object ecardList(Req q, boolean multi) {
        JsonObject j = q.j();
        User u = user(j);
        int c = n(j, "CatID");
        int sub = n(j, "SubCatID");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : multi ? cat.multis : cat.ecards) {
            if ((c <= 0 || n(e, "Catid") == c) && (sub <= 0 || n(e, "SubCatID") == sub) && cat.matches(e, s(j, "SearchBy"))) {
                all.add(cardItem(u, e, multi));
            }
        }
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject k : cat.categories) {
            if (c <= 0 || n(k, "Catid") == c) {
                objs(k, "SubCategory").forEach(sc -> subs.add(cat.subCategory(sc)));
            }
        }
        List<JsonObject> pg = page(all, n(j, "PageNo"));
        return ok(listMsg(pg), "CategoryImg_Data", pg, "SubCategory_List", subs);
    }

    private Object favEcards(Req q) {
        User u = user(q.j());
        if (u == null) {
            return fail("Unknown user");
        }
        List<JsonObject> all = new ArrayList<>();
        cat.ecards.stream().filter(e -> liked(u, "e" + n(e, "TemplateID"))).forEach(e -> all.add(cardItem(u, e, false)));
        cat.multis.stream().filter(e -> liked(u, "m" + n(e, "MTemplateID"))).forEach(e -> all.add(cardItem(u, e, true)));
        List<JsonObject> pg = page(all, n(q.j(), "PageNo"));
        return ok(listMsg(pg), "CategoryImg_Data", pg);
    }

    private Object ecardLike(Req q) {
        User u = user(q.j());
        int id = n(q.j(), "TemplateID");
        boolean multi = card(id, false) == null;
        JsonObject e = card(id, multi);
        if (u == null || e == null) {
            return fail(u == null ? "Unknown user" : "Unknown TemplateID " + id);
        }
        setLike((multi ? "m" : "e") + n(e, multi ? "MTemplateID" : "TemplateID"), u, b(q.j(), "LikeStatus"));
        return ok(b(q.j(), "LikeStatus") ? "Liked" : "Unliked");
    }

    private Object ecardDashboard(Req q) {
        User u = userOrNew(q.j());
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> cats = new ArrayList<>();
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject c : cat.categories) {
            JsonObject head = cat.categoryHead(c);
            for (boolean multi : new boolean[] {false, true}) {
                List<JsonObject> previews = new ArrayList<>();
                for (JsonObject e : multi ? cat.multis : cat.ecards) {
                    if (n(e, "Catid") == n(c, "Catid")) {
                        previews.add(cardItem(u, e, multi));
                    }
                }
                if (!previews.isEmpty()) {
                    all.add(o("Catid", n(c, "Catid"), "CategoryName", s(c, "CategoryName") + (multi ? " (Multi Page)" : ""), "IsMEcard", multi,
                            "ThumbPath", head.get("ThumbPath"), "Previews", previews));
                    cats.add(o("Catid", n(c, "Catid"), "CategoryName", s(c, "CategoryName"), "IsMEcard", multi, "ThumbPath", head.get("ThumbPath"),
                            "SubCategory", head.get("SubCategory")));
                }
            }
            if (b(c, "Top")) {
                tops.add(o("Catid", n(c, "Catid"), "CategoryName", s(c, "CategoryName"), "ThumbPath", head.get("ThumbPath")));
            }
        }
        return ok("Success", "DashBoard_ECardData", o("AllEcardCat_Data", all, "Banner_Detail", List.of(), "Cat_List", cats, "TopCategory_List", tops));
    }

    /** The shared form a user saved for a multi-page card. */
    private Map<Integer, String> entry(User u, int id) {
        return u == null ? Map.of() : entries.getOrDefault(u.id + ":" + id, Map.of());
    }

    private JsonObject check(JsonObject e, boolean multi, Map<Integer, String> fill) {
        JsonObject t = cat.ecardTemplate(e, multi, fill, false, price(multi));
        return o("TemplateID", t.get("TemplateID"), "MTemplateID", t.get("MTemplateID"), "ThumbImage", t.get("ThumbImage"),
                "ZipPath", t.get("ZipPath"), "FieldDetail", t.get("FieldDetail"));
    }

    private Object ecardEntryCheck(Req q) {
        int id = n(q.j(), "TemplateID");
        JsonObject e = card(id, false);
        if (e == null) {
            return fail("Unknown TemplateID " + id);
        }
        User u = user(q.j());
        Map<Integer, String> fill = entry(u, -id);
        if (b(e, "Form") && fill.isEmpty()) {
            return ok("Fill the form", "TemplateEcard_Check", check(e, false, fill));
        }
        return ok("Success", "TemplateEcard_Data", cat.ecardTemplate(e, false, fill, liked(u, "e" + id), price(false)),
                "TemplateEcard_Check", check(e, false, fill));
    }

    /** Before the user has saved the shared form: RetVal 1 with the form; after: RetVal 2, so the app loads the template. */
    private Object multiEntryCheck(Req q) {
        JsonObject e = card(n(q.j(), "MTemplateID"), true);
        if (e == null) {
            return fail("Unknown MTemplateID " + n(q.j(), "MTemplateID"));
        }
        Map<Integer, String> fill = entry(user(q.j()), n(e, "MTemplateID"));
        if (!fill.isEmpty()) {
            return o("RetVal", 2, "RetMsg", "Entry already saved", "MTemplateEcard_Check", check(e, true, fill));
        }
        return ok("Fill the form", "MTemplateEcard_CheckNew", check(e, true, fill));
    }

    private JsonObject templateReply(User u, JsonObject e, boolean multi, Map<Integer, String> fill, String msg) {
        int id = n(e, multi ? "MTemplateID" : "TemplateID");
        JsonObject t = cat.ecardTemplate(e, multi, fill, liked(u, (multi ? "m" : "e") + id), price(multi));
        return ok(msg, "TemplateEcard_Data", t, "MTemplateEcard_DataNew", t);
    }

    private Object ecardTemplate(Req q, boolean multi) {
        JsonObject j = q.j();
        JsonObject e = card(n(j, multi ? "MTemplateID" : "TemplateID"), multi);
        if (e == null) {
            return fail("Unknown " + (multi ? "MTemplateID " + n(j, "MTemplateID") : "TemplateID " + n(j, "TemplateID")));
        }
        User u = user(j);
        int id = n(e, multi ? "MTemplateID" : "TemplateID");
        Map<Integer, String> fill = multi ? entry(u, id) : Map.of();
        if (n(j, "UserVideoReqID") > 0) {
            Creation c = owned(j, multi ? MULTI : ECARD);
            if (c == null || c.template != id) {
                return fail("Unknown UserVideoReqID " + n(j, "UserVideoReqID"));
            }
            fill = Catalogue.parseFields(c.fields);
        }
        return templateReply(u, e, multi, fill, "Success");
    }

    /**
     * Saves a card's form ("id^^value~~") and replies with the filled template: a multi-page card's under its
     * MTemplateID, a single-page card's under its negated TemplateID.
     */
    private Object saveEntry(Req q, boolean multi) {
        JsonObject j = q.j();
        String key = multi ? "MTemplateID" : "TemplateID";
        JsonObject e = card(n(j, key), multi);
        User u = users.get(n(j, "UserID"));
        if (e == null || u == null) {
            return fail(u == null ? "Unknown UserID" : "Unknown " + key + " " + n(j, key));
        }
        Map<Integer, String> fill = Catalogue.parseFields(s(j, "ALLFieldDetail"));
        String miss = missing(Catalogue.fieldsOf(e), fill);
        if (miss != null) {
            return fail(miss);
        }
        entries.put(u.id + ":" + (multi ? n(e, key) : -n(e, key)), fill);
        return templateReply(u, e, multi, fill, "Entry saved");
    }

    private Object insertCard(Req q, boolean multi) {
        JsonObject j = q.j();
        User u = users.get(n(j, "UserID"));
        JsonObject e = card(n(j, multi ? "MTemplateID" : "TemplateID"), multi);
        if (u == null || e == null) {
            return fail(u == null ? "Unknown UserID" : "Unknown template");
        }
        if (s(j, "ImagePath").isBlank()) {
            return fail("ImagePath is empty");
        }
        int kind = multi ? MULTI : ECARD;
        int id = n(e, multi ? "MTemplateID" : "TemplateID");
        Creation c;
        if (n(j, "UserVideoReqID") > 0) {
            c = owned(j, kind);
            if (c == null || c.template != id) {
                return fail("Unknown UserVideoReqID " + n(j, "UserVideoReqID"));
            }
        } else {
            c = new Creation(nextCreation++, u.id, kind, id);
            creations.put(c.id, c);
        }
        c.fields = s(j, "ALLFieldDetail");
        c.images = urls(s(j, "ImagePath"));
        c.purchased = urls(s(j, "PurImagePath"));
        c.dim = n(j, "DimID");
        c.pages = Math.max(1, n(j, "TotalPages"));
        c.paid = n(j, "PaymentStatusID") == 1 ? 1 : 0;
        JsonObject saved = ok("Card saved", "UserVideoReqID", c.id);
        // RetVal carries the new creation's id: the multi-page screen keys its local pages by it
        saved.addProperty("RetVal", c.id);
        return saved;
    }

    private List<String> urls(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) {
            if (!x.isBlank()) {
                out.add(fileUrl(x.trim()));
            }
        }
        return out;
    }

    // ---- caricature styles, envelopes, photoshoot ----

    private Object garvotecDetail(Req q) {
        JsonObject g = cat.garvotec(n(q.j(), "GarvotecID"));
        if (g == null) {
            return fail("Unknown GarvotecID " + n(q.j(), "GarvotecID"));
        }
        return ok("Success", "GarvoTec_ImageDetail", cat.imageDetails(g), "Similar_GarvoTecDetail", cat.similar(g));
    }

    private List<JsonObject> garvotecTypes(JsonObject j) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objs(cat.media, "GarvotecTypes")) {
            int use = n(j, "GarvotecUsageForID");
            if ((n(j, "GarvotecTypeID") <= 0 || n(t, "GarvotecTypeID") == n(j, "GarvotecTypeID")) && (use <= 0 || ints(t, "UsageFor").contains(use))) {
                out.add(t);
            }
        }
        return out;
    }

    private List<JsonObject> styles(JsonObject type, int pageNo) {
        List<JsonObject> all = new ArrayList<>();
        cat.garvotecs.stream().filter(g -> n(g, "GarvotecTypeID") == n(type, "GarvotecTypeID")).forEach(all::add);
        List<JsonObject> out = new ArrayList<>();
        page(all, pageNo).forEach(g -> out.add(cat.garvotecDatum(g, Math.max(1, pageNo))));
        return out;
    }

    private Object garvotecTypes(Req q) {
        List<JsonObject> types = garvotecTypes(q.j());
        if (types.isEmpty()) {
            return fail("No caricature type matches");
        }
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject t : types) {
            List<JsonObject> items = styles(t, 1);
            data.addAll(items);
            out.add(o("GarvotecTypeID", n(t, "GarvotecTypeID"), "FaceGarvotecTypeID", n(t, "FaceGarvotecTypeID"), "GarvotecType", s(t, "GarvotecType"),
                    "ThumbPath", cat.url("gtype_" + n(t, "GarvotecTypeID") + ".png"), "Garvotec_Data", items));
        }
        return ok("Success", "Garvotec_Type", out, "Garvotec_Data", data);
    }

    private Object garvotecPage(Req q) {
        List<JsonObject> types = garvotecTypes(q.j());
        if (types.isEmpty()) {
            return fail("No caricature type matches");
        }
        List<JsonObject> data = new ArrayList<>();
        types.forEach(t -> data.addAll(styles(t, n(q.j(), "PageNo"))));
        return ok(listMsg(data), "Garvotec_Data", data);
    }

    private Object envelopes(Req q, boolean byRatio) {
        int ratio = byRatio ? n(q.j(), "RatioTypeID") : -1;
        if (byRatio && !cat.media.getAsJsonObject("LayoutRatios").entrySet().stream().anyMatch(e -> e.getValue().getAsInt() == ratio)) {
            return o("RetMsg", "Unknown RatioTypeID " + ratio);
        }
        JsonObject env = cat.envelopes(ratio);
        return env == null ? o("RetMsg", "No envelope design for this ratio") : o("RetMsg", "", "DashBoard_Data", env);
    }

    private Object photoDashboard(Req q) {
        int gender = n(q.j(), "GenderCatID");
        JsonObject ps = cat.media.getAsJsonObject("PhotoShoot");
        Map<Integer, JsonObject> byId = new HashMap<>();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : objs(ps, "Groups")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject it : objs(g, "Items")) {
                if (gender <= 0 || n(it, "GenderCatID") == gender) {
                    items.add(cat.photoItem(it));
                    byId.put(n(it, "TemplateID"), cat.photoItem(it));
                }
            }
            groups.add(o("PhotoShootGroupCatID", n(g, "PhotoShootGroupCatID"), "GroupName", s(g, "GroupName"),
                    "ThumbImg", cat.url("photogroup_" + n(g, "PhotoShootGroupCatID") + ".png"), "PhotoShoot_CatData", items));
        }
        List<JsonObject> trends = new ArrayList<>();
        for (JsonObject t : objs(ps, "Trends")) {
            List<JsonObject> items = new ArrayList<>();
            ints(t, "Items").stream().filter(byId::containsKey).forEach(id -> items.add(byId.get(id)));
            trends.add(o("PhotoShootMainCategoryID", n(t, "PhotoShootMainCategoryID"), "Previews_list", items));
        }
        return ok("Success", "GenderCatID", gender, "MaxSelection", n(ps, "MaxSelection"),
                "DashBoard_Data", o("GroupCatData_List", groups, "TrendsData_List", trends));
    }

    /** A photoshoot creation of one design whose images (OutputPath) the app made. */
    private Object insertPhotoShoot(Req q) {
        JsonObject j = q.j();
        User u = users.get(n(j, "UserID"));
        boolean known = objs(cat.media.getAsJsonObject("PhotoShoot"), "Groups").stream()
                .anyMatch(g -> Catalogue.find(objs(g, "Items"), "TemplateID", n(j, "TemplateID")) != null);
        if (u == null || !known || s(j, "OutputPath").isBlank()) {
            return fail(u == null ? "Unknown UserID" : !known ? "Unknown TemplateID" : "OutputPath is empty");
        }
        Creation c = new Creation(nextCreation++, u.id, PHOTO, n(j, "TemplateID"));
        c.images = urls(s(j, "OutputPath"));
        creations.put(c.id, c);
        return ok("Your request submitted successfully");
    }

    /** The photoshoot request: the uploaded photo(s) placed in each picked design, one photoshoot creation a design. */
    private Object requestPhotoShoot(Req q) throws IOException {
        JsonObject j = q.j();
        User u = users.get(n(j, "UserID"));
        List<BufferedImage> photos = new ArrayList<>();
        for (String key : List.of("ImagePath1", "ImagePath2")) {
            Reply stored = file("/files/" + s(j, key));
            BufferedImage img = stored == null ? null : Media.read(stored.body());
            if (img != null) {
                photos.add(img);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        objs(cat.media.getAsJsonObject("PhotoShoot"), "Groups").forEach(g -> items.addAll(objs(g, "Items")));
        List<Integer> ids = new ArrayList<>();
        for (String id : s(j, "TemplateIDList").split(",")) {
            ids.add(id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : -1);
        }
        String bad = u == null ? "Unknown UserID" : photos.isEmpty() ? "No photo uploaded"
                : ids.stream().anyMatch(id -> Catalogue.find(items, "TemplateID", id) == null) ? "Unknown TemplateID in " + s(j, "TemplateIDList") : null;
        if (bad != null) {
            return fail(bad);
        }
        for (int id : ids) {
            BufferedImage design = Media.read(Files.readAllBytes(cat.mediaDir().resolve("photo_" + id + ".png")));
            Creation c = new Creation(nextCreation++, u.id, PHOTO, id);
            c.images = List.of(fileUrl(store("photoshoot", id + ".png", Media.photoshoot(design, photos))));
            creations.put(c.id, c);
        }
        return ok("Your request submitted successfully");
    }

    /** The photoshoot list: one sub-category per group (or the trend's items), each with its designs for the gender. */
    private Object photoCatData(Req q) {
        int gender = n(q.j(), "GenderCatID");
        int main = n(q.j(), "PhotoShootMainCategoryID");
        JsonObject ps = cat.media.getAsJsonObject("PhotoShoot");
        List<JsonObject> subs = new ArrayList<>();
        Map<Integer, JsonObject> byId = new HashMap<>();
        for (JsonObject g : objs(ps, "Groups")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject it : objs(g, "Items")) {
                JsonObject item = cat.photoItem(it);
                byId.put(n(it, "TemplateID"), item);
                if (gender <= 0 || n(it, "GenderCatID") == gender) {
                    items.add(item);
                }
            }
            subs.add(o("SubCatID", n(g, "PhotoShootGroupCatID"), "SubCatName", s(g, "GroupName"),
                    "ThumbImg", cat.url("photogroup_" + n(g, "PhotoShootGroupCatID") + ".png"), "PhotoShoot_CatData", items));
        }
        if (main > 0) {
            List<JsonObject> trend = new ArrayList<>();
            for (JsonObject t : objs(ps, "Trends")) {
                if (n(t, "PhotoShootMainCategoryID") == main) {
                    ints(t, "Items").stream().filter(byId::containsKey).forEach(id -> trend.add(byId.get(id)));
                }
            }
            subs = List.of(o("SubCatID", 0, "SubCatName", "Trending", "ThumbImg", "", "PhotoShoot_CatData", trend));
        }
        return ok("Success", "GenderCatID", gender, "MaxSelection", n(ps, "MaxSelection"), "PhotoShoot_SubCatList", subs);
    }

    // ---- uploads and derived images ----

    private static Part file(Req q, String name) {
        for (Part p : q.files()) {
            if (name == null || p.name().equals(name)) {
                return p;
            }
        }
        return q.files().isEmpty() ? null : q.files().get(0);
    }

    /** Stores the uploaded file; the reply is a JSON string with the stored name (served under /files/). */
    private Object upload(Req q, String endpoint) throws IOException {
        Part p = file(q, null);
        if (p == null || p.data().length == 0) {
            return new Reply(400, "application/json", Json.GSON.toJson("No file in the request").getBytes());
        }
        // The edited final image of a photoshoot creation replaces the stored file of its name.
        if (endpoint.endsWith("ChangeAR") && p.filename().matches("[A-Za-z0-9._-]+") && Files.isRegularFile(files.resolve(p.filename()))) {
            Files.write(files.resolve(p.filename()), p.data());
            return new JsonPrimitive(p.filename());
        }
        String name = store(endpoint.contains("Music") ? "music" : endpoint.contains("PhotoShoot") ? "photo" : "img", p.filename(), p.data());
        uploads.add(o("Endpoint", endpoint, "Name", name, "Original", p.filename(), "Bytes", p.data().length,
                "Label", s(q.j(), endpoint.equals("UsersEcardUp") ? "asdfilename" : "filename")));
        return new JsonPrimitive(name);
    }

    private Object removeBackground(Req q) throws IOException {
        Part p = file(q, "file");
        BufferedImage img = p == null ? null : Media.read(p.data());
        if (img == null) {
            return o("OutputUrl", "", "RetMsg", "The upload is not an image", "RetVal", 0);
        }
        return o("OutputUrl", fileUrl(store("nobg", "cutout.png", Media.removeBackground(img))), "RetMsg", "Success", "RetVal", 1);
    }

    private Object caricature(Req q) throws IOException {
        JsonObject g = cat.garvotec(n(q.j(), "GarvoTecID"));
        if (g == null) {
            return o("OutputUrl", "", "RetMsg", "Unknown GarvoTecID " + n(q.j(), "GarvoTecID"), "RetVal", 0);
        }
        List<BufferedImage> inputs = new ArrayList<>();
        q.files().stream().filter(p -> p.name().startsWith("Input")).sorted(Comparator.comparing(Part::name))
                .forEach(p -> {
                    BufferedImage img = Media.read(p.data());
                    if (img != null) {
                        inputs.add(img);
                    }
                });
        if (inputs.isEmpty()) {
            return o("OutputUrl", "", "RetMsg", "No input photo", "RetVal", 0);
        }
        byte[] out = Media.caricature(inputs, Media.rgb(s(g, "Color"), ""), b(q.j(), "IsTransparent"));
        return o("OutputUrl", fileUrl(store("caricature", n(g, "GarvotecID") + ".png", out)), "RetMsg", "Success", "RetVal", 1);
    }

    // ---- files ----

    /** GET of generated or stored files and computed envelope animations; null when unknown. */
    Reply file(String path) throws IOException {
        if (PAGES.containsKey(path)) {
            String title = PAGES.get(path);
            return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        Matcher m = LAYOUT.matcher(path);
        JsonObject tr = cat.media.getAsJsonObject("Transitions");
        if (m.matches()) {
            int pages = Integer.parseInt(m.group(2));
            if (!cat.media.getAsJsonObject("LayoutRatios").has(m.group(1)) || !tr.has(m.group(4)) || pages > 50) {
                return null;
            }
            JsonObject lottie = Media.lottie(m.group(1), pages, Integer.parseInt(m.group(3)), s(tr, m.group(4)));
            return new Reply(200, "application/json", Json.GSON.toJson(lottie).getBytes());
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/Lottie/Transitions/")) {
            name = "transition_" + name;
        }
        Path dir = path.startsWith("/files/") ? files : cat.mediaDir();
        Path f = dir.resolve(name).normalize();
        if (name.isEmpty() || !f.getParent().equals(dir.normalize()) || !Files.isRegularFile(f)) {
            return null;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "gif", "image/gif", "wav", "audio/wav", "mp4", "video/mp4",
                "zip", "application/zip", "json", "application/json").getOrDefault(ext, "application/octet-stream");
        return new Reply(200, type, Files.readAllBytes(f));
    }
}
