// Stand-in for the FastJetpack library (com.github.zhangping.fastjetpack): only the members this app calls.
package com.github.zhangping.fastjetpack.callback;

import android.view.View;

/** Click and finish callbacks; implement the ones needed. */
public interface CommonCallback<T> {
  default void onClickView(View v, T t) {}

  default void onFinish(T t) {}
}
