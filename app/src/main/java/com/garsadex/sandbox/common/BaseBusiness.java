/*
 * A subclass sets its hook or stub up in initBusiness; installStub does the swap and reports the
 * result.
 */
package com.garsadex.sandbox.common;

import com.garsadex.sandbox.base.BaseStub;
import com.garsadex.sdk.utils.SFLogN;

/** A piece of the sandbox that is switched on with initBusiness. */
public abstract class BaseBusiness {
    public abstract void initBusiness();

    /** Puts the stub's proxy in place; true only when the stub then reports itself hooked. */
    protected boolean installStub(BaseStub stub) {
        try {
            // The service is replaced before isHooked checks it; any exception, including a
            // missing field or service, is logged and reported as false.
            stub.replaceService();
            return stub.isHooked();
        } catch (Exception e) {
            SFLogN.warn("BaseBusiness", "install " + stub.getClass().getSimpleName() + " failed", e);
            return false;
        }
    }
}
