package com.quadaren.smartpay;

import java.util.LinkedHashMap;

/**
 * The fields of one push SDK report, sent as form fields (see PushReporter).
 */
public class ReportContext extends LinkedHashMap<String, String> {
}
