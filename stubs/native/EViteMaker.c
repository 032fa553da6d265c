/* Stand-in for the app's native library libEViteMaker.so, which can't be had here. Its value is
 * hidden, so both functions return an empty string and the app takes its own fallback path. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_FenroVel_EViteMaker_Hamsavahini_1ApiManager_1HH_MyClass_nativeFunction(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_FenroVel_EViteMaker_Hamsavahini_1ApiManager_1HH_MyClass_nativeFunction1(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
