package gaode;

import java.io.Serializable;

/**
 * It has the same p and o fields as PointBean, but is Serializable and has no accessors.
 */
public class PointParam implements Serializable {
private String o;
private String p;
        }
