/*
 * Resolves, through StaticMethod and StaticField, the static service getters and cached-service
 * fields of three clipboard manager classes. Each holder is filled once, when its class loads. On
 * a device without the class or member, call returns null while get and set throw
 * IllegalStateException. The members follow one pattern: a getter that fills the cache, and a
 * static field that keeps the cached service.
 */
package com.garsadex.sandbox.base.mirror.clip;

import android.os.IInterface;

import com.garsadex.sandbox.base.mirror.StaticField;
import com.garsadex.sandbox.base.mirror.StaticMethod;

/** The clipboard managers that keep the clipboard service in a static field. */
public final class ClipboardManager {
    private static final String DEFAULT = "android.content.ClipboardManager";
    private static final String SEM = "com.samsung.android.content.clipboard.SemClipboardManager";
    private static final String EX = "android.sec.clipboard.ClipboardExManager";

    private ClipboardManager() {
    }

    /** AOSP before Oreo. */
    public static final class ClipboardManagerDefault {
        /**
         * Both members sit on DEFAULT; the getter fills sService, which is then read or replaced.
         */
        public static final StaticMethod<IInterface> getService = new StaticMethod<>(DEFAULT, "getService");
        public static final StaticField<IInterface> sService = new StaticField<>(DEFAULT, "sService");

        private ClipboardManagerDefault() {
        }
    }

    /** Samsung ROMs with SemClipboardManager. */
    public static final class SamsungSemClipboardManager {
        /**
         * The same getter and field pair as ClipboardManagerDefault, but looked up on the SEM
         * class.
         */
        public static final StaticMethod<IInterface> getService = new StaticMethod<>(SEM, "getService");
        public static final StaticField<IInterface> sService = new StaticField<>(SEM, "sService");

        private SamsungSemClipboardManager() {
        }
    }

    /** Samsung's ClipboardManager, which adds the clipboard-ex service. */
    public static final class SamsungClipboardManager {
        /**
         * These members also sit on DEFAULT but carry an Ex suffix, so a manager class that has
         * them keeps a second cached service next to sService.
         */
        public static final StaticMethod<IInterface> getServiceEx = new StaticMethod<>(DEFAULT, "getServiceEx");
        public static final StaticField<IInterface> sServiceEx = new StaticField<>(DEFAULT, "sServiceEx");

        private SamsungClipboardManager() {
        }
    }

    /** Samsung's ClipboardExManager. */
    public static final class SamsungClipboardExManager {
        /**
         * This class has only the field, with no getter, so its cache can be read or replaced but
         * never refilled from here.
         */
        public static final StaticField<IInterface> sService = new StaticField<>(EX, "sService");

        private SamsungClipboardExManager() {
        }
    }
}
