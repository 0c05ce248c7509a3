/*
 * Builds three networks in Robolectric's ShadowConnectivityManager, each with one DNS server in
 * its LinkProperties, and checks which servers DnsServerFinder.getDnsServers returns. The networks
 * are a connected Wi-Fi, a connected VPN and a disconnected mobile network. The addNetwork helper
 * makes one Network and one NetworkInfo from the given id, type, name and state. It registers them
 * with the shadow, then attaches link properties carrying the single DNS address.
 */
package com.garsadex.vpn.dns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DnsServerFinderTest {
    @Test
    public void returnsTheServersOfConnectedNonVpnNetworks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        // Removes any networks the shadow starts with, so the result depends only on the three
        // added below.
        connectivity.clearAllNetworks();
        addNetwork(connectivity, 101, ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED, "8.8.8.8");
        addNetwork(connectivity, 102, ConnectivityManager.TYPE_VPN, "VPN", NetworkInfo.State.CONNECTED, "10.0.0.1");
        addNetwork(connectivity, 103, ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED,
                "9.9.9.9");

        assertEquals(Collections.singletonList(InetAddress.getByName("8.8.8.8")),
                new DnsServerFinder().getDnsServers(context));
    }

    private static void addNetwork(ShadowConnectivityManager connectivity, int netId, int type, String typeName,
            NetworkInfo.State state, String dns) throws Exception {
        Network network = ShadowNetwork.newInstance(netId);
        // The detailed state is taken from the coarse state by enum name, e.g. CONNECTED gives
        // DetailedState.CONNECTED.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
        // newInstance takes no type name, so mTypeName is set by reflection to give the info a
        // name such as "WIFI".
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        connectivity.addNetwork(network, info);
        LinkProperties properties = new LinkProperties();
        properties.addDnsServer(InetAddress.getByName(dns));
        connectivity.setLinkProperties(network, properties);
    }
}
