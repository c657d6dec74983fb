/*
 * Carries one build configuration name as a read-only string.
 */
package app.buildconfig

class BuildConfigInfo(
    val buildConfigName: String
)
