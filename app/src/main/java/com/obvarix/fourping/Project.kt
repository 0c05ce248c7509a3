/*
 * An immutable record of one project. Its seventeen properties all take part in the generated
 * equals, hashCode, copy and toString.
 */
package com.obvarix.fourping

data class Project(
    val createDept: String,
    val createPhone: String,
    val createTime: String,
    val createUser: String,
    val createUserName: String,
    val description: String,
    val endPosition: String,
    val id: String,
    val isDeleted: Int,
    val patrolType: Int,
    val projectName: String,
    val projectParentId: Int,
    val startPosition: String,
    val status: String,
    val updateTime: String,
    val updateUser: String,
    val updateUserName: String
)
