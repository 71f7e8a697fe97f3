/*
 * Stand-in for the app's hidden native "secrets" library (com.quaravex.Secrets).
 * It holds no keys and decodes nothing: every getter returns NULL, which the callers handle.
 */
#include <jni.h>

#define GETTER(name) \
    JNIEXPORT jstring JNICALL Java_com_quaravex_Secrets_##name(JNIEnv *env, jobject self, jstring packageName) { \
        return NULL; \
    }

GETTER(getgoogleCrashReportingKey)
GETTER(getAlgolia)
GETTER(getclerkAt)
GETTER(getclerkBe)
GETTER(getclerkDe)
GETTER(getclerkDk)
GETTER(getclerkEs)
GETTER(getclerkFi)
GETTER(getclerkFr)
GETTER(getclerkGb)
GETTER(getclerkIe)
GETTER(getclerkIt)
GETTER(getclerkNl)
GETTER(getclerkNo)
GETTER(getclerkPt)
GETTER(getclerkSe)
GETTER(getgoogleMapsKey)
GETTER(getgoogleApiKey)
GETTER(getClientSecret)
