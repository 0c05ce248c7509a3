/*
 * Holds two private strings, p and o, each with a plain getter and setter.
 */
package gaode;

public class PointBean {
    private String p;
    private String o;

    public String getP() {
        return p;
    }

    public String getO() {
        return o;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setO(String o) {
        this.o = o;
    }

}
