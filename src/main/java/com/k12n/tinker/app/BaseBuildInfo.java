/*
 * Holds fixed static constants: a base patch id and a test message.
 */
package com.k12n.tinker.app;

public class BaseBuildInfo {
    public static String BASE_TINKER_ID = "cdb617d5";

    public static String TEST_MESSAGE = "I won't change with tinker patch!";
}
