/*
 * Declares a class with no fields or methods.
 */
package com.k12n.util;

public class ScreenShotUtil {
}
