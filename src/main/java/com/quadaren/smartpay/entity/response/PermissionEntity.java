package com.quadaren.smartpay.entity.response;

import com.quadaren.smartpay.adapter.model.Node;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the permission list (MyPermissionActivity): a group title (isLeaf false) or a right with
 * its grant; a non-empty role shows that role in place of the grant.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PermissionEntity extends Node {
    private String name;
    private String role;
    private boolean grant;
}
