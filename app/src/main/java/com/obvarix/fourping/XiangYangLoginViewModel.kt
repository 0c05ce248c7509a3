/*
 * Adds nothing to BaseViewModel; every behavior it has is inherited.
 */
package com.obvarix.fourping

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class XiangYangLoginViewModel : BaseViewModel() {
}
