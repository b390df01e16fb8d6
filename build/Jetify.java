// Build step (pom.xml, generate-sources): runs Jetifier over the AARs named on the command line, in place,
// so that the served libraries built on the old support library refer to AndroidX instead.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String name : args) {
            File in = new File(name), done = new File(name + ".jetified");
            File out = new File(in.getParentFile(), "jetified/" + in.getName());
            if (done.lastModified() == in.lastModified()) continue;
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            if (!in.delete() || !out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
            try { done.createNewFile(); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
            done.setLastModified(in.lastModified());
        }
    }
}
