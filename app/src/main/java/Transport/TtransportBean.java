/*
 * Carries one fix's speed, accuracy and satellite count as strings to the UI handler.
 */
package Transport;

public class TtransportBean {
    public String sudu;
    public String jingdu;
    public String xinhaozhishu;
}
