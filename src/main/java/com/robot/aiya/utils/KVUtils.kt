/*
 * Wraps the default MMKV store. encode dispatches on the runtime type of the value, and each
 * decode method reads one type back with a fallback. Lists of Parcelables go through the private
 * ParcelableList wrapper so the store can hold them as a single Parcelable, and decodeList unwraps
 * the same wrapper. The store is fetched once, when the object is first accessed, so MMKV must be
 * initialized by then.
 */
package com.robot.aiya.utils

import android.os.Parcel
import android.os.Parcelable

import com.tencent.mmkv.MMKV

object KVUtils {

    private var mmkv: MMKV? = MMKV.defaultMMKV()

    // --- Encode Methods ---
    fun encode(key: String, value: Any?) {
        when (value) {
            // Writing null deletes the key instead of storing a null marker, so later decodes
            // return their defaults.
            null -> removeKey(key)
            is String -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Parcelable -> mmkv?.encode(key, value)
            is List<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as? List<Parcelable> ?: throw IllegalArgumentException("Only List<Parcelable> is supported")
                // The list is wrapped because the store takes single Parcelables, not lists of
                // them.
                mmkv?.encode(key, ParcelableList(list))
            }

            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                val set = value as? Set<String> ?: throw IllegalArgumentException("Only Set<String> is supported")
                mmkv?.encode(key, set)
            }

            else -> throw IllegalArgumentException("Unsupported type: ${value::class.java}")
        }
    }

    // --- Decode Methods ---
    fun decodeString(key: String, defaultValue: String = ""): String {
        // The elvis covers both a null store and a null result from MMKV, so callers always get a
        // non-null String.
        return mmkv?.decodeString(key, defaultValue) ?: defaultValue
    }

    fun decodeInt(key: String, defaultValue: Int = 0): Int {
        return mmkv?.decodeInt(key, defaultValue) ?: defaultValue
    }

    fun decodeLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv?.decodeLong(key, defaultValue) ?: defaultValue
    }

    fun decodeFloat(key: String, defaultValue: Float = 0f): Float {
        return mmkv?.decodeFloat(key, defaultValue) ?: defaultValue
    }

    fun decodeDouble(key: String, defaultValue: Double = 0.0): Double {
        return mmkv?.decodeDouble(key, defaultValue) ?: defaultValue
    }

    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    /**
     * Unlike the other decodes, this returns null rather than a default when the key is absent or
     * the store is null.
     */
    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? {
        return mmkv?.decodeParcelable(key, clazz)
    }

    fun <T : Parcelable> decodeList(key: String, elementClass: Class<T>): List<T>? {
        return try {
            // Reads the wrapper written by encode; any exception while unparceling is printed and
            // yields null.
            val wrapper = mmkv?.decodeParcelable(key, ParcelableList::class.java)
            @Suppress("UNCHECKED_CAST")
            wrapper?.list as? List<T>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decodeStringSet(key: String): Set<String>? {
        // An absent key gives an empty set; null comes only from a null store.
        return mmkv?.decodeStringSet(key, emptySet())
    }

    // --- Remove & Clear ---
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        // Wipes every key in the default store, including ones not written through this object.
        mmkv?.clearAll()
    }

    // --- Internal Parcelable Wrapper ---
    private class ParcelableList(
        val list: List<Parcelable>
    ) : Parcelable {
        /**
         * Element classes are resolved with ParcelableList's class loader. Elements that do not
         * read back as Parcelable are dropped, and a null list becomes empty.
         */
        constructor(parcel: Parcel) : this(
            parcel.readArrayList(ParcelableList::class.java.classLoader)?.filterIsInstance<Parcelable>() ?: emptyList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeList records each Parcelable with its class name, which readArrayList needs in
            // order to recreate it.
            parcel.writeList(list)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<ParcelableList> {
            override fun createFromParcel(parcel: Parcel) = ParcelableList(parcel)
            override fun newArray(size: Int): Array<ParcelableList?> = arrayOfNulls(size)
        }
    }
}
