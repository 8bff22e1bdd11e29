import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the app's sources into the tree that the build compiles, less the files on the exclusion list
 * (kotlinc has no per-file excludes). Usage: java tools/AppSources.java SRC_DIR EXCLUDED_LIST OUT_DIR
 * A line of the list names a file or, ending in '/', a folder, relative to SRC_DIR; '#' starts a comment.
 */
public class AppSources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), out = Paths.get(args[2]);
        List<String> excluded = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            String entry = line.replaceAll("#.*", "").trim();
            if (!entry.isEmpty()) excluded.add(entry);
        }
        if (Files.exists(out)) {
            try (Stream<Path> old = Files.walk(out)) {
                for (Path p : old.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = 0, left = 0;
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                boolean out_ = excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e));
                if (out_) { left++; continue; }
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                copied++;
            }
        }
        System.out.println("AppSources: " + copied + " files in the build, " + left + " left out (" + args[1] + ")");
    }
}
