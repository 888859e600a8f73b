/*
 * Runs the Jetifier processor, built once from the default config, over every AAR path given on
 * the command line, one after another. Each AAR is written to a "jetified-" file in its own
 * directory and then moved over the original, so callers keep the same path.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Rewrites AARs that were compiled against the old support library (android.support.*) to AndroidX, in place,
 * with Jetifier's own processor and default mapping (what the Android Gradle plugin does with enableJetifier).
 *
 * usage: java -cp "jetifier/*" Jetify.java <aar>...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor4(config, false, false, true, false, true, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String arg : args) {
            File in = new File(arg);
            // A path with no parent directory yields a null parent, and the output then resolves
            // against the working directory.
            File out = new File(in.getParentFile(), "jetified-" + in.getName());
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            // The move runs only after transform2 returns, so an exception leaves the original
            // untouched and stops the remaining arguments.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("Jetify: " + in.getName());
        }
    }
}
