/*
 * config-lib: the native library AppReflection loads. It hands the app the server's base URL.
 * The URL comes from the setting ESSENCE_BASE_URL (an environment variable); without it, the
 * replacement server on this machine (stubs/server) is used.
 */
#include <jni.h>
#include <stdlib.h>

static jstring baseUrl(JNIEnv *env) {
    const char *url = getenv("ESSENCE_BASE_URL");
    if (url == NULL || url[0] == '\0') {
        url = "http://localhost:8089/";
    }
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_id_norrolio_essence_app_AppReflection_getBaseUrl(JNIEnv *env, jclass cls) {
    return baseUrl(env);
}

JNIEXPORT jstring JNICALL Java_id_norrolio_essence_app_AppReflection_getBaseUrlDev(JNIEnv *env, jclass cls) {
    return baseUrl(env);
}
