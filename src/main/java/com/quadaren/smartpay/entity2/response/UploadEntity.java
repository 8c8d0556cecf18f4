/*
 * Wraps a single String field, object, with Lombok-generated chained accessors.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class UploadEntity {
    private String object;
}
