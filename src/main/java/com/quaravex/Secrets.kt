/*
 * Declares native getters that each take a nullable package name and return a nullable string,
 * implemented in the "secrets" native library. The companion object's initializer loads that
 * library when the class is initialized, so it is in place before any of these instance methods
 * can be called on a Secrets object.
 */
package com.quaravex

class Secrets {
    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }
        /**
         * None of these methods has a Kotlin body; each call is resolved through JNI to a function
         * in the loaded library.
         */
        external fun getgoogleCrashReportingKey(packageName: String?): String?
        external fun getAlgolia(packageName: String?): String?
        external fun getclerkAt(packageName: String?): String?
        external fun getclerkBe(packageName: String?): String?
        external fun getclerkDe(packageName: String?): String?
        external fun getclerkDk(packageName: String?): String?
        external fun getclerkEs(packageName: String?): String?
        external fun getclerkFi(packageName: String?): String?
        external fun getclerkFr(packageName: String?): String?
        external fun getclerkGb(packageName: String?): String?
        external fun getclerkIe(packageName: String?): String?
        external fun getclerkIt(packageName: String?): String?
        external fun getclerkNl(packageName: String?): String?
        external fun getclerkNo(packageName: String?): String?
        external fun getclerkPt(packageName: String?): String?
        external fun getclerkSe(packageName: String?): String?
        external fun getgoogleMapsKey(packageName: String?): String?
        external fun getgoogleApiKey(packageName: String?): String?
        external fun getClientSecret(packageName: String?): String?
}
