/*
 * Stores Java-serialized objects as files in a named directory under the app cache. Each key maps
 * to one file named by the key's hashCode. put writes the value and getAsObject reads it back.
 * Read and write errors are printed, not thrown.
 */
package com.k12n.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以文件形式缓存可序列化对象，目录为 cacheDir/cacheName
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx, String cacheName) {
        File f = new File(ctx.getCacheDir(), cacheName);
        if (!f.exists()) f.mkdirs();
        return new ACache(f);
    }

    public void put(String key, Serializable value) {
        // The file name is String.valueOf(key.hashCode()), e.g. key "a" is stored in file "97". A
        // failed write is only printed, so put never reports it.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode()))))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        // Returns null both for a missing entry and for any read or class error, so callers cannot
        // tell the two apart.
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
