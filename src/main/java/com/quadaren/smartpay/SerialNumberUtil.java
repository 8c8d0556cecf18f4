package com.quadaren.smartpay;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own order numbers (client_sn): the time to the millisecond and six random digits, e.g.
 * "20240501123045123042817". The gateway refuses a client_sn a merchant has used before.
 */
public final class SerialNumberUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SerialNumberUtil() {
    }

    public static String generate() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(new Date());
        return time + String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
    }
}
