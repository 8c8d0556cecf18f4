/*
 * Holds two int values, voice_flag and voice_type, with Lombok-generated chained accessors.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class TradeVoiceEntity {
    private int voice_flag;
    private int voice_type;
}
