/*
 * Holds a seller's name and cellphone, with Lombok accessors whose setters chain.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SellerInfoEntity {
    private String seller_cellphone;
    private String seller_name;
}
