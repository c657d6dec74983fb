/*
 * Reads a ReadablePeriod for Joda's conversion by copying it into a writable period or by
 * reporting its period type.
 */
package joda.converter;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;

public final class PeriodConverter extends ConverterBase implements PeriodReader {
    public static final PeriodConverter INSTANCE = new PeriodConverter();

    @Override
    public final void setPeriodInto(ReadWritablePeriod dst, Object object, Chronology chronology) {
        // The chronology argument is ignored, and field values are copied as they stand.
        dst.setPeriod((ReadablePeriod) object);
    }

    @Override
    public final Class<?> getSupportedType() {
        return ReadablePeriod.class;
    }

    @Override
    public final PeriodType getPeriodType(Object object) {
        return ((ReadablePeriod) object).getPeriodType();
    }
}
