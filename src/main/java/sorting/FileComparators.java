package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the status files listed from a folder before they are shown.
 */
public final class FileComparators {
    // by file name
    public static final Comparator<File> byName = Comparator.comparing(File::getName);
}
