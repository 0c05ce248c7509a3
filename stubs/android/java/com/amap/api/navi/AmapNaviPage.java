// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls.
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.Poi;

public final class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {}

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** Opens the plain route screen for the given start, waypoints and end; the callback is unused (callers pass null). */
    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        // Nothing is routed: only text extras reach RouteActivity, while the AMap SDK opens its
        // own route-planning screen.
        Intent intent = new Intent(context, RouteActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(RouteActivity.EXTRA_START, describe(params.start))
                .putExtra(RouteActivity.EXTRA_END, describe(params.end))
                .putExtra(RouteActivity.EXTRA_WAYS, params.ways == null ? 0 : params.ways.size())
                .putExtra(RouteActivity.EXTRA_TYPE, params.naviType.name() + " " + params.pageType.name())
                .putExtra(RouteActivity.EXTRA_INNER_VOICE, params.useInnerVoice);
        context.startActivity(intent);
    }

    private static String describe(Poi poi) {
        if (poi == null) return "";
        return poi.getCoordinate() == null ? poi.getName()
                : poi.getName() + " (" + poi.getCoordinate().latitude + ", " + poi.getCoordinate().longitude + ")";
    }
}
