/*
 * Stored by constant name, so renaming a constant breaks existing profile rows.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.profile;

/**
 * The consumer's gender, stored in the profile table by constant name.
 */
public enum Gender {
    MALE,
    FEMALE
}
