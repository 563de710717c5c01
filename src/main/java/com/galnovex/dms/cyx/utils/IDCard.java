package com.galnovex.dms.cyx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland resident ID numbers: 15 digits, or 17 digits and a check character (0-9 or X).
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String PROVINCES =
            ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * True when the number has the right form, a known province code, a real birth date not in the
     * future nor before 1900, and (18 characters) the right check character.
     */
    public static boolean IDCardValidate(String id) throws ParseException {
        if (id == null || !(id.matches("\\d{15}") || id.matches("\\d{17}[\\dXx]"))) {
            return false;
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return false;
        }
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        Date date = format.parse(birth);
        if (!format.format(date).equals(birth) || date.after(new Date())
                || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
        }
        return true;
    }

    /** IDCardValidate, with an unreadable date counted as not legal. */
    public static boolean isLegalId(String id) {
        try {
            return IDCardValidate(id);
        } catch (ParseException e) {
            return false;
        }
    }
}
