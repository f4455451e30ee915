// Build step run by Maven (generate-sources) with the JDK's single-file launcher: unpacks the
// AARs that dependency:copy-dependencies put in target/aars, puts their classes where javac and
// surefire see them (target/classes), and links the app's and the libraries' resources with
// Debian's aapt into R classes and target/resources.ap_.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs once per build as a plain main method. It reads the target directory, unpacks every file in
 * target/aars, and fails the build if aapt exits non-zero.
 */
public class Prepare {
    public static void main(String[] args) throws Exception {
        // args[0] is the build output directory; every other path below is resolved against it.
        Path target = Paths.get(args[0]);
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path rDir = target.resolve("generated-sources/r");
        // Both directories are created up front. unzip writes into classes, and aapt's -J option
        // writes R sources into rDir.
        Files.createDirectories(classes);
        Files.createDirectories(rDir);
        // The app's own res comes first among the -S directories. aapt gives the leftmost match
        // precedence, so the app's resources win over any library resource with the same name.
        // --auto-add-overlay lets library resources that the app does not define still be added.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        // A TreeSet drops duplicate package names and keeps them sorted, so the --extra-packages
        // argument is the same on every run.
        Set<String> packages = new TreeSet<>();
        // target/aars must be an existing directory. Otherwise listFiles returns null and the sort
        // below throws NullPointerException.
        File[] files = aars.toFile().listFiles();
        // Sorting by file name fixes the order of unpacking and of the -S flags. All jars unzip
        // into one classes directory with REPLACE_EXISTING, so a class found in both a.aar and
        // b.aar ends up as b's copy.
        Arrays.sort(files);
        for (File aar : files) {
            // Each AAR gets its own directory, so foo.aar is unpacked into target/aar/foo.
            Path dir = unpacked.resolve(aar.getName().replaceAll("\\.aar$", ""));
            unzip(aar.toPath(), dir);
            for (Path jar : jars(dir)) {
                unzip(jar, classes);
            }
            Path res = dir.resolve("res");
            // AARs named monitor-* still have their classes unpacked above, but their res and
            // package are left out of the aapt run.
            boolean isTest = aar.getName().startsWith("monitor-");
            if (Files.isDirectory(res) && !isTest) {
                // The res files are rewritten in place before aapt reads them.
                fixIds(res);
                command.add("-S");
                command.add(res.toString());
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest) && !isTest) {
                // Only the first package="..." attribute in the manifest is taken. A manifest
                // without one contributes no package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    // aapt also writes an R class for each extra package, carrying the same ids as
                    // the app's R.
                    packages.add(m.group(1));
                }
            }
        }
        // -I supplies the framework resources that android: references resolve against. -J is
        // where R sources go, and -F is the packaged resource file.
        command.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // The option is added only when there is at least one package, so aapt never gets an empty
        // package list.
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the Maven log, and waitFor blocks until aapt exits.
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
    }

    /**
     * Returns classes.jar first if present, then the jars in libs in directory-stream order. The
     * list is empty when the AAR has neither.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                libs.forEach(jars::add);
            }
        }
        return jars;
    }

    // aapt v1 does not know the <id name="x"/> shorthand.
    static void fixIds(Path res) throws IOException {
        // Only values, values-v21 and other directories matching values* are scanned, since those
        // hold the id declarations.
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path values : dirs) {
                try (DirectoryStream<Path> xmls = Files.newDirectoryStream(values, "*.xml")) {
                    for (Path xml : xmls) {
                        String text = Files.readString(xml);
                        // For example, <id name="foo" /> becomes <item type="id" name="foo"/>. An
                        // <id> with any other attribute before the self-closing end is left
                        // unchanged.
                        String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        // A file is rewritten only when the replacement changed something.
                        if (!fixed.equals(text)) {
                            Files.writeString(xml, fixed);
                        }
                    }
                }
            }
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // normalize folds segments such as ".." so that the containment check below sees
                // the real destination.
                Path out = to.resolve(entry.getName()).normalize();
                // An entry resolving outside the destination is skipped, for example "../x". So is
                // everything under META-INF/, which keeps jar manifests and signatures out of
                // target/classes.
                if (!out.startsWith(to) || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // The parent directory is created here because zips need not list directory
                    // entries before their files.
                    Files.createDirectories(out.getParent());
                    // Files.copy reads only the current entry's bytes from the stream.
                    // REPLACE_EXISTING lets later jars and repeated builds overwrite earlier
                    // files.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
