/*
 * Delegates to DataCleanManager.cleanExternalCache, which empties the external cache only while
 * storage is mounted.
 */
package com.k12n.util;

import android.content.Context;

/**
 * 评论图片压缩后留在外部缓存里的文件，提交后清掉
 */
public class CleanCacheManager {

    public static void cleanExternalCache(Context context) {
        DataCleanManager.cleanExternalCache(context);
    }
}
