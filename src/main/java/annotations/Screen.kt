package annotations

/**
 * Marks a class as one of the app's screens (an activity, fragment or dialog the user navigates
 * to). Nothing reads it at run time, so it is kept in the class files but not exposed to
 * reflection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Screen
