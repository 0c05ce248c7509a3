/*
 * Holds a camera movement request: the target camera code, an action, a command, a speed and a
 * preset index. toString can print all of them.
 */
package gaode;

public class MoveCameraRequest {
        private String cameraIndexCode; // 摄像头
        private String action;
        private String command;
        /**
         * speed and presetIndex are primitives, so both default to zero when unset.
         */
        private int speed;
        private int presetIndex;

        @Override
        public String toString() {
                return "MoveCameraRequest{" +
                        "cameraIndexCode='" + cameraIndexCode + '\'' +
                        ", action='" + action + '\'' +
                        ", command='" + command + '\'' +
                        ", speed=" + speed +
                        ", presetIndex=" + presetIndex +
                        '}';
        }
}
