/*
 * Turns store role ids into a role name or a numeric role code, and tells whether a set of roles
 * carries owner privilege. Ids are compared with the fixed id strings in RoleConstants. For a
 * list, owner outranks manager, which outranks cashier, and anything unmatched or empty falls back
 * to cashier. The codes 0, 1 and 2 follow that same order.
 */
package com.quadaren.smartpay.common;

import com.quadaren.smartpay.StringUtil2;

import java.util.List;

public class StoreRoleUtil {

  public static final int ownerRoleCode = 0;
  public static final int managerRoleCode = 1;
  public static final int cashierRoleCode = 2;

  /**
   * Counted as owner only by hasOwnerPrivilege; the name and code lookups treat it like any
   * unknown id. So a list holding just this id gives cashierRoleCode, yet hasOwnerPrivilege
   * returns true.
   */
  public static final String specialRoleId = "84279d48-d70d-11e6-808c-00163e004d43";

  /**
   * An id that StringUtil2.isBlank accepts, or any unknown id, returns the cashier name, the same
   * as the cashier id itself.
   */
  public static String roleNameFromId(String roleId) {
    if (StringUtil2.isBlank(roleId)) {
      return RoleConstants.cashierRoleName;
    }

    if (roleId.equals(RoleConstants.ownerRoleId)) {
      return RoleConstants.ownerRoleName;
    }
    if (roleId.equals(RoleConstants.managerRoleId)) {
      return RoleConstants.managerRoleName;
    }
    if (roleId.equals(RoleConstants.cashierRoleId)) {
      return RoleConstants.cashierRoleName;
    }
    return RoleConstants.cashierRoleName;
  }

  /**
   * Checks membership by precedence, not list order: a list with the manager id first and the
   * owner id second still yields the owner name.
   */
  public static String roleNameFromIds(List<String> roleIds) {
    if (roleIds == null || roleIds.isEmpty()) {
      return RoleConstants.cashierRoleName;
    }

    if (roleIds.contains(RoleConstants.ownerRoleId)) {
      return RoleConstants.ownerRoleName;
    }
    if (roleIds.contains(RoleConstants.managerRoleId)) {
      return RoleConstants.managerRoleName;
    }
    return RoleConstants.cashierRoleName;
  }

  public static int roleCodeFromId(String roleId) {
    if (StringUtil2.isBlank(roleId)) {
      return cashierRoleCode;
    }

    if (roleId.equals(RoleConstants.ownerRoleId)) {
      return ownerRoleCode;
    }
    if (roleId.equals(RoleConstants.managerRoleId)) {
      return managerRoleCode;
    }
    if (roleId.equals(RoleConstants.cashierRoleId)) {
      return cashierRoleCode;
    }
    return cashierRoleCode;
  }

  public static int roleCodeFromIds(List<String> roleIds) {
    if (roleIds == null || roleIds.isEmpty()) {
      return cashierRoleCode;
    }

    if (roleIds.contains(RoleConstants.ownerRoleId)) {
      return ownerRoleCode;
    }
    if (roleIds.contains(RoleConstants.managerRoleId)) {
      return managerRoleCode;
    }
    return cashierRoleCode;
  }

  public static boolean hasOwnerPrivilege(List<String> roleIds) {
    if (roleIds == null || roleIds.isEmpty()) {
      return false;
    }

    return roleIds.contains(RoleConstants.ownerRoleId) || roleIds.contains(StoreRoleUtil.specialRoleId);
  }

  /**
   * An inner class, not a static one, but its compile-time constant fields are still read without
   * an instance, as StoreRoleUtil.RoleConstants.ownerRoleId.
   */
  public final class RoleConstants {
    public final static String ownerRoleId = "37cdcd20-d70a-11e6-808c-00163e004d43";
    public final static String managerRoleId = "21573506-d70a-11e6-808c-00163e004d43";
    public final static String cashierRoleId = "48b68783-d70a-11e6-808c-00163e004d43";

    public final static String ownerRoleName = "店主";
    public final static String managerRoleName = "店长";
    public final static String cashierRoleName = "收银员";
  }
}
