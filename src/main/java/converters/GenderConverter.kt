package converters

/**
 * Room type converter for Gender. The profile adapters store Gender by name() and read it with Gender.valueOf
 * themselves; they only hold an instance of this class.
 */
class GenderConverter
