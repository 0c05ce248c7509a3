/*
 * Envelope and patrol record fields sit side by side, so one instance can carry either or both.
 * Numeric fields other than code use boxed or BigDecimal types, so they stay null when unset,
 * while code and success default to 0 and false. toString lists every field in declaration order.
 */
package com.obvarix.fourping;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds the response envelope (code, success, data, msg) and the patrol record fields in one
 * class.
 */
public class patrolProblem {

    public int code;
    public boolean success;
    public String data;
    public String msg;
    /**
     * Boxed Long, so an absent id reads as null rather than 0, and unboxing it in arithmetic would
     * throw NullPointerException.
     */
    public Long id;
    public Integer patrolType;
    public String patrolName;
    public Long projectNo;
    public String projectName;
    public String description;
    public String startPosition;
    public String endPosition;
    public String startTime;
    public String endTime;
    public String coordinate;
    /**
     * BigDecimal keeps decimal values exact: 0.1 stays 0.1 instead of becoming the nearest binary
     * double.
     */
    public BigDecimal distance;
    public Double patrolTime;
    public String createUserName;
    public String createUserNo;
    public String createUserPhone;
    public Long createUser;
    public Long createDept;
    public String createTime;
    public Long updateUser;
    public String updateTime;
    public List<String> recordPics;
    public List<Long> problemIds;

    @Override
    public String toString() {
        // Only String fields are quoted, so an unset description prints description='null' while
        // an unset id prints id=null. Lists print through List.toString, for example [a, b].
        return "patrolProblem{" +
                "code=" + code +
                ", success=" + success +
                ", data='" + data + '\'' +
                ", msg='" + msg + '\'' +
                ", id=" + id +
                ", patrolType=" + patrolType +
                ", patrolName='" + patrolName + '\'' +
                ", projectNo=" + projectNo +
                ", projectName='" + projectName + '\'' +
                ", description='" + description + '\'' +
                ", startPosition='" + startPosition + '\'' +
                ", endPosition='" + endPosition + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", distance=" + distance +
                ", patrolTime=" + patrolTime +
                ", createUserName='" + createUserName + '\'' +
                ", createUserNo='" + createUserNo + '\'' +
                ", createUserPhone='" + createUserPhone + '\'' +
                ", createUser=" + createUser +
                ", createDept=" + createDept +
                ", createTime='" + createTime + '\'' +
                ", updateUser=" + updateUser +
                ", updateTime='" + updateTime + '\'' +
                ", recordPics=" + recordPics +
                ", problemIds=" + problemIds +
                '}';
    }
}
