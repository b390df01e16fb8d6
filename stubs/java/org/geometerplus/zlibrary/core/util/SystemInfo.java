// Stand-in for the e-book reader core (not served by any registry): where the reader keeps its files.
package org.geometerplus.zlibrary.core.util;

public interface SystemInfo {
    String tempDirectory();
}
