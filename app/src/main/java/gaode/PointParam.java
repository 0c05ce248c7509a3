/*
 * Serializable holder of two private strings, o and p.
 */
package gaode;

import java.io.Serializable;

public class PointParam implements Serializable {
private String o;
private String p;
        }
