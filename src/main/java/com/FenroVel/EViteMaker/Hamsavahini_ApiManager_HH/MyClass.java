/*
 * Loads the EViteMaker native library on class load and declares two string-returning native
 * methods.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ApiManager_HH;

public class MyClass {

        static {
            System.loadLibrary("EViteMaker");
        }
        public native String nativeFunction();
        public native String nativeFunction1();
}
