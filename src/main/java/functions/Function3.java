/*
 * Declares a three-argument function type that returns R, as a kotlin.Function.
 */
package functions;

public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {

    R invoke(P1 p1, P2 p2, P3 p3);
}
