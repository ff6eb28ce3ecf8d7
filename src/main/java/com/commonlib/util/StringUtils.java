package com.commonlib.util;

import java.math.BigDecimal;

public class StringUtils {
    /**
     * The number as text without a zero fraction: 12.0 gives "12", 12.5 gives "12.5". With round,
     * it is first rounded half up to two decimals.
     */
    public static String strDeleteDecimalPoint(Double value, boolean round) {
        BigDecimal number = new BigDecimal(value.toString());
        if (round) {
            number = number.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return number.stripTrailingZeros().toPlainString();
    }
}
