/*
 * Stand-in for ASimpleCache's ACache, the small disk cache that LoginUtil uses (not served by a
 * registry): string and Serializable entries in files under the app's cache folder, each with a
 * lifetime in seconds; an expired entry reads as null.
 */
package org.afinal.simplecache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.ByteArrayOutputStream;

public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    /**
     * Each call here builds a new ACache, and no file is ever evicted; ASimpleCache reuses one
     * instance per folder and removes files once its size limit is passed.
     */
    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value, int saveTime) {
        write(key, value.getBytes(java.nio.charset.StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data, int saveTime) {
        mDir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : Long.MAX_VALUE);
            out.write(data);
        } catch (IOException ignored) {
        }
    }

    private byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            long expires = in.readLong();
            if (System.currentTimeMillis() > expires) {
                in.close();
                f.delete();
                return null;
            }
            byte[] data = new byte[(int) f.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
