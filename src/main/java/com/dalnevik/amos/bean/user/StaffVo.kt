/*
 * Declares StaffVo as an empty class with no properties or behavior.
 */
package com.dalnevik.amos.bean.user

class StaffVo {
}
