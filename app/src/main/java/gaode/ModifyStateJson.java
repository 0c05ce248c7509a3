/*
 * Declares an empty public class with no fields or methods.
 */
package gaode;

public class ModifyStateJson {
}
