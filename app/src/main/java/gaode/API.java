package gaode;

public class API {

    /**
     * These are mutable statics, so any class can reassign them at runtime.
     */
    public static  String baseAPI="http://192.168.16.60/";

    public static String basezhuAPI="http://192.168.16.123:8085/";

    public static String basexiangyangAPI="https://service.example:8083/requestApi/";
}
