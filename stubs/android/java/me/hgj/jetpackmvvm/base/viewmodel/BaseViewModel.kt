// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): only the members this app calls.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The class is empty here; the library's BaseViewModel also holds loadingChange events for showing
 * and dismissing a loading dialog.
 */
open class BaseViewModel : ViewModel()
