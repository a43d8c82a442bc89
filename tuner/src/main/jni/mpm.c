/*
 * Pitch detector behind RecordPlayThread.get_pitch_from_short: the McLeod Pitch Method.
 * The normalised square difference function (NSDF) of the samples is searched for its key
 * maxima; the first one that reaches 0.9 of the highest gives the period, refined by a parabola
 * through its neighbours. Returns the pitch in Hz, or -1 for silence or no clear period.
 */
#include <jni.h>
#include <stdlib.h>

#define MIN_HZ 40.0
#define CUTOFF 0.9
#define SMALL_CUTOFF 0.5
#define SILENCE_RMS 100.0

static double mpm_pitch(const jshort *x, int n, int sample_rate) {
    double energy = 0;
    for (int i = 0; i < n; i++) energy += (double) x[i] * x[i];
    if (n == 0 || sample_rate <= 0 || energy / n < SILENCE_RMS * SILENCE_RMS) return -1;

    int max_lag = (int) (sample_rate / MIN_HZ);
    if (max_lag > n / 2) max_lag = n / 2;
    double *nsdf = malloc(sizeof(double) * (max_lag + 1));
    if (nsdf == NULL) return -1;
    for (int tau = 0; tau <= max_lag; tau++) {
        double acf = 0, m = 0;
        for (int j = 0; j < n - tau; j++) {
            acf += (double) x[j] * x[j + tau];
            m += (double) x[j] * x[j] + (double) x[j + tau] * x[j + tau];
        }
        nsdf[tau] = m > 0 ? 2 * acf / m : 0;
    }

    /* Key maxima: the highest point of each positive stretch after the first negative one. */
    int keys[256], count = 0, tau = 1, best = -1;
    while (tau < max_lag && nsdf[tau] > 0) tau++;
    while (tau < max_lag && nsdf[tau] <= 0) tau++;
    while (tau < max_lag && count < 256) {
        int peak = tau;
        for (; tau < max_lag && nsdf[tau] > 0; tau++)
            if (nsdf[tau] > nsdf[peak]) peak = tau;
        keys[count++] = peak;
        while (tau < max_lag && nsdf[tau] <= 0) tau++;
    }
    double highest = 0;
    for (int i = 0; i < count; i++)
        if (nsdf[keys[i]] > highest) highest = nsdf[keys[i]];
    for (int i = 0; i < count && highest >= SMALL_CUTOFF; i++) {
        if (nsdf[keys[i]] >= CUTOFF * highest) {
            best = keys[i];
            break;
        }
    }
    double pitch = -1;
    if (best > 0 && best < max_lag) {
        double a = nsdf[best - 1], b = nsdf[best], c = nsdf[best + 1];
        double denom = a - 2 * b + c;
        double period = best + (denom != 0 ? 0.5 * (a - c) / denom : 0);
        pitch = sample_rate / period;
    }
    free(nsdf);
    return pitch;
}

JNIEXPORT jdouble JNICALL
Java_com_prilania_tunerlite_ui_mime_tuner_presenter_RecordPlayThread_get_1pitch_1from_1short(
        JNIEnv *env, jobject thiz, jshortArray buffer, jint sample_rate) {
    jsize n = (*env)->GetArrayLength(env, buffer);
    jshort *x = (*env)->GetShortArrayElements(env, buffer, NULL);
    if (x == NULL) return -1;
    double pitch = mpm_pitch(x, n, sample_rate);
    (*env)->ReleaseShortArrayElements(env, buffer, x, JNI_ABORT);
    return pitch;
}
