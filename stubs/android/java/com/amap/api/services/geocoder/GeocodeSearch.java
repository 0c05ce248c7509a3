// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): only the members this app
// calls. The app only declares a field of this type, so it has no members.
package com.amap.api.services.geocoder;

public class GeocodeSearch {
}
