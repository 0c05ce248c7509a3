/*
 * A CallHook that becomes active when initBusiness attaches it to its stub. SamsungClipboardHook
 * also attaches the same instance to its own stub.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.base.BaseStub;
import com.garsadex.sandbox.clipboard.stub.DefaultClipboardStub;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;

/** Logs each call made through the default clipboard stub's proxy. */
public class DefaultClipboardHook extends BaseBusiness implements BaseStub.CallHook {
    public static DefaultClipboardHook create(DefaultClipboardStub stub) {
        return new DefaultClipboardHook(stub);
    }

    private final BaseStub stub;

    protected DefaultClipboardHook(BaseStub stub) {
        this.stub = stub;
    }

    @Override
    public void initBusiness() {
        // BaseStub holds one hook, so this replaces any hook set on the stub before.
        stub.setCallHook(this);
    }

    @Override
    public void onCall(Method method) {
        // Only the method name is logged, never the arguments or the result.
        SFLogN.info(getClass().getSimpleName(), "clipboard call " + method.getName());
    }
}
