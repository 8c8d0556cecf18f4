/*
 * Carries a device fingerprint and an OS type, with chained Lombok accessors.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TerminalSecretRequest {
    /**
     * Stays "Android" unless a setter replaces it.
     */
    private String os_type = "Android";
    private String device_fingerprint;
}
