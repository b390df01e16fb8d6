/*
 * Empty class with no fields or methods.
 */
package org.geometerplus.fbreader.fbreader;

public class ReaderRecordHighlighting {
}
