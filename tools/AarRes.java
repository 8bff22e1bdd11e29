/*
 * Turns the library archives under target/aar into things a plain Java build can use: their
 * classes are unpacked onto the class paths, and their resource folders are rewritten into forms
 * that aapt accepts. The static fields are shared state that main fills in a fixed order. The
 * framework attribute names must be read before copyRes runs, because copyRes filters android:
 * attributes against them. copyRes records each change in rewrites, and main writes that list out
 * before it runs aapt. aliasLStar can only patch the R.java files after aapt has generated them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for plain Maven: puts the classes of every AAR on the class path (target/classes, target/test-classes),
 * copies each AAR's res/ into target/aar-res with the rewrites that Debian's aapt (v1) needs, runs aapt over the app's
 * res and all of them (R.java for the app and every library package, the resources apk), and writes the
 * test_config.properties that Robolectric reads. Usage: java tools/AarRes.java BASEDIR FRAMEWORK_APK FRAMEWORK_API
 */
public class AarRes {
    /**
     * Set once at the start of main; every later path is resolved against target.
     */
    static Path base, target;
    static int frameworkApi;
    /**
     * Names of the attributes in the framework apk's android:attr table; copyRes removes android:
     * attributes that are not in it.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Log lines for every dropped or changed resource file, collected across all AARs.
     */
    static List<String> rewrites = new ArrayList<>();
    /**
     * Captures the API level of a folder qualifier such as "-v31" when it is followed by '-' or
     * ends the name, e.g. "values-v31" gives 31.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Includes the leading whitespace, so removing a match leaves no stray space inside the tag.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");
    /**
     * Lazily matches either a self-closing item or one with a body up to the first closing
     * </item>.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("<item name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>[\\s\\S]*?</item>)");
    /**
     * Groups 1 and 3 hold the tag's other attributes, which are dropped when the tag is rewritten.
     */
    static final Pattern ANDROID_STYLEABLE_ATTR = Pattern.compile("<attr ([^>]*?)name=\"android:([A-Za-z_]+)\"([^>]*?)/>");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String framework = args[1];
        frameworkApi = Integer.parseInt(args[2]);
        // Must run before copyRes, which filters against frameworkAttrs.
        readFrameworkAttrs(framework);

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Sorted order keeps the -S folders and the package list the same from run to run.
        for (Path aar : list(target.resolve("aar/main"))) {
            Path x = unzip(aar, target.resolve("aar-x/main"));
            unpackJars(x, classes);
            Path res = x.resolve("res");
            // An AAR whose res holds only empty folders adds no -S folder.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path out = target.resolve("aar-res").resolve(x.getFileName());
                copyRes(res, out);
                resDirs.add(out);
                String pkg = manifestPackage(x.resolve("AndroidManifest.xml"));
                // Each package gets its own R class through --extra-packages, so repeated packages
                // are skipped.
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            }
        }
        // Test AARs only add classes to test-classes; their resources are not processed.
        for (Path aar : list(target.resolve("aar/test"))) unpackJars(unzip(aar, target.resolve("aar-x/test")), testClasses);
        packages.add("com.valdavo.timelist.common");
        Files.write(target.resolve("aar-res-rewrites.txt"), rewrites);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // With several -S folders, aapt gives precedence to the first match, so the app's own res
        // wins over any library resource of the same name.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // Joined with plain spaces and no quoting, so it can be read or rerun by hand.
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so aapt cannot block on a full
        // pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException("aapt failed");
        }
        // Runs only after aapt succeeded, because it edits the R.java files that aapt generated.
        aliasLStar(gen);

        Path cfg = target.resolve("generated-test-resources/aapt/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.valdavo.timelist\n");
        // The +1 counts the app's own package, which comes from its manifest rather than from the
        // packages list.
        System.out.println("AarRes: " + resDirs.size() + " AARs with resources, " + rewrites.size() + " rewrites, R for "
                + (packages.size() + 1) + " packages");
    }

    static void readFrameworkAttrs(String framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        // Collects NAME from each "android:attr/NAME:" entry in the aapt resource dump.
        Matcher m = Pattern.compile("android:attr/([A-Za-z_]+):").matcher(
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) frameworkAttrs.add(m.group(1));
        // The exit code is not checked; an empty result is what fails the step.
        p.waitFor();
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no attributes read from " + framework);
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // A missing folder yields an empty list; only .aar files are returned.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static Path unzip(Path zip, Path into) throws IOException {
        // For example, lib-1.0.aar is extracted into a folder named lib-1.0.
        String name = zip.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = into.resolve(name);
        // Clears any earlier extraction, so files from an older archive do not linger.
        deleteTree(out);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = out.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the output folder, for example through
                // "..", are skipped.
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return out;
    }

    static void unpackJars(Path aar, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        Path libs = aar.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    boolean kotlinModule = n.startsWith("META-INF/") && n.endsWith(".kotlin_module");
                    // Signature and other META-INF files are skipped, except .kotlin_module files,
                    // which carry Kotlin package metadata. module-info.class is skipped as well.
                    if (e.isDirectory() || (n.startsWith("META-INF/") && !kotlinModule) || n.endsWith("module-info.class")) continue;
                    Path f = into.resolve(n).normalize();
                    if (!f.startsWith(into)) continue;
                    Files.createDirectories(f.getParent());
                    byte[] bytes = in.readAllBytes();
                    // Only classes outside the AndroidX and Material packages can still refer to
                    // support-library names.
                    if (n.endsWith(".class") && !n.startsWith("androidx/") && !n.startsWith("com/google/android/material/")) bytes = jetify(bytes);
                    Files.write(f, bytes);
                }
            }
        }
    }

    /** Support-library names (in AARs built before AndroidX) and the AndroidX/Material classes that replace them. */
    static final String[][] SUPPORT_NAMES = {
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    /** Rewrites support-library class names in a class file's constant pool to their AndroidX names. */
    static byte[] jetify(byte[] cls) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this is a quick byte search that returns
        // unchanged classes without parsing them.
        if (!new String(cls, StandardCharsets.ISO_8859_1).contains("android/support/")
                && !new String(cls, StandardCharsets.ISO_8859_1).contains("android.support.")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant pool slots run from 1 to count-1; with count 10, slots 1 to 9 are read.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as
                    // class file Utf8 entries, so a changed string gets a correct new length.
                    String s = in.readUTF();
                    for (String[] m : SUPPORT_NAMES) {
                        // The pairs are applied in array order, so a specific name like
                        // .../v4/view/ViewPager is rewritten before the broader .../v4/view/
                        // prefix would send it to androidx/core/view. The dotted form is also
                        // rewritten, for names that appear in strings.
                        s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
                    }
                    out.writeUTF(s);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two pool slots, so the next index is skipped.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Everything after the constant pool refers to entries by index, so it is copied byte for
        // byte.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Returns the first package attribute found, or null if the manifest or the attribute is
        // absent.
        return m.find() ? m.group(1) : null;
    }

    static void copyRes(Path res, Path out) throws IOException {
        deleteTree(out);
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            // A first pass gathers every macro from values folders, so a macro is resolved even in
            // a file that sorts before its definition.
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSION_QUALIFIER.matcher(folder);
            // For example, with a framework API of 30, a file under values-v31 is skipped and
            // logged rather than copied.
            if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) {
                rewrites.add("dropped " + res.relativize(f) + " (" + res.getParent().getFileName() + ")");
                continue;
            }
            Path to = out.resolve(res.relativize(f).toString());
            Files.createDirectories(to.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, to); continue; }
            String text = Files.readString(f), before = text;
            // Only references that end an attribute value or form the whole text of an element are
            // inlined, e.g. @macro/m" becomes the macro's text followed by ".
            for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                    .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (folder.startsWith("values")) {
                // Macro definitions are removed once their uses have been inlined.
                text = MACRO.matcher(text).replaceAll("");
                // Both the self-closing and the empty-body form of an id tag become item tags.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value ends in %, such as 50%, becomes a fraction item.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // A declare-styleable entry is kept, reduced to its name, only if the framework
                // defines that attribute; otherwise it is removed.
                text = replace(ANDROID_STYLEABLE_ATTR, text, m -> frameworkAttrs.contains(m.group(2))
                        ? "<attr name=\"android:" + m.group(2) + "\"/>" : "");
                text = replace(ANDROID_ITEM, text, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            } else {
                // Outside values folders, every plain id reference also declares the id.
                text = text.replace("\"@id/", "\"@+id/");
                text = replace(ANDROID_ATTR, text, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            }
            // Only files whose text actually changed are logged as rewritten.
            if (!text.equals(before)) rewrites.add("rewrote " + res.relativize(f) + " (" + res.getParent().getFileName() + ")");
            Files.writeString(to, text);
        }
    }

    /**
     * Computes the replacement text from the current match.
     */
    interface Repl { String apply(Matcher m); }

    static String replace(Pattern p, String text, Repl r) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /** core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar on SDK 31+. */
    static void aliasLStar(Path gen) throws IOException {
        List<Path> rs;
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        // Matches the field whether or not it is final, and captures its index.
        Pattern lstar = Pattern.compile("public static( final)? int ColorStateListItem_lStar\\s*=\\s*(\\d+);");
        for (Path r : rs) {
            String text = Files.readString(r);
            Matcher m = lstar.matcher(text);
            // Skips files that already have the alias, so a rerun does not add a second one; only
            // the first lStar field in a file is aliased.
            if (m.find() && !text.contains("ColorStateListItem_android_lStar")) {
                // For example, "public static final int ColorStateListItem_lStar = 3;" is followed
                // by "public static final int ColorStateListItem_android_lStar=3;".
                text = text.substring(0, m.end()) + "\n    public static" + (m.group(1) == null ? "" : " final")
                        + " int ColorStateListItem_android_lStar=" + m.group(2) + ";" + text.substring(m.end());
                Files.writeString(r, text);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
