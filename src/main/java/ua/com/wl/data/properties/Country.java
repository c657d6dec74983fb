/*
 * Phone number formats per country, each pairing an input mask, where every # marks one digit
 * place, with a regex that a fully typed number matches.
 */
package ua.com.wl.data.properties;

public enum Country {

    /**
     * The mask's literal 0 fills the first of the three digits the regex expects, so
     * +38(050)123-45-67 fits both mask and regex.
     */
    UKRAINE("+38(0##)###-##-##", "\\+38\\(\\d{3}\\)\\d{3}-\\d{2}-\\d{2}"),
    /**
     * Here "\\ " is an escaped space, so +48 123 456 789 matches.
     */
    POLAND("+48 ### ### ###", "\\+48\\ \\d{3}\\ \\d{3} \\d{3}"),
    BULGARIA("+359 ## ### ####", "^\\+359\\s\\d{2}\\s\\d{3}\\s\\d{4}$"),
    USA("+1 (###) ###-####", "^\\+1\\s\\(\\d{3}\\)\\s\\d{3}-\\d{4}$"),
    CZECH("+420 ### ### ###", "^\\+420\\s\\d{3}\\s\\d{3}\\s\\d{3}$"),
    ALBANIA("+355 ## ### ####", "^\\+355\\s\\d{2}\\s\\d{3}\\s\\d{4}$"),
    AZERBAIJAN("+994 ## ### ## ##", "^\\+994\\s\\d{2}\\s\\d{3}\\s\\d{2}\\s\\d{2}$"),
    MEXICO("+52 ## #### ####", "^\\+52\\s\\d{2}\\s\\d{4}\\s\\d{4}$");

    private final String mask;
    private final String regex;

    Country(String mask, String regex) {
        this.mask = mask;
        this.regex = regex;
    }

    public final String getMask() {
        return mask;
    }

    public final String getRegex() {
        return regex;
    }
}
