/*
 * Holds a start endpoint, an end endpoint and a span, with equality and hashing that accept null
 * fields.
 */
package app.model;

import java.util.Objects;
import bounds.Endpoint;
import bounds.Span;

public final class Range {

    public final Endpoint start;
    public final Endpoint end;
    public final Span span;

    @Override
    public final String toString() {
        // A null span prints as the text null, otherwise only its value is shown, while the
        // endpoints use their own toString.
        return new StringBuilder()
                .append("[ ").append(start)
                .append(" , ").append(end)
                .append(" : ").append(span == null ? "null" : span.value)
                .append(" ]")
                .toString();
    }

    public Range(Endpoint start, Endpoint end, Span span) {
        this.start = start;
        this.end = end;
        this.span = span;
    }

    /**
     * @param o 比較対象のオブジェクト。
     * @return 比較対象が {@code Range} のインスタンスかつ、
     *         各プロパティが一致する場合
     *         （ {@link Objects#equals(Object, Object)} による比較 ）に {@code true} 。
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Range)) return false;
        Range r = (Range) o;
        return Objects.equals( this.start, r.start )
                && Objects.equals( this.end  , r.end   )
                && Objects.equals( this.span , r.span  )
                ;
    }

    @Override
    public final int hashCode() {
        // XORs the three hashes, with a null field counting as zero, so equal ranges always hash
        // equally.
        return Objects.hashCode(start) ^ Objects.hashCode(end) ^ Objects.hashCode(span);
    }

}
