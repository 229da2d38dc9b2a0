/*
 * Reports which product edition the build is and maps that edition to an upgrade code and role
 * labels. isManage follows isSandbox, and isSandbox, isProperty and isGovernment return constants,
 * so with the values shown every getter takes the property branch. Each derived getter tests
 * isManage, then isProperty, then isGovernment, and throws IllegalArgumentException when none of
 * them holds.
 */
package com.lorrovex.hzn.mp

object ManageProperty {
    /** 管理版  */
    private const val UPGRADE_MANAGE_EDITION = "3"

    /** 物业版  */
    private const val UPGRADE_PROPERTY_EDITION = "30"

    /** 政务版  */
    private const val UPGRADE_GOVERNMENT_EDITION = "31"

    /**
     * The order matters: if more than one flag were true, the first match in this chain would win.
     */
    val appVersionEdition: String
        get() = if (isManage) UPGRADE_MANAGE_EDITION else if (isProperty) UPGRADE_PROPERTY_EDITION else if (isGovernment) UPGRADE_GOVERNMENT_EDITION else throw IllegalArgumentException("Unknown 'ProductFlavors': com.lorrovex.hznwy")

    val isDebug: Boolean
        get() = "com.lorrovex.hznwy".startsWith("com.lorrovex.hzndebug")

    val isManage: Boolean
        get() = isSandbox

    val isSandbox: Boolean
        get() = false

    val isProperty: Boolean
        get() = true

    val isGovernment: Boolean
        get() = false

    val defineAllTitle: String
        get() = if (isManage) "全校" else if (isProperty) "全部" else if (isGovernment) "全部" else throw IllegalArgumentException("Unknown 'ProductFlavors': com.lorrovex.hznwy")

    val defineManagerTitle: String
        get() = if (isManage) "教师" else if (isProperty) "员工" else if (isGovernment) "人员" else throw IllegalArgumentException("Unknown 'ProductFlavors': com.lorrovex.hznwy")

    val defineUserTitle: String
        get() = if (isManage) "学生" else if (isProperty) "业主" else if (isGovernment) "居民" else throw IllegalArgumentException("Unknown 'ProductFlavors': com.lorrovex.hznwy")
}
