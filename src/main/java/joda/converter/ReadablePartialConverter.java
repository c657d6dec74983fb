/*
 * Supplies Joda with a ReadablePartial's chronology and field values; the values are read field by
 * field against a template partial and then checked.
 */
package joda.converter;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;

public final class ReadablePartialConverter extends ConverterBase implements PartialReader {
    public static final ReadablePartialConverter INSTANCE = new ReadablePartialConverter();

    @Override
    public final Chronology getChronology(Object object, Chronology chronology) {
        // A given chronology wins; otherwise the partial's own is used, with DateTimeUtils turning
        // null into ISO.
        return chronology == null ? DateTimeUtils.getChronology(((ReadablePartial) object).getChronology()) : chronology;
    }

    @Override
    public final Chronology getChronologyInZone(Object object, DateTimeZone zone) {
        // Starts from the partial's own chronology, never a caller's, then moves it to the given
        // zone.
        return getChronology(object, null).withZone(zone);
    }

    @Override
    public final Class<?> getSupportedType() {
        return ReadablePartial.class;
    }

    @Override
    public final int[] getPartialValues(ReadablePartial partialObj, Object object, Chronology chronology) {
        ReadablePartial partialObj2 = (ReadablePartial) object;
        int size = partialObj.size();
        int[] arr = new int[size];
        for (int i = 0; i < size; i++) {
            // Values follow partialObj's field order; object must support each field type, or get
            // throws.
            arr[i] = partialObj2.get(partialObj.getFieldType(i));
        }
        // Throws when any value falls outside its field's range, so a returned array always fits
        // chronology.
        chronology.validate(partialObj, arr);
        return arr;
    }
}
