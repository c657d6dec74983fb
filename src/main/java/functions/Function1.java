/*
 * Declares a one-argument function type that returns R, as a kotlin.Function.
 */
package functions;

public interface Function1<P1, R> extends kotlin.Function<R> {

    R invoke(P1 p1);
}
