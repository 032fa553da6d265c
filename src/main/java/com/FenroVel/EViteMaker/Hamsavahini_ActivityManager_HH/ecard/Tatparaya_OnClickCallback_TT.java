/*
 * Generic callback that passes four values of any types on a click.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

public interface Tatparaya_OnClickCallback_TT<T, P, A, V> {
    void onClickCallBack(T t, P p, A a, V v);
}
