// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar): only the members this app calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Cookies kept in memory. A cookie replaces the one with the same name, domain, path, secure
 * and host-only flags.
 */
public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|hostOnly" : "");
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) cookies.put(key(cookie), cookie);
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
