/*
 * Declares an empty final class with no fields or methods.
 */
package app.di2;

public final class Placeholder {

}
