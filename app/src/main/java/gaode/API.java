/*
 * Holds base address strings as public, non-final static fields that other code can reassign.
 */
package gaode;

public class API {

    public static  String baseAPI="http://192.168.16.60/";

    public static String basezhuAPI="http://192.168.16.123:8085/";

    public static String basexiangyangAPI="https://service.example:8083/requestApi/";
}
