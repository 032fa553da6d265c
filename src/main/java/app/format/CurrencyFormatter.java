package app.format;

/**
 * Joins two strings: a currency sign before an amount, or a folder before a file name.
 */
public class CurrencyFormatter {
    public static String format(String prefix, String amount) {
        return prefix + amount;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
