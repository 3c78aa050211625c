// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on a desktop JVM.
// Only the members that utils/KVUtils.kt calls. Values are kept in memory and written through to
// one file per instance under <filesDir>/mmkv, so a later process reads back what was stored.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final int FILE_MAGIC = 0x4d4b5631; // "MKV1"

    private static final byte TYPE_STRING = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_LONG = 3;
    private static final byte TYPE_FLOAT = 4;
    private static final byte TYPE_DOUBLE = 5;
    private static final byte TYPE_BOOL = 6;
    private static final byte TYPE_BYTES = 7;
    private static final byte TYPE_PARCELABLE = 8;
    private static final byte TYPE_STRING_SET = 9;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    /**
     * Sets the root directory (<filesDir>/mmkv) and returns it. Instances already handed out (KVUtils keeps one) move to
     * the new root and are read again from disk there, as after a process start.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir.getAbsolutePath();
            Map<String, MMKV> moved = new HashMap<>();
            for (MMKV kv : instances.values()) {
                synchronized (kv) {
                    kv.file = new File(dir, kv.file.getName());
                    kv.values.clear();
                    kv.load();
                }
                moved.put(kv.file.getAbsolutePath(), kv);
            }
            instances.clear();
            instances.putAll(moved);
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File file = new File(rootDir, DEFAULT_ID);
            MMKV kv = instances.get(file.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(file);
                instances.put(file.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    /** One stored value: its type tag and its payload (String, Number, Boolean, byte[] or Set). */
    private static final class Value {
        final byte type;
        final Object data;

        Value(byte type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private File file;
    private final Map<String, Value> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    // --- encode ---

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, new Value(TYPE_STRING, value));
    }

    public boolean encode(String key, int value) {
        return put(key, new Value(TYPE_INT, value));
    }

    public boolean encode(String key, long value) {
        return put(key, new Value(TYPE_LONG, value));
    }

    public boolean encode(String key, float value) {
        return put(key, new Value(TYPE_FLOAT, value));
    }

    public boolean encode(String key, double value) {
        return put(key, new Value(TYPE_DOUBLE, value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, new Value(TYPE_BOOL, value));
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, new Value(TYPE_BYTES, value.clone()));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new Value(TYPE_PARCELABLE, parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, new Value(TYPE_STRING_SET, new HashSet<>(value)));
    }

    // --- decode ---

    public String decodeString(String key, String defaultValue) {
        Value v = get(key);
        // This stub stores a type tag with each value, so a key written with another type gives
        // defaultValue here. MMKV itself keeps no type with a value.
        return v != null && v.type == TYPE_STRING ? (String) v.data : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        // Any numeric value under the key is converted through Number rather than read as an int.
        // A long of 5000000000 gives 705032704, its low 32 bits.
        return n != null ? n.intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n != null ? n.longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Number n = number(key);
        return n != null ? n.floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Number n = number(key);
        return n != null ? n.doubleValue() : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Value v = get(key);
        return v != null && v.type == TYPE_BOOL ? (Boolean) v.data : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Value v = get(key);
        // Parcelable values are stored as their marshalled Parcel bytes under their own tag, so
        // decodeBytes hands those bytes back too.
        return v != null && (v.type == TYPE_BYTES || v.type == TYPE_PARCELABLE) ? ((byte[]) v.data).clone() : null;
    }

    /** Rebuilds the value with the CREATOR of tClass; null when the key is absent or unreadable. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Value v = get(key);
        if (v == null || v.type != TYPE_PARCELABLE || tClass == null) {
            return null;
        }
        byte[] bytes = (byte[]) v.data;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getDeclaredField("CREATOR");
            field.setAccessible(true);
            Object creator = field.get(null);
            if (creator instanceof Parcelable.ClassLoaderCreator) {
                return (T) ((Parcelable.ClassLoaderCreator<?>) creator).createFromParcel(parcel, tClass.getClassLoader());
            }
            return (T) ((Parcelable.Creator<?>) creator).createFromParcel(parcel);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("No usable CREATOR in " + tClass.getName(), e);
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Value v = get(key);
        if (v == null || v.type != TYPE_STRING_SET) {
            return defaultValue;
        }
        return new HashSet<>((Set<String>) v.data);
    }

    // --- remove ---

    public void removeValueForKey(String key) {
        synchronized (this) {
            if (values.remove(key) != null) {
                save();
            }
        }
    }

    public void clearAll() {
        synchronized (this) {
            values.clear();
            save();
        }
    }

    // --- storage ---

    private synchronized boolean put(String key, Value value) {
        values.put(key, value);
        // Every put rewrites the whole file from the map, where MMKV appends each change to its
        // memory-mapped file. When the write fails, false comes back but the new value stays in
        // memory until the next load.
        return save();
    }

    private synchronized Value get(String key) {
        return values.get(key);
    }

    private Number number(String key) {
        Value v = get(key);
        return v != null && v.data instanceof Number ? (Number) v.data : null;
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            if (in.readInt() != FILE_MAGIC) {
                return;
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                byte type = in.readByte();
                Object data;
                switch (type) {
                    case TYPE_STRING: data = readString(in); break;
                    case TYPE_INT: data = in.readInt(); break;
                    case TYPE_LONG: data = in.readLong(); break;
                    case TYPE_FLOAT: data = in.readFloat(); break;
                    case TYPE_DOUBLE: data = in.readDouble(); break;
                    case TYPE_BOOL: data = in.readBoolean(); break;
                    case TYPE_BYTES:
                    case TYPE_PARCELABLE: data = readBytes(in); break;
                    case TYPE_STRING_SET: {
                        int size = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < size; j++) {
                            set.add(readString(in));
                        }
                        data = set;
                        break;
                    }
                    default: throw new IOException("Unknown type " + type + " in " + file);
                }
                values.put(key, new Value(type, data));
            }
        } catch (IOException e) {
            // A damaged file is read as far as it goes, like a store that lost its tail.
            e.printStackTrace();
        }
    }

    /** Writes every value to a temporary file and moves it over the old one. */
    @SuppressWarnings("unchecked")
    private boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // The file uses this stub's own layout: a magic number, an entry count, then key, type
            // tag and payload for each entry. It is not MMKV's format. load leaves the store empty
            // for any file that does not start with this magic number.
            out.writeInt(FILE_MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Value> entry : values.entrySet()) {
                writeString(out, entry.getKey());
                Value v = entry.getValue();
                out.writeByte(v.type);
                switch (v.type) {
                    case TYPE_STRING: writeString(out, (String) v.data); break;
                    case TYPE_INT: out.writeInt((Integer) v.data); break;
                    case TYPE_LONG: out.writeLong((Long) v.data); break;
                    case TYPE_FLOAT: out.writeFloat((Float) v.data); break;
                    case TYPE_DOUBLE: out.writeDouble((Double) v.data); break;
                    case TYPE_BOOL: out.writeBoolean((Boolean) v.data); break;
                    case TYPE_BYTES:
                    case TYPE_PARCELABLE: writeBytes(out, (byte[]) v.data); break;
                    case TYPE_STRING_SET: {
                        Set<String> set = (Set<String>) v.data;
                        out.writeInt(set.size());
                        for (String s : set) {
                            writeString(out, s);
                        }
                        break;
                    }
                    default: throw new IOException("Unknown type " + v.type);
                }
            }
            out.flush();
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(bytes.toByteArray());
                fos.getFD().sync();
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }
}
