/*
 * Lets Joda read a ReadableInterval as a duration, as a period, or as the source for another
 * interval, through one shared INSTANCE.
 */
package joda.converter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadWritableInterval;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableInterval;
import org.joda.time.chrono.ISOChronology;

public final class IntervalConverter extends ConverterBase implements IntervalReader, FieldWriter, PeriodReader {
    public static final IntervalConverter INSTANCE = new IntervalConverter();

    @Override
    public final void setPeriodInto(ReadWritablePeriod dst, Object object, Chronology chronology) {
        ReadableInterval interval = (ReadableInterval) object;
        // The chronology is picked in order: the argument, else the interval's own, else ISO in
        // the default zone.
        if (chronology == null) {
            AtomicReference<Map<String, DateTimeZone>> zoneNames = DateTimeUtils.a;
            if (interval != null) {
                chronology = interval.getChronology();
                if (chronology == null) {
                    chronology = ISOChronology.getInstance();
                }
            } else {
                chronology = ISOChronology.getInstance();
            }
        }
        // The chronology splits the span into values for each field of dst's period type, and each
        // value is copied by index. A type with years, months and days yields three values, set at
        // indices 0 to 2.
        int[] arrSubtract = chronology.get(dst, interval.getStartMillis(), interval.getEndMillis());
        for (int i = 0; i < arrSubtract.length; i++) {
            dst.setValue(i, arrSubtract[i]);
        }
    }

    @Override
    public final long getDurationMillis(Object object) {
        // End millis minus start millis.
        return ((ReadableInterval) object).toDurationMillis();
    }

    @Override
    public final Class<?> getSupportedType() {
        return ReadableInterval.class;
    }

    @Override
    public final void setIntervalInto(ReadWritableInterval dst, Object object, Chronology chronology) {
        ReadableInterval interval = (ReadableInterval) object;
        dst.setInterval(interval);
        // An explicit chronology overrides the one copied from the interval.
        if (chronology != null) {
            dst.setChronology(chronology);
        } else {
            dst.setChronology(interval.getChronology());
        }
    }
}
