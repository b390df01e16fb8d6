/*
 * Holds static build metadata, including a patch id and version values. DEBUG defaults to false.
 */
package com.k12n.tinker.app;

public class BuildInfo {
    public static String MESSAGE = "I am the base apk";

    public static String TINKER_ID = "cdb617d5";

    public static String PLATFORM = "all";

    public static boolean DEBUG;

    public static int VERSION_CODE = 61;

    public static String VERSION_NAME = "3.5.9.1";
}
