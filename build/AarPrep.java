// Build helper run by exec-maven-plugin in generate-sources (java build/AarPrep.java key=value ...).
// Unpacks the AARs that Maven copied, puts their classes on the class paths, patches their res for
// Debian's aapt, runs aapt to make the app's R and resource apk, writes a slim R for each library
// package, and copies the app's sources, less the compiler plugin's <excludes> in pom.xml, to the
// folder that kotlinc and javac compile.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so values may contain '='; an argument without
        // '=' makes substring throw. The keys read are target, extraPackages, package, manifest,
        // frameworkRes, res, assets, src and pom.
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path target = Paths.get(arg.get("target"));
        Path aarRoot = target.resolve("aar");
        // The unpack folder is cleared first so libraries from an earlier run don't stay behind.
        deleteTree(aarRoot);
        Files.createDirectories(target.resolve("native"));
        // Main AARs add their classes to target/classes and test AARs to test-classes; only the
        // main AARs go on to supply res, assets and library packages.
        List<Path> mainAars = unpackAll(target.resolve("aar-files/main"), aarRoot.resolve("main"), target.resolve("classes"));
        unpackAll(target.resolve("aar-files/test"), aarRoot.resolve("test"), target.resolve("test-classes"));
        Set<String> libPackages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            Path res = aar.resolve("res");
            // Res folders with no regular files are not patched or passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) { patchRes(res); resDirs.add(res); }
            Path assets = aar.resolve("assets");
            if (Files.isDirectory(assets) && hasFiles(assets)) assetDirs.add(assets);
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package attribute in the manifest; a manifest without one adds
                // nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) libPackages.add(m.group(1));
            }
        }
        String extra = arg.getOrDefault("extraPackages", "");
        // Splits on ':' or ',' and trims each part, e.g. "a.b:c.d, e" adds a.b, c.d and e.
        for (String p : extra.split("[:,]")) if (!p.isBlank()) libPackages.add(p.trim());
        String appPackage = arg.get("package");
        // The app's own package is dropped so that writeSlimR never overwrites the app's R.java
        // with a slim one.
        libPackages.remove(appPackage);
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m with -J writes R.java under package folders in rDir, and --auto-add-overlay lets
        // library res add resources the app res lacks; the app's res is the first -S and the
        // libraries follow in sorted order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", arg.get("frameworkRes"), "-J", rDir.toString(),
                "-F", target.resolve("app-res.ap_").toString(), "-S", arg.get("res")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        // Written before aapt runs so the failure message can point at the exact command.
        Files.writeString(target.resolve("aapt.cmd"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: see target/aapt.cmd");
        // Must run after aapt, since it reads the R.java aapt just generated.
        writeSlimR(rDir, appPackage, libPackages);
        copySources(Paths.get(arg.get("src")), target.resolve("src-main"), readExcludes(Paths.get(arg.get("pom"))));
    }

    static List<Path> unpackAll(Path from, Path to, Path classesOut) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(from)) return out;
        Files.createDirectories(classesOut);
        try (Stream<Path> s = Files.list(from)) {
            for (Path aar : s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = to.resolve(name);
                unzip(aar, dir);
                Path cj = dir.resolve("classes.jar");
                if (Files.exists(cj)) unzipClasses(cj, classesOut);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> l = Files.list(libs)) {
                    for (Path j : l.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(j, classesOut);
                }
                out.add(dir);
            }
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as ones with "../", are skipped.
                if (!f.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF is skipped except services files and .kotlin_module files, e.g.
                // META-INF/MANIFEST.MF is dropped and META-INF/services/x is kept.
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module"))) continue;
                Path f = out.resolve(n).normalize();
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                // Later jars overwrite classes of the same name from earlier ones.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The seven rules that make library res readable by aapt v1 against framework-res API 29. */
    static void patchRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        Pattern highApi = Pattern.compile(".*-v(\\d+)$");
        for (Path d : dirs) {
            Matcher m = highApi.matcher(d.getFileName().toString());
            // Folders with an API qualifier of 30 or more are removed: values-v31 and
            // values-night-v30 go, values-v29 stays.
            if (m.matches() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // Macros are gathered from every file before any file is rewritten, so a reference may use
        // a macro defined in another file; a repeated name keeps its last value.
        for (Path x : xmls) {
            Matcher m = macro.matcher(read(x));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path x : xmls) {
            String s = read(x), o = s;
            // Removes the macro definitions, with the whitespace after each, since they are
            // inlined below.
            s = macro.matcher(s).replaceAll("");
            Matcher mr = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (mr.find()) mr.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            mr.appendTail(sb);
            s = sb.toString();
            // Turns the short <id name="x"/> form into <item type="id" name="x"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from attr declarations of android: attributes, whichever of name and
            // format comes first.
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // A percentage dimen becomes a dimen item, e.g. <dimen name="a">50%</dimen> turns into
            // <item name="a" type="dimen">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // In layout folders every "@id/ reference becomes "@+id/, so each id is declared where
            // it is used.
            if (x.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // Only files that changed are rewritten.
            if (!s.equals(o)) Files.writeString(x, s);
        }
    }

    static void writeSlimR(Path rDir, String appPackage, Set<String> libPackages) throws IOException {
        Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Nested classes lose final so that the library R classes written below can extend them.
        String r = read(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> kinds = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        for (String lib : libPackages) {
            // Each library R has one empty nested class per kind that extends the app's, e.g.
            // a.b.R.string extends the app's R.string, so a.b.R.string.x resolves by inheritance
            // to the app's field.
            StringBuilder sb = new StringBuilder("package " + lib + ";\n\npublic final class R {\n");
            for (String k : kinds) sb.append("    public static final class ").append(k).append(" extends ")
                    .append(appPackage).append(".R.").append(k).append(" {}\n");
            sb.append("}\n");
            Path f = rDir.resolve(lib.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    static Set<String> readExcludes(Path pom) throws IOException {
        Set<String> out = new HashSet<>();
        // Takes every <exclude> text anywhere in the pom, trimmed, wherever it appears.
        Matcher m = Pattern.compile("<exclude>([^<]+)</exclude>").matcher(read(pom));
        while (m.find()) out.add(m.group(1).trim());
        return out;
    }

    static void copySources(Path src, Path out, Set<String> excludes) throws IOException {
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // Paths are relative to src with '/' separators, e.g. app/Foo.kt; an exclude must
            // match exactly, with no wildcards.
            String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
            if (excludes.contains(rel)) continue;
            Path t = out.resolve(rel);
            Files.createDirectories(t.getParent());
            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its folder, so every folder is empty when it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
