/*
 * Stand-in for the game's C++ side, the native library "game", which is not rebuilt here. What the
 * game would hold comes from Java system properties (bof.*), set by a run or a test; each call that
 * the game would act on is written to android.util.Log under the tag "game".
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

#define NATIVE(type, cls, name) JNIEXPORT type JNICALL Java_com_lantenor_bof_##cls##_##name

static jint nextMMPurchaseTime = 0;

static const char *text(JNIEnv *env, jstring s, char *buf, size_t size) {
	if (s == NULL) {
		return "null";
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return buf;
}

static const char *flag(jboolean b) {
	return b ? "true" : "false";
}

static void logCall(JNIEnv *env, const char *format, ...) {
	char line[1024];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

/* The system property of that name, or an empty string when it is unset. */
static jstring property(JNIEnv *env, const char *name) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
			"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
	return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
			(*env)->NewStringUTF(env, ""));
}

NATIVE(jstring, BOFHelper, getFackbookAppID)(JNIEnv *env, jclass cls) {
	return property(env, "bof.facebookAppID");
}

NATIVE(jstring, BOFHelper, getTalkingDataAppKey)(JNIEnv *env, jclass cls) {
	return property(env, "bof.talkingDataAppKey");
}

NATIVE(jstring, StoreHelper, getVerifyURL)(JNIEnv *env, jclass cls) {
	return property(env, "bof.verifyURL");
}

NATIVE(jstring, StoreHelper, getInviteCode)(JNIEnv *env, jclass cls) {
	return property(env, "bof.inviteCode");
}

NATIVE(jstring, StoreHelper, getClaimingCode)(JNIEnv *env, jclass cls) {
	return property(env, "bof.claimingCode");
}

NATIVE(jint, StoreHelper, getProductAmount)(JNIEnv *env, jclass cls, jstring product) {
	char buf[256], name[300], amount[32];
	snprintf(name, sizeof name, "bof.amount.%s", text(env, product, buf, sizeof buf));
	return atoi(text(env, property(env, name), amount, sizeof amount));
}

NATIVE(jint, StoreHelper, getNextMMPurchaseTime)(JNIEnv *env, jclass cls) {
	return nextMMPurchaseTime;
}

NATIVE(void, StoreHelper, setNextMMPurchaseTime)(JNIEnv *env, jclass cls, jint time) {
	nextMMPurchaseTime = time;
}

NATIVE(void, StoreHelper, transactionFailed)(JNIEnv *env, jclass cls, jstring errMsg) {
	char a[512];
	logCall(env, "transactionFailed(%s)", text(env, errMsg, a, sizeof a));
}

NATIVE(void, StoreHelper, transactionCompleted)(JNIEnv *env, jclass cls, jboolean verified, jstring product,
		jstring transaction, jboolean invite, jint inviteFriendCount) {
	char a[256], b[256];
	logCall(env, "transactionCompleted(%s, %s, %s, %s, %d)", flag(verified), text(env, product, a, sizeof a),
			text(env, transaction, b, sizeof b), flag(invite), inviteFriendCount);
}

NATIVE(void, StoreHelper, logVerified)(JNIEnv *env, jclass cls, jstring transaction, jint error, jboolean invite,
		jint gain) {
	char a[256];
	logCall(env, "logVerified(%s, %d, %s, %d)", text(env, transaction, a, sizeof a), error, flag(invite), gain);
}

NATIVE(void, StoreHelper, transactionVerifing)(JNIEnv *env, jclass cls, jstring product, jstring transaction) {
	char a[256], b[256];
	logCall(env, "transactionVerifing(%s, %s)", text(env, product, a, sizeof a), text(env, transaction, b, sizeof b));
}

NATIVE(void, StoreHelper, logTransaction)(JNIEnv *env, jclass cls, jstring transaction, jstring product) {
	char a[256], b[256];
	logCall(env, "logTransaction(%s, %s)", text(env, transaction, a, sizeof a), text(env, product, b, sizeof b));
}

NATIVE(void, StoreHelper, logNotified)(JNIEnv *env, jclass cls, jstring transaction) {
	char a[256];
	logCall(env, "logNotified(%s)", text(env, transaction, a, sizeof a));
}

NATIVE(void, StoreHelper, productUpdated)(JNIEnv *env, jclass cls, jstring product) {
	char a[256];
	logCall(env, "productUpdated(%s)", text(env, product, a, sizeof a));
}

NATIVE(void, StoreHelper, allProductUpdated)(JNIEnv *env, jclass cls, jboolean error) {
	logCall(env, "allProductUpdated(%s)", flag(error));
}
