/*
 * native-lib: the native half of com.drabenix.live.util.Loto.
 * init(Context) seeds the generator once; rand() gives the next value in [0, RAND_MAX],
 * which Loto.nextRandom(n) reduces to [0, n).
 */
#include <jni.h>
#include <stdlib.h>
#include <time.h>
#include <unistd.h>

JNIEXPORT void JNICALL
Java_com_drabenix_live_util_Loto_init(JNIEnv *env, jobject thiz, jobject context) {
    srand((unsigned) time(NULL) ^ ((unsigned) getpid() << 16));
}

JNIEXPORT jlong JNICALL
Java_com_drabenix_live_util_Loto_rand(JNIEnv *env, jobject thiz) {
    return (jlong) rand();
}
