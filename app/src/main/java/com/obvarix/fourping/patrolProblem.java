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
     * Boxed types stay null when absent, unlike code and success, which default to 0 and false.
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
     * BigDecimal keeps the decimal value exactly, with no floating point rounding.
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
    /**
     * Either list can be null when absent; toString then prints "null".
     */
    public List<String> recordPics;
    public List<Long> problemIds;

    @Override
    public String toString() {
        // Null fields print as null, and String fields print quoted as 'null'.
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
