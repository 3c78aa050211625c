/*
 * Wraps a list of Parcelable items so the whole list can be written to and read from a Parcel as a
 * single object. writeToParcel writes the count followed by each item. Both CREATOR and create
 * read back that same layout in the same order.
 */
package com.robot.aiya.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable 列表包装类
 *
 * 用于在 Intent 中传递 Parcelable 对象的列表
 * 支持任何实现了 Parcelable 接口的类型
 *
 * 使用方式：
 * ```
 * // 传递
 * val wrapper = ParcelableList(list)
 * intent.putExtra("key", wrapper)
 *
 * // 接收
 * val wrapper = intent.getParcelableExtra<ParcelableList<MyItem>>("key")
 * val list = wrapper?.list
 * ```
 */
data class ParcelableList<T : Parcelable>(val list: List<T>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableList<*>> = object : Parcelable.Creator<ParcelableList<*>> {
            override fun createFromParcel(parcel: Parcel): ParcelableList<*> {
                // The count written by writeToParcel comes first. Items that read back as null are
                // skipped, so the rebuilt list can be shorter than this count.
                val size = parcel.readInt()
                val list = mutableListOf<Parcelable>()
                repeat(size) {
                    // Item classes are looked up with this class's class loader, whereas create
                    // uses the loader of T.
                    val item = parcel.readParcelable<Parcelable>(ParcelableList::class.java.classLoader)
                    if (item != null) {
                        list.add(item)
                    }
                }
                return ParcelableList(list)
            }

            override fun newArray(size: Int): Array<ParcelableList<*>?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 泛型工厂方法，用于创建特定类型的 ParcelableList
         */
        inline fun <reified T : Parcelable> create(parcel: Parcel): ParcelableList<T> {
            // Reads the same layout as CREATOR but with T's class loader, and returns a list typed
            // as T rather than as Parcelable.
            val size = parcel.readInt()
            val list = mutableListOf<T>()
            repeat(size) {
                val item = parcel.readParcelable<T>(T::class.java.classLoader)
                if (item != null) {
                    list.add(item)
                }
            }
            return ParcelableList(list)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size must come before the items because both readers use it to know how many items
        // to read.
        dest.writeInt(list.size)
        list.forEach { item ->
            dest.writeParcelable(item, flags)
        }
    }
}
