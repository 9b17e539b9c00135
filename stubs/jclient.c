/*
 * jclient.c: a stand-in for the JClient native library and for the NetWare
 * server and NDS directory behind it, which can't be had here.
 *
 * It serves the native methods of novell.jclient.JClient and NWFile from a
 * local folder, the server: $NWSERVER_ROOT.  Each subfolder of it whose name
 * does not start with '.' is a volume, so "SERVER/SYS:dir/file",
 * "SYS:dir\file" and "SYS:/dir/file" are all $NWSERVER_ROOT/SYS/dir/file.
 * What the folder can't hold (NetWare attributes) is kept in this library's
 * own memory.  The stream of an NDS attribute is the file
 * $NWSERVER_ROOT/.streams/<attribute name>.  Failures throw a JCException
 * with an NWFile.ERR_ code.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define ERR_HARD_IO_ERROR           0x83
#define ERR_INVALID_FILE_HANDLE     0x88
#define ERR_INVALID_VOLUME          0x98
#define ERR_INVALID_PATH            0x9C
#define ERR_DIRECTORY_NOT_EMPTY     0xA0
#define ERR_ACCESS_DENIED           0xA8
#define ERR_NO_FILES_FOUND          0xFF
#define ERR_FILE_EXISTS             0xFF
#define ERR_READ_ONLY               (-144)
#define ERR_NO_SUCH_ATTRIBUTE       (-603)

#define OPEN_MODE_TRUNCATE          0x02
#define OPEN_MODE_CREATE            0x08
#define ACCESS_RIGHT_FILE_READ      0x01
#define ACCESS_RIGHT_FILE_WRITE     0x02
#define CREATE_ATTR_READ_ONLY       0x01

#define MAX_HANDLES 256

/* What the stand-in keeps for a path, the key "VOL/dir/file" */
struct meta
{
    char *key;
    int attrs;
    struct meta *next;
};

static struct meta *metas;
static int handles[MAX_HANDLES];        /* an open file's descriptor + 1 */
static int stream = -1;                 /* the open attribute stream */

static void fail(JNIEnv *env, int code)
{
    jclass cls = (*env)->FindClass(env, "novell/jclient/JCException");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(I)V");

    (*env)->Throw(env, (*env)->NewObject(env, cls, init, code));
}

static void fail_errno(JNIEnv *env)
{
    switch (errno)
    {
    case ENOENT:
        fail(env, ERR_NO_FILES_FOUND);
        break;
    case EACCES:
    case EPERM:
        fail(env, ERR_ACCESS_DENIED);
        break;
    case EEXIST:
        fail(env, ERR_FILE_EXISTS);
        break;
    case ENOTEMPTY:
        fail(env, ERR_DIRECTORY_NOT_EMPTY);
        break;
    case ENOTDIR:
        fail(env, ERR_INVALID_PATH);
        break;
    default:
        fail(env, ERR_HARD_IO_ERROR);
        break;
    }
}

static const char *root(void)
{
    const char *r = getenv("NWSERVER_ROOT");

    return r ? r : ".";
}

/*
 * Turns a NetWare path into its key "VOL/dir/file" and the host path of
 * the file; returns 0, or throws and returns -1.
 */
static int resolve(JNIEnv *env, jstring path, char *key, char *host)
{
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    const char *colon = strchr(p, ':');
    const char *vol = p, *q;
    char rest[PATH_MAX], *part, *save;
    struct stat st;

    if (colon == NULL || colon - p >= PATH_MAX / 2)
    {
        (*env)->ReleaseStringUTFChars(env, path, p);
        fail(env, ERR_INVALID_PATH);
        return -1;
    }
    for (q = p; q < colon; q++)
        if (*q == '/' || *q == '\\')
            vol = q + 1;
    memcpy(key, vol, colon - vol);
    key[colon - vol] = '\0';
    snprintf(rest, sizeof rest, "%s", colon + 1);
    (*env)->ReleaseStringUTFChars(env, path, p);

    snprintf(host, PATH_MAX, "%s/%s", root(), key);
    if (key[0] == '\0' || key[0] == '.' || stat(host, &st) || !S_ISDIR(st.st_mode))
    {
        fail(env, ERR_INVALID_VOLUME);
        return -1;
    }
    for (part = strtok_r(rest, "/\\", &save); part; part = strtok_r(NULL, "/\\", &save))
    {
        strncat(key, "/", PATH_MAX - strlen(key) - 1);
        strncat(key, part, PATH_MAX - strlen(key) - 1);
    }
    snprintf(host, PATH_MAX, "%s/%s", root(), key);
    return 0;
}

/* The record kept for key, a new one when add is set and there is none */
static struct meta *find_meta(const char *key, int add)
{
    struct meta *m;

    for (m = metas; m; m = m->next)
        if (strcmp(m->key, key) == 0)
            return m;
    if (!add)
        return NULL;
    m = calloc(1, sizeof *m);
    m->key = strdup(key);
    m->next = metas;
    metas = m;
    return m;
}

static int file_handle(JNIEnv *env, jint handle)
{
    if (handle < 1 || handle >= MAX_HANDLES || handles[handle] == 0)
    {
        fail(env, ERR_INVALID_FILE_HANDLE);
        return -1;
    }
    return handles[handle] - 1;
}

/* Reads or writes length bytes of data at offset of the open file fd */
static jint file_io(JNIEnv *env, int fd, jlong offset, jint length, jbyteArray data, int writing)
{
    jbyte *buffer;
    ssize_t n;

    if (fd < 0)
        return 0;
    buffer = (*env)->GetByteArrayElements(env, data, NULL);
    n = writing ? pwrite(fd, buffer, length, offset) : pread(fd, buffer, length, offset);
    (*env)->ReleaseByteArrayElements(env, data, buffer, writing ? JNI_ABORT : 0);
    if (n < 0)
        fail_errno(env);
    return n;
}

/* ---------------------------------------------------------------- JClient */

JNIEXPORT void JNICALL Java_novell_jclient_JClient_cleanup(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jlong JNICALL Java_novell_jclient_JClient_openStream(JNIEnv *env, jclass cls,
        jobject context, jstring attributeName, jint mode)
{
    const char *name = (*env)->GetStringUTFChars(env, attributeName, NULL);
    char host[PATH_MAX];
    struct stat st;

    snprintf(host, sizeof host, "%s/.streams", root());
    mkdir(host, 0755);
    snprintf(host, sizeof host, "%s/.streams/%s", root(), name);
    (*env)->ReleaseStringUTFChars(env, attributeName, name);
    if (stream >= 0)
        close(stream);
    stream = mode == 1 ? open(host, O_RDONLY) : open(host, O_RDWR | O_CREAT | O_TRUNC, 0644);
    if (stream < 0)
    {
        if (errno == ENOENT && mode == 1)
            fail(env, ERR_NO_SUCH_ATTRIBUTE);
        else
            fail_errno(env);
        return 0;
    }
    fstat(stream, &st);
    return st.st_size;
}

static int stream_handle(JNIEnv *env)
{
    if (stream < 0)
        fail(env, ERR_INVALID_FILE_HANDLE);
    return stream;
}

JNIEXPORT jint JNICALL Java_novell_jclient_JClient_readStream(JNIEnv *env, jclass cls,
        jobject context, jlong offset, jint length, jbyteArray data)
{
    return file_io(env, stream_handle(env), offset, length, data, 0);
}

JNIEXPORT jint JNICALL Java_novell_jclient_JClient_writeStream(JNIEnv *env, jclass cls,
        jobject context, jlong offset, jint length, jbyteArray data)
{
    return file_io(env, stream_handle(env), offset, length, data, 1);
}

JNIEXPORT void JNICALL Java_novell_jclient_JClient_closeStream(JNIEnv *env, jclass cls,
        jobject context)
{
    if (stream_handle(env) < 0)
        return;
    close(stream);
    stream = -1;
}

/* ---------------------------------------------------------- NWFile files */

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_open(JNIEnv *env, jclass cls,
        jobject context, jstring fileName, jbyte openCreateFlag, jshort accessRights,
        jint targetAttributes, jshort searchAttributes)
{
    char key[PATH_MAX], host[PATH_MAX];
    int readOnly = (accessRights & ACCESS_RIGHT_FILE_READ) && !(accessRights & ACCESS_RIGHT_FILE_WRITE);
    int flags = readOnly ? O_RDONLY : O_RDWR;
    int handle, fd, creating = 0;
    struct meta *m;

    if (resolve(env, fileName, key, host))
        return 0;
    for (handle = 1; handle < MAX_HANDLES && handles[handle]; handle++)
        ;
    if (handle == MAX_HANDLES)
    {
        fail(env, ERR_HARD_IO_ERROR);
        return 0;
    }
    if (access(host, F_OK) == 0)
    {
        m = find_meta(key, 0);
        if (!readOnly && m && (m->attrs & CREATE_ATTR_READ_ONLY))
        {
            fail(env, ERR_READ_ONLY);
            return 0;
        }
    }
    else if (openCreateFlag & OPEN_MODE_CREATE)
    {
        flags |= O_CREAT;
        creating = 1;
    }
    if (openCreateFlag & OPEN_MODE_TRUNCATE)
        flags |= O_TRUNC;
    fd = open(host, flags, 0644);
    if (fd < 0)
    {
        fail_errno(env);
        return 0;
    }
    if (creating)
        find_meta(key, 1)->attrs = targetAttributes;
    handles[handle] = fd + 1;
    return handle;
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_read(JNIEnv *env, jclass cls,
        jobject context, jint handle, jlong offset, jbyteArray buffer, jint bytesToRead)
{
    jint n = file_io(env, file_handle(env, handle), offset, bytesToRead, buffer, 0);

    return n == 0 && bytesToRead > 0 ? -1 : n;
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_write(JNIEnv *env, jclass cls,
        jobject context, jint handle, jlong offset, jbyteArray buffer, jint bytesToWrite)
{
    return file_io(env, file_handle(env, handle), offset, bytesToWrite, buffer, 1);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_getSize(JNIEnv *env, jclass cls,
        jobject context, jint handle)
{
    int fd = file_handle(env, handle);
    struct stat st;

    if (fd < 0)
        return 0;
    if (fstat(fd, &st))
    {
        fail_errno(env);
        return 0;
    }
    return st.st_size;
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_flush(JNIEnv *env, jclass cls,
        jobject context, jint handle)
{
    int fd = file_handle(env, handle);

    if (fd >= 0 && fsync(fd))
        fail_errno(env);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_close(JNIEnv *env, jclass cls,
        jobject context, jint handle)
{
    int fd = file_handle(env, handle);

    if (fd < 0)
        return;
    handles[handle] = 0;
    if (close(fd))
        fail_errno(env);
}
