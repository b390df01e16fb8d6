/*
 * Callback that hands a SchoolRollWriteInfoInfo.MemberBean to upNewStudentAddEdit.
 */
package com.k12n.impl

import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo

interface UpNewStudentAddEditImpl {
    fun upNewStudentAddEdit( type: SchoolRollWriteInfoInfo.MemberBean)
}
