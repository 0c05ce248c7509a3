/*
 * Carries one patrol record: project and user details, patrol type, start time and position, the
 * list of points, related problem numbers and the accumulated distance. It implements Serializable
 * with public fields. toString prints the point list through PointParam's inherited Object
 * toString.
 */
package gaode;

import java.io.Serializable;
import java.util.List;

public class PatrolParam implements Serializable {

        public String bindNo;
        public String projectName;
        public Integer userType;
        public String userNo;
        public String userName;
        public Integer patrolType;
        public String startTime;
        public List<PointParam> point;
        public List<String> problemNos;
        public String startPosition;
        /**
         * distance is set to zero explicitly, while the boxed userType and patrolType stay null
         * until assigned.
         */
        public double distance = 0;

        @Override
        public String toString() {
                return "PatrolParam{" +
                        "bindNo='" + bindNo + '\'' +
                        ", projectName='" + projectName + '\'' +
                        ", userType=" + userType +
                        ", userNo='" + userNo + '\'' +
                        ", userName='" + userName + '\'' +
                        ", patrolType=" + patrolType +
                        ", startTime=" + startTime +
                        ", problemNos=" + problemNos +
                        ", point=" + point +
                        ", startPosition='" + startPosition + '\'' +
                        ", distance=" + distance +
                        '}';
        }
}
