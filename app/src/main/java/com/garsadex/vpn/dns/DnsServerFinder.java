/*
 * Collects the DNS server addresses the device is using and returns them as an InetAddress list.
 * getDnsServers is the entry point. On newer API levels it reads the link properties of connected
 * networks from ConnectivityManager. If that yields nothing, it tries the two static helpers in
 * turn. The reflection helper reads four fixed net.dns keys, and the command helper parses the
 * full getprop output. Both helpers drop duplicate addresses and return null instead of an empty
 * list, which the caller checks before merging.
 */
package com.garsadex.vpn.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.garsadex.sdk.utils.SFLogN;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class DnsServerFinder {

    private static final String TAG = "AndroidDnsServer";

    /**
     * Returns the DNS servers of the connected non-VPN networks. On API 21 and later they are
     * read from LinkProperties; otherwise, or if that yields nothing, the system properties
     * are read by reflection and then by the getprop command.
     */
    public List<InetAddress> getDnsServers(Context context) {
        // Every path returns this list. Addresses added before an exception in the loop stay in
        // it, and fallback results are appended after them.
        List<InetAddress> result = new ArrayList<InetAddress>();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                SFLogN.info(TAG, "Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT + " getdnsserver from LinkProperties");
                ConnectivityManager connectivity =
                        (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);

                Network[] networks = connectivity == null ? null : connectivity.getAllNetworks();
                // A null network array ends the search with an empty list, and the fallbacks are
                // not tried.
                if (networks == null) {
                    return result;
                }

                for (Network network : networks) {
                    NetworkInfo info = connectivity.getNetworkInfo(network);
                    String typeName = info.getTypeName();
                    boolean is_connected = info.getState().equals(NetworkInfo.State.CONNECTED);
                    // Only networks in CONNECTED state whose type name is not VPN, compared
                    // ignoring case, have their DNS servers collected.
                    if (is_connected && !"VPN".equalsIgnoreCase(typeName)) {
                        SFLogN.info(TAG, "networkInfo.getTypeName=" + typeName);
                        LinkProperties prop = connectivity.getLinkProperties(network);
                        if (prop != null) {
                            result.addAll(prop.getDnsServers());
                        }
                    }
                }

                // An empty collection falls through to the warning and then the fallbacks.
                if (result.size() > 0) {
                    return result;
                }
            } catch (Exception e) {
                // Any exception in the lookup or the loop is logged, and execution continues with
                // the fallbacks below.
                SFLogN.error(TAG, "Exception in getDnsServer", e);
            }
            SFLogN.warn(TAG, "getdnsserver from LinkProperties failed.will try another way.");
        }
        // find dnsserver by reflection and command.
        List<InetAddress> list;
        // Reflection is tried first; the command runs only if reflection returns null or an empty
        // list.
        list = getDnsServersByReflection();
        if (list != null && list.size() > 0) {
            SFLogN.info(TAG, "getByReflection");
            result.addAll(list);
            return result;
        }
        list = getDnsServersByCommand();
        if (list != null && list.size() > 0) {
            SFLogN.info(TAG, "getByCommand");
            result.addAll(list);
            return result;
        }
        // Reached when every method finds nothing, so the caller gets an empty list, never null.
        return result;
    }

    public static List<InetAddress> getDnsServersByCommand() {
        InputStream inputStream = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            inputStream = process.getInputStream();
            LineNumberReader linenumberreader = new LineNumberReader(new InputStreamReader(inputStream));
            ArrayList<InetAddress> list = new ArrayList<>(5);
            String line;
            while ((line = linenumberreader.readLine()) != null) {
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                // Matching by suffix accepts these keys under any prefix, so several sources can
                // contribute. An empty value is ignored before any lookup.
                if (!TextUtils.isEmpty(value) && (property.endsWith(".dns")
                        || property.endsWith(".dns1")
                        || property.endsWith(".dns2")
                        || property.endsWith(".dns3")
                        || property.endsWith(".dns4"))) {
                    // A literal address is parsed without a lookup. A name that cannot be resolved
                    // throws UnknownHostException, an IOException, which ends the whole scan with
                    // null.
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip != null) {
                        String hostAddress = ip.getHostAddress();
                        // InetAddress equality compares addresses, so a server listed under two
                        // properties is kept once.
                        if (!TextUtils.isEmpty(hostAddress) && !list.contains(ip)) {
                            list.add(ip);
                        }
                    }
                }

            }
            // An empty result becomes null.
            if (list.size() > 0) {
                return list;
            }
        } catch (IOException e) {
            SFLogN.error(TAG, "Exception in findDNSByExec", e);
        }
        return null;
    }

    @SuppressWarnings({"rawtypes"})
    public static List<InetAddress> getDnsServersByReflection() {
        try {
            // The class and its get(String) are looked up by name at run time, and any failure
            // here ends in the catch with null.
            Class systemProperties = Class.forName("android.os.SystemProperties");

            Method method = systemProperties.getMethod("get", new Class[]{String.class});

            if (method == null) {
                return null;
            }

            ArrayList<InetAddress> list = new ArrayList<InetAddress>();
            String[] propertys = new String[] {
                    "net.dns1", "net.dns2", "net.dns3", "net.dns4",
            };
            for (String property : propertys) {
                // The null receiver is used because get is static.
                String value = (String) method.invoke(null, property);

                if (!TextUtils.isEmpty(value)) {
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip != null) {
                        String hostAddress = ip.getHostAddress();
                        if (!TextUtils.isEmpty(hostAddress) && !list.contains(ip)) {
                            list.add(ip);
                        }
                    }
                }

            }
            if (list.size() > 0) {
                return list;
            }
        } catch (Exception e) {
            SFLogN.error(TAG, "Exception in findDNSByReflection", e);
        }
        return null;
    }

}
