/*
 * Converts Parcelable objects to and from raw bytes by passing them through a pooled Parcel, which
 * is recycled once the bytes or the object have been produced.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class ParcelUtils {

    /**
     * Создает экземпляр класса из массива байтов с помощью creator
     */
    public static <T extends Parcelable> T fromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it is rewound here;
        // without this the creator would read from the end.
        parcel.setDataPosition(0);
        T object = creator.createFromParcel(parcel);
        parcel.recycle();
        return object;
    }

    /**
     * Превращает класс в массив байтов
     */
    public static <T extends Parcelable> byte[] toBytes(T parcelableEntity) {
        Parcel parcel = Parcel.obtain();
        // Flags of 0 request a plain write with no special write options.
        parcelableEntity.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

}
