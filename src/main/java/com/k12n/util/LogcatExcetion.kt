/*
 * Implements an uncaught-exception handler whose callback ignores thread and throwable.
 */
package com.k12n.util

/**
 * 捕获异常 uncaugtexception
 * 对不可预料的崩溃进行全局策略
 */
class LogcatExcetion : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread?, e: Throwable?) {}
}
