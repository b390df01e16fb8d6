/*
 * Subclasses FileProvider without changes, so it behaves exactly like FileProvider.
 */
package com.yuyh.library.imgsel;

import androidx.core.content.FileProvider;

public class ImageFileProvider extends FileProvider {
}
