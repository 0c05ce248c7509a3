// Stand-in for the Hikvision HatomPlayer SDK (com.hikvision.hatomplayer): only the members this app calls.
package com.hikvision.hatomplayer;

public class PlayConfig {
    public boolean hardDecode;
}
