/*
 * Static holder for the shared YSFOptions, which stays null until something assigns it.
 */
package com.k12n.util;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 七鱼客服配置的全局缓存
 */
public class DemoCache {
    public static YSFOptions ysfOptions;
}
