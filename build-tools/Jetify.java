/*
 * Builds one input-to-output mapping for each AAR named after the output directory, each output
 * keeping its input's file name. The whole set then goes to the jetifier processor in a single
 * call, using its default configuration.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Run by the build (pom.xml, antrun): converts support-library AARs to androidx with the served
 * jetifier-processor. Usage: java -cp JETIFIER_CLASSPATH build-tools/Jetify.java OUT_DIR IN.aar...
 */
public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        // A LinkedHashSet keeps the mappings in command-line order.
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            // Two inputs with the same file name from different folders map to the same output
            // file.
            files.add(new FileMapping(in, new File(out, in.getName())));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform2(files, true, false);
    }
}
