/*
 * Stand-in for the native runtime (liblsxbe.so) behind NotesThread and lotus.domino.local: not the
 * real runtime, a small in-memory one. Objects live in a table and Java holds their indexes as
 * handles; each call is answered from its input and that table. A session opens only on a thread
 * that NotesThread has initialised.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <sys/utsname.h>

enum { NO_DATABASE = 4063, BAD_DATE = 4045, BAD_FORMULA = 4398, INVALID = 4464, NOT_INITIALISED = 4000 };
enum { FREE, SESSION, OBJECT, DATETIME, DATERANGE, DATABASE };
typedef struct { int kind; long long start, end; char text[256]; } Obj; /* a session's start: convert MIME */
typedef struct { jlong session; int system, number; char name[256], value[256]; } Var;
static Obj objs[16384];
static int used = 1;
static Var vars[256];
static int nvars;
static char dbs[64][128] = { "names.nsf" };
static int ndbs = 1;
static __thread int initialised;

#define FN(ret, name, ...) JNIEXPORT ret JNICALL Java_lotus_domino_local_Session_##name(JNIEnv *env, jclass cls, jlong h, ##__VA_ARGS__)
#define SESSION_OR(ret) Obj *s = get(env, h, SESSION); if (!s) return ret
#define STR(var, js) char var[256]; cstr(env, js, var)

static void fail(JNIEnv *env, int id, const char *text) {
    jclass c = (*env)->FindClass(env, "lotus/domino/NotesException");
    jmethodID init = (*env)->GetMethodID(env, c, "<init>", "(ILjava/lang/String;)V");
    (*env)->Throw(env, (*env)->NewObject(env, c, init, id, (*env)->NewStringUTF(env, text)));
}

static void cstr(JNIEnv *env, jstring js, char *buf) {
    buf[0] = 0;
    if (js) {
        const char *u = (*env)->GetStringUTFChars(env, js, 0);
        snprintf(buf, 256, "%s", u);
        (*env)->ReleaseStringUTFChars(env, js, u);
    }
}

static Obj *get(JNIEnv *env, jlong h, int kind) {
    if (h > 0 && h < used && objs[h].kind == kind)
        return &objs[h];
    fail(env, INVALID, "Object has been removed or recycled");
    return NULL;
}

/* Handle 0 when the table is full: every use of it then fails as a recycled object. */
static jlong make(int kind, const char *text, long long start, long long end) {
    if (used == sizeof objs / sizeof *objs)
        return 0;
    Obj *o = &objs[used];
    o->kind = kind;
    o->start = start;
    o->end = end;
    snprintf(o->text, sizeof o->text, "%s", text);
    return used++;
}

static jlongArray handles(JNIEnv *env, jlong *hs, int n) {
    jlongArray a = (*env)->NewLongArray(env, n);
    (*env)->SetLongArrayRegion(env, a, 0, n, hs);
    return a;
}

/* A handle on the database of that file name, made first when asked to create it. */
static jlong opendb(JNIEnv *env, const char *file, int create) {
    for (int i = 0; i < ndbs; i++)
        if (!strcmp(dbs[i], file))
            return make(DATABASE, file, 0, 0);
    if (!create || ndbs == 64) {
        fail(env, NO_DATABASE, "No such database");
        return 0;
    }
    snprintf(dbs[ndbs++], 128, "%s", file);
    return make(DATABASE, file, 0, 0);
}

static Var *var(jlong session, const char *name, int system) {
    for (int i = 0; i < nvars; i++)
        if (vars[i].session == session && vars[i].system == system && !strcmp(vars[i].name, name))
            return &vars[i];
    return NULL;
}

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesLoad(JNIEnv *env, jclass cls, jboolean server) { }
JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesInitThread(JNIEnv *env, jclass cls) { initialised++; }
JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesTermThread(JNIEnv *env, jclass cls) { if (initialised) initialised--; }

JNIEXPORT void JNICALL Java_lotus_domino_local_Base_Nrecycle(JNIEnv *env, jclass cls, jlong h) {
    if (h > 0 && h < used)
        objs[h].kind = FREE;
}

/* No user opens the session as the owner of the local ID. */
JNIEXPORT jlong JNICALL Java_lotus_domino_local_Session_NcreateSession(JNIEnv *env, jclass cls, jstring user, jstring password) {
    STR(name, user);
    if (!initialised) {
        fail(env, NOT_INITIALISED, "This thread is not initialised for the runtime");
        return 0;
    }
    return make(SESSION, name[0] ? name : "CN=Local User/O=Local", 1, 0);
}

FN(jlong, NcreateDateRange, jlong start, jlong end) {
    SESSION_OR(0);
    Obj *a = start ? get(env, start, DATETIME) : NULL, *b = end ? get(env, end, DATETIME) : NULL;
    if ((start && !a) || (end && !b))
        return 0;
    return make(DATERANGE, "", a ? a->start : 0, b ? b->start : 0);
}

/* The text is "yyyy-mm-dd", with " hh:mm" or " hh:mm:ss" after it, as UTC; without text, the millis. */
FN(jlong, NcreateDateTime, jstring text, jlong millis) {
    SESSION_OR(0);
    STR(t, text);
    struct tm tm = { 0 };
    char rest;
    if (text) {
        int n = sscanf(t, "%d-%d-%d %d:%d:%d%c", &tm.tm_year, &tm.tm_mon, &tm.tm_mday, &tm.tm_hour, &tm.tm_min, &tm.tm_sec, &rest);
        if (n != 3 && n != 5 && n != 6) {
            fail(env, BAD_DATE, "Not a date-time");
            return 0;
        }
        tm.tm_year -= 1900;
        tm.tm_mon -= 1;
        millis = timegm(&tm) * 1000LL;
    }
    return make(DATETIME, "", millis, 0);
}

FN(jlong, NcreateLog, jstring name) { SESSION_OR(0); STR(n, name); return make(OBJECT, n, 0, 0); }
FN(jlong, NcreateName, jstring name, jstring server) { SESSION_OR(0); STR(n, name); return make(OBJECT, n, 0, 0); }
FN(jlong, NcreateNewsletter, jlong coll) { SESSION_OR(0); return make(OBJECT, "", 0, 0); }
FN(jlong, NcreateRegistration) { SESSION_OR(0); return make(OBJECT, "", 0, 0); }
FN(jlong, NcreateRichTextStyle) { SESSION_OR(0); return make(OBJECT, "", 0, 0); }
FN(jlong, NcreateRichTextParagraphStyle) { SESSION_OR(0); return make(OBJECT, "", 0, 0); }
FN(jlong, NgetDbDirectory, jstring server) { SESSION_OR(0); return make(OBJECT, "", 0, 0); }
FN(jlong, NgetInternational) { SESSION_OR(0); return make(OBJECT, "", 0, 0); }
FN(jlong, NgetAgentContext) { SESSION_OR(0); return 0; }

/* Formulas here are literals only: a quoted text, a number, or a list of one kind joined by ':'. */
FN(jobjectArray, Nevaluate, jstring formula, jlong doc) {
    SESSION_OR(NULL);
    STR(f, formula);
    int n = 1, quoted = 0, i = 0;
    for (char *p = f; *p; p++)
        n += *p == ':';
    jclass dbl = (*env)->FindClass(env, "java/lang/Double");
    jmethodID box = (*env)->GetMethodID(env, dbl, "<init>", "(D)V");
    jobjectArray values = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (char *item = strtok(f, ":"); item; item = strtok(NULL, ":"), i++) {
        while (*item == ' ')
            item++;
        size_t len = strlen(item);
        while (len && item[len - 1] == ' ')
            item[--len] = 0;
        char *end;
        double d = strtod(item, &end);
        if (len > 1 && item[0] == '"' && item[len - 1] == '"') {
            item[len - 1] = 0;
            (*env)->SetObjectArrayElement(env, values, i, (*env)->NewStringUTF(env, item + 1));
            quoted++;
        } else if (len && !*end) {
            (*env)->SetObjectArrayElement(env, values, i, (*env)->NewObject(env, dbl, box, d));
        } else {
            break;
        }
    }
    if (i < n || (quoted && quoted < n)) {
        fail(env, BAD_FORMULA, "Cannot evaluate the formula");
        return NULL;
    }
    return values;
}

/* Each free slot of the given minutes from the window's start; only the first when asked. */
FN(jlongArray, NfreeTimeSearch, jlong range, jint duration, jobjectArray participants, jboolean firstFit) {
    SESSION_OR(NULL);
    Obj *r = get(env, range, DATERANGE);
    if (!r)
        return NULL;
    jlong free[256];
    int n = 0;
    long long step = duration * 60000LL;
    for (long long t = r->start; step > 0 && t + step <= r->end && n < 256 && !(firstFit && n); t += step)
        free[n++] = make(DATERANGE, "", t, t + step);
    return handles(env, free, n);
}

FN(jlongArray, NgetAddressBooks) { SESSION_OR(NULL); jlong book = opendb(env, "names.nsf", 0); return handles(env, &book, 1); }
FN(jlongArray, NgetUserNameList) { SESSION_OR(NULL); jlong name = make(OBJECT, s->text, 0, 0); return handles(env, &name, 1); }
FN(jboolean, NisConvertMime) { SESSION_OR(0); return s->start; }
FN(void, NsetConvertMime, jboolean convert) { SESSION_OR(); s->start = convert; }
FN(jlong, NgetDatabase, jstring server, jstring file, jboolean create) { SESSION_OR(0); STR(f, file); return opendb(env, f, create); }
FN(jlong, NgetURLDatabase) { SESSION_OR(0); return opendb(env, "web.nsf", 1); }
FN(jlong, Nresolve, jstring url) { SESSION_OR(0); STR(u, url); return opendb(env, strrchr(u, '/') ? strrchr(u, '/') + 1 : u, 0); }
FN(jstring, NgetUserName) { SESSION_OR(NULL); return (*env)->NewStringUTF(env, s->text); }
FN(jstring, NgetServerName) { SESSION_OR(NULL); return (*env)->NewStringUTF(env, ""); }
FN(jboolean, NisOnServer) { SESSION_OR(0); return JNI_FALSE; }
FN(jstring, NgetNotesVersion) { SESSION_OR(NULL); return (*env)->NewStringUTF(env, "Release 1.0 (stand-in)"); }
FN(jstring, NgetURL) { SESSION_OR(NULL); return (*env)->NewStringUTF(env, "notes:///"); }

FN(jstring, NgetPlatform) {
    SESSION_OR(NULL);
    struct utsname u;
    uname(&u);
    return (*env)->NewStringUTF(env, u.sysname);
}

/* The common name: the first part of the user's name, without its "CN=". */
FN(jstring, NgetCommonUserName) {
    SESSION_OR(NULL);
    char common[256];
    snprintf(common, sizeof common, "%s", strncmp(s->text, "CN=", 3) ? s->text : s->text + 3);
    common[strcspn(common, "/")] = 0;
    return (*env)->NewStringUTF(env, common);
}

FN(jstring, NgetEnvironmentString, jstring name, jboolean system) {
    SESSION_OR(NULL);
    STR(n, name);
    Var *v = var(h, n, system);
    return (*env)->NewStringUTF(env, v ? v->value : "");
}

/* A number comes back as a Double, a text as a String, an unset variable as null. */
FN(jobject, NgetEnvironmentValue, jstring name, jboolean system) {
    SESSION_OR(NULL);
    STR(n, name);
    Var *v = var(h, n, system);
    if (!v || !v->number)
        return v ? (*env)->NewStringUTF(env, v->value) : NULL;
    jclass dbl = (*env)->FindClass(env, "java/lang/Double");
    return (*env)->NewObject(env, dbl, (*env)->GetMethodID(env, dbl, "<init>", "(D)V"), strtod(v->value, NULL));
}

FN(void, NsetEnvironmentVar, jstring name, jstring value, jboolean number, jboolean system) {
    SESSION_OR();
    STR(n, name);
    Var *v = var(h, n, system);
    if (!v && nvars < 256) {
        v = &vars[nvars++];
        v->session = h;
        v->system = system;
        snprintf(v->name, sizeof v->name, "%s", n);
    }
    if (v) {
        cstr(env, value, v->value);
        v->number = number;
    }
}
