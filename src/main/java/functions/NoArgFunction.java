/*
 * Declares a no-argument function type that returns R, as a kotlin.Function.
 */
package functions;

public interface NoArgFunction<R> extends kotlin.Function<R> {

    R invoke();
}
