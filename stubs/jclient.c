/*
 * jclient.c: a stand-in for the JClient native library and for the NetWare
 * server and NDS directory behind it, which can't be had here.
 *
 * It serves the native methods of novell.jclient.JClient and NWFile from a
 * local folder, the server: $NWSERVER_ROOT.  Each subfolder of it whose name
 * does not start with '.' is a volume, so "SERVER/SYS:dir/file",
 * "SYS:dir\file" and "SYS:/dir/file" are all $NWSERVER_ROOT/SYS/dir/file.
 * What the folder can't hold (NetWare attributes, creation times, creators,
 * trustees, disk-space limits, salvage records) is kept in this library's
 * own memory.  A deleted file waits for salvage in $NWSERVER_ROOT/.salvage,
 * and the stream of an NDS attribute is the file
 * $NWSERVER_ROOT/.streams/<attribute name>.  Failures throw a JCException
 * with an NWFile.ERR_ code.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <fnmatch.h>
#include <ftw.h>
#include <limits.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <sys/statvfs.h>
#include <sys/xattr.h>
#include <time.h>
#include <unistd.h>

#define ERR_HARD_IO_ERROR           0x83
#define ERR_INVALID_FILE_HANDLE     0x88
#define ERR_INVALID_VOLUME          0x98
#define ERR_INVALID_PATH            0x9C
#define ERR_DIRECTORY_NOT_EMPTY     0xA0
#define ERR_ACCESS_DENIED           0xA8
#define ERR_NO_FILES_FOUND          0xFF
#define ERR_FILE_EXISTS             0xFF
#define ERR_TRUSTEE_NOT_FOUND       0xFE
#define ERR_READ_ONLY               (-144)
#define ERR_NO_SUCH_ATTRIBUTE       (-603)

#define OPEN_MODE_TRUNCATE          0x02
#define OPEN_MODE_CREATE            0x08
#define ACCESS_RIGHT_FILE_READ      0x01
#define ACCESS_RIGHT_FILE_WRITE     0x02
#define CREATE_ATTR_READ_ONLY       0x01
#define CREATE_ATTR_HIDDEN          0x02
#define CREATE_ATTR_SYSTEM          0x04
#define CREATE_ATTR_DIR             0x10
#define SEARCH_ATTR_DIR             0x10
#define SEARCH_ATTR_ALL             0x8000

#define FILE_ATTRIBUTES_BIT         0x2
#define CREATE_DATE_BIT             0x4
#define CREATE_TIME_BIT             0x8
#define CREATOR_ID_BIT              0x10
#define MODIFY_DATE_BIT             0x100
#define MODIFY_TIME_BIT             0x200
#define LAST_ACCESS_DATE_BIT        0x800
#define MAXIMUM_SPACE_BIT           0x2000

#define TRUSTEE_RIGHT_READ          0x01
#define TRUSTEE_RIGHT_WRITE         0x02
#define TRUSTEE_RIGHT_CREATE        0x08
#define TRUSTEE_RIGHT_DELETE        0x10
#define TRUSTEE_RIGHT_SEARCH        0x40
#define TRUSTEE_RIGHT_MODIFY        0x80
#define TRUSTEE_RIGHT_SUPERVISOR    0x100
#define TRUSTEE_RIGHT_ALL           0x1FF
#define OPERATION_ADD               1

#define BLOCK_SIZE                  4096    /* of disk-space limits and use */

#define MAX_HANDLES 256

/* A trustee assignment, known by the trustee's DN, or by entryID when name is "" */
struct trustee
{
    char *name;
    int entryID;
    int rights;
    struct trustee *next;
};

/* What the stand-in keeps for a path, the key "VOL/dir/file" */
struct meta
{
    char *key;
    int attrs;
    int hasCreate;
    time_t create;
    char *creator;
    int limit;                          /* a folder's space limit */
    struct trustee *trustees;
    struct meta *next;
};

/* A salvageable file, kept as $NWSERVER_ROOT/.salvage/<sequence> */
struct salvage
{
    int volume, base, sequence, size, date, time;
    char *name;
    char *folder;                       /* the key of the folder it was in */
    struct salvage *next;
};

/* An object's disk-space limit on a volume */
struct restriction
{
    char *volume;
    char *object;
    int limit;
    struct restriction *next;
};

static struct meta *metas;
static struct restriction *restrictions;
static struct salvage *salvages;
static int sequence;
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

/* Whether name is a volume with a folder; throws ERR_INVALID_VOLUME when not */
static int has_volume(JNIEnv *env, const char *name)
{
    char host[PATH_MAX];
    struct stat st;

    snprintf(host, sizeof host, "%s/%s", root(), name);
    if (name[0] != '\0' && name[0] != '.' && strchr(name, '/') == NULL &&
        stat(host, &st) == 0 && S_ISDIR(st.st_mode))
        return 1;
    fail(env, ERR_INVALID_VOLUME);
    return 0;
}

/* Copies the volume name into volume; returns whether it is a volume */
static int volume_name(JNIEnv *env, jstring name, char *volume)
{
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);

    snprintf(volume, PATH_MAX, "%s", n);
    (*env)->ReleaseStringUTFChars(env, name, n);
    return has_volume(env, volume);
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

    if (!has_volume(env, key))
        return -1;
    for (part = strtok_r(rest, "/\\", &save); part; part = strtok_r(NULL, "/\\", &save))
    {
        strncat(key, "/", PATH_MAX - strlen(key) - 1);
        strncat(key, part, PATH_MAX - strlen(key) - 1);
    }
    snprintf(host, PATH_MAX, "%s/%s", root(), key);
    return 0;
}

/* resolve() for a path that must exist */
static int resolve_entry(JNIEnv *env, jstring path, char *key, char *host)
{
    if (resolve(env, path, key, host))
        return -1;
    if (access(host, F_OK) == 0)
        return 0;
    fail_errno(env);
    return -1;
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

/* Moves what is kept for key and the paths below it to the key to, or drops it when to is NULL */
static void move_meta(const char *key, const char *to)
{
    struct meta **p = &metas, *m;
    size_t n = strlen(key);
    char moved[PATH_MAX];

    while ((m = *p) != NULL)
    {
        if (strncmp(m->key, key, n) == 0 && (m->key[n] == '\0' || m->key[n] == '/'))
        {
            if (to == NULL)
            {
                *p = m->next;
                while (m->trustees)
                {
                    struct trustee *t = m->trustees;

                    m->trustees = t->next;
                    free(t->name);
                    free(t);
                }
                free(m->key);
                free(m->creator);
                free(m);
                continue;
            }
            snprintf(moved, sizeof moved, "%s%s", to, m->key + n);
            free(m->key);
            m->key = strdup(moved);
        }
        p = &m->next;
    }
}

/* The NetWare attributes of the entry key: those kept for it, with CREATE_ATTR_DIR for a folder */
static int attributes(const char *key)
{
    struct meta *m = find_meta(key, 0);
    char host[PATH_MAX];
    struct stat st;

    snprintf(host, sizeof host, "%s/%s", root(), key);
    return (m ? m->attrs : 0) | (stat(host, &st) == 0 && S_ISDIR(st.st_mode) ? CREATE_ATTR_DIR : 0);
}

/* Packed DOS date and time: (year - 1980) << 9 | month << 5 | day, hour << 11 | minute << 5 | second / 2 */
static int dos_date(time_t t)
{
    struct tm tm;

    localtime_r(&t, &tm);
    return (tm.tm_year - 80) << 9 | (tm.tm_mon + 1) << 5 | tm.tm_mday;
}

static int dos_time(time_t t)
{
    struct tm tm;

    localtime_r(&t, &tm);
    return tm.tm_hour << 11 | tm.tm_min << 5 | tm.tm_sec / 2;
}

/* t with its date, its time of day or both taken from packed DOS fields */
static time_t dos_set(time_t t, int date, int time, int setDate, int setTime)
{
    struct tm tm;

    localtime_r(&t, &tm);
    if (setDate)
    {
        tm.tm_year = ((date >> 9) & 0x7F) + 80;
        tm.tm_mon = ((date >> 5) & 0xF) - 1;
        tm.tm_mday = date & 0x1F;
    }
    if (setTime)
    {
        tm.tm_hour = (time >> 11) & 0x1F;
        tm.tm_min = (time >> 5) & 0x3F;
        tm.tm_sec = (time & 0x1F) * 2;
    }
    tm.tm_isdst = -1;
    return mktime(&tm);
}

static int set_times(const char *host, time_t modified, time_t accessed)
{
    struct timespec times[2] = { { accessed, 0 }, { modified, 0 } };

    return utimensat(AT_FDCWD, host, times, 0);
}

/* Calls cb.callback with the arguments of sig; returns non-zero when it threw */
static int callback(JNIEnv *env, jobject cb, const char *sig, ...)
{
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), "callback", sig);
    va_list args;

    va_start(args, sig);
    (*env)->CallVoidMethodV(env, cb, method, args);
    va_end(args);
    return (*env)->ExceptionCheck(env);
}

static int by_name(const struct dirent **a, const struct dirent **b)
{
    return strcmp((*a)->d_name, (*b)->d_name);
}

/* The volumes are the subfolders of the server not starting with '.', in name order */
static int is_volume(const struct dirent *d)
{
    return d->d_name[0] != '.' && d->d_type == DT_DIR;
}

/* The number of the volume of key, its place among the volumes */
static int volume_number(const char *key)
{
    struct dirent **names = NULL;
    size_t length = strcspn(key, "/");
    int n = scandir(root(), &names, is_volume, by_name), i, number = -1;

    for (i = 0; i < n; i++)
    {
        if (strlen(names[i]->d_name) == length && strncmp(names[i]->d_name, key, length) == 0)
            number = i;
        free(names[i]);
    }
    free(names);
    return number;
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

/* -------------------------------------------------------- NWFile entries */

/* The NWFileSearchInfo of the entry key */
static jobject entry_info(JNIEnv *env, const char *key)
{
    struct meta *m = find_meta(key, 0);
    const char *name = strrchr(key, '/');
    char host[PATH_MAX];
    struct stat st;
    struct tm c, w, a;
    time_t created;
    jclass cls;

    snprintf(host, sizeof host, "%s/%s", root(), key);
    if (stat(host, &st))
    {
        fail_errno(env);
        return NULL;
    }
    created = m && m->hasCreate ? m->create : st.st_mtime;
    localtime_r(&created, &c);
    localtime_r(&st.st_mtime, &w);
    localtime_r(&st.st_atime, &a);
    cls = (*env)->FindClass(env, "novell/jclient/NWFileSearchInfo");
    return (*env)->NewObject(env, cls,
        (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;ISIIIIIIIIIIIIIIIIII)V"),
        (*env)->NewStringUTF(env, name ? name + 1 : key), attributes(key), 0, (jint) st.st_size,
        c.tm_year + 1900, c.tm_mon, c.tm_mday, c.tm_hour, c.tm_min, c.tm_sec, 0,
        w.tm_year + 1900, w.tm_mon, w.tm_mday, w.tm_hour, w.tm_min, w.tm_sec, 0,
        a.tm_year + 1900, a.tm_mon, a.tm_mday);
}

/*
 * Finds the entries of the folder key that match pattern and searchAttrs:
 * calls cb for each in name order, or with no cb returns the first in
 * *first.  Returns how many it found, or -1 when it threw.
 */
static int search(JNIEnv *env, const char *key, const char *pattern, int searchAttrs,
                  jobject cb, jobject *first)
{
    char host[PATH_MAX], entry[PATH_MAX];
    struct dirent **names;
    jobject info;
    int n, i, found = 0;

    snprintf(host, sizeof host, "%s/%s", root(), key);
    n = scandir(host, &names, NULL, by_name);
    if (n < 0)
    {
        fail_errno(env);
        return -1;
    }
    for (i = 0; i < n && found >= 0 && (cb || !found); i++)
    {
        const char *name = names[i]->d_name;

        if (!strcmp(name, ".") || !strcmp(name, "..") || fnmatch(pattern, name, 0))
            continue;
        snprintf(entry, sizeof entry, "%s/%s", key, name);
        /* the search attributes have the bits of the attributes they find */
        if (!(searchAttrs & SEARCH_ATTR_ALL) &&
            (attributes(entry) & ~searchAttrs & (CREATE_ATTR_HIDDEN | CREATE_ATTR_SYSTEM | CREATE_ATTR_DIR)))
            continue;
        info = entry_info(env, entry);
        if (info == NULL)
            found = -1;
        else if (cb == NULL)
        {
            *first = info;
            found++;
        }
        else
        {
            found = callback(env, cb, "(Lnovell/jclient/NWFileSearchInfo;)V", info) ? -1 : found + 1;
            (*env)->DeleteLocalRef(env, info);
        }
    }
    for (i = 0; i < n; i++)
        free(names[i]);
    free(names);
    return found;
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_searchToCB(JNIEnv *env, jclass cls,
        jobject context, jstring path, jshort searchAttributes, jobject cb)
{
    char key[PATH_MAX], host[PATH_MAX], *pattern = "*";
    struct stat st;

    if (resolve(env, path, key, host))
        return;
    if (stat(host, &st) || !S_ISDIR(st.st_mode))
    {
        pattern = strrchr(key, '/');
        *pattern++ = '\0';
    }
    search(env, key, pattern, searchAttributes, cb, NULL);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_searchForEntry(JNIEnv *env, jclass cls,
        jobject context, jstring path, jstring searchPattern, jint searchAttrs)
{
    char key[PATH_MAX], host[PATH_MAX];
    const char *pattern;
    jobject first = NULL;

    if (resolve(env, path, key, host))
        return NULL;
    pattern = (*env)->GetStringUTFChars(env, searchPattern, NULL);
    if (search(env, key, pattern, searchAttrs, NULL, &first) == 0)
        fail(env, ERR_NO_FILES_FOUND);
    (*env)->ReleaseStringUTFChars(env, searchPattern, pattern);
    return first;
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getDirectoryEntry(JNIEnv *env, jclass cls,
        jobject context, jstring path)
{
    char key[PATH_MAX], host[PATH_MAX];

    return resolve(env, path, key, host) ? NULL : entry_info(env, key);
}

/* The time of the GregorianCalendar field name of object */
static time_t calendar_field(JNIEnv *env, jobject object, const char *name)
{
    jobject calendar = (*env)->GetObjectField(env, object,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, object), name, "Ljava/util/GregorianCalendar;"));
    jclass cls = (*env)->FindClass(env, "java/util/Calendar");

    return (*env)->CallLongMethod(env, calendar, (*env)->GetMethodID(env, cls, "getTimeInMillis", "()J")) / 1000;
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_setDirectoryEntry(JNIEnv *env, jclass cls,
        jobject context, jstring path, jobject dirEntryInfo)
{
    char key[PATH_MAX], host[PATH_MAX];
    struct meta *m;

    if (resolve_entry(env, path, key, host))
        return;
    m = find_meta(key, 1);
    m->attrs = (*env)->GetIntField(env, dirEntryInfo,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, dirEntryInfo), "attributes", "I")) & ~CREATE_ATTR_DIR;
    m->hasCreate = 1;
    m->create = calendar_field(env, dirEntryInfo, "createTime");
    if (set_times(host, calendar_field(env, dirEntryInfo, "modTime"),
                  calendar_field(env, dirEntryInfo, "lastAccessTime")))
        fail_errno(env);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_modifyDOSEntryInformation(JNIEnv *env, jclass cls,
        jobject context, jstring path, jobject dosInfo)
{
    jclass info = (*env)->GetObjectClass(env, dosInfo);
#define DOS_FIELD(name) ((unsigned short) (*env)->GetShortField(env, dosInfo, (*env)->GetFieldID(env, info, name, "S")))
    int mask = (*env)->GetIntField(env, dosInfo, (*env)->GetFieldID(env, info, "modifyDOSInfoMask", "I"));
    char key[PATH_MAX], host[PATH_MAX];
    const char *creator;
    struct meta *m;
    struct stat st;
    jstring name;

    if (resolve(env, path, key, host))
        return;
    if (stat(host, &st))
    {
        fail_errno(env);
        return;
    }
    m = find_meta(key, 1);
    if (mask & FILE_ATTRIBUTES_BIT)
        m->attrs = DOS_FIELD("fileAttributes") & ~CREATE_ATTR_DIR;
    if (mask & (CREATE_DATE_BIT | CREATE_TIME_BIT))
    {
        m->create = dos_set(m->hasCreate ? m->create : st.st_mtime, DOS_FIELD("creationDate"),
                            DOS_FIELD("creationTime"), mask & CREATE_DATE_BIT, mask & CREATE_TIME_BIT);
        m->hasCreate = 1;
    }
    if (mask & (MODIFY_DATE_BIT | MODIFY_TIME_BIT))
        st.st_mtime = dos_set(st.st_mtime, DOS_FIELD("modifiedDate"), DOS_FIELD("modifiedTime"),
                              mask & MODIFY_DATE_BIT, mask & MODIFY_TIME_BIT);
    if (mask & LAST_ACCESS_DATE_BIT)
        st.st_atime = dos_set(st.st_atime, DOS_FIELD("lastAccessDate"), 0, 1, 0);
    if (mask & CREATOR_ID_BIT)
    {
        name = (*env)->GetObjectField(env, dosInfo, (*env)->GetFieldID(env, info, "creator", "Ljava/lang/String;"));
        creator = (*env)->GetStringUTFChars(env, name, NULL);
        free(m->creator);
        m->creator = strdup(creator);
        (*env)->ReleaseStringUTFChars(env, name, creator);
    }
    if (mask & MAXIMUM_SPACE_BIT)
        m->limit = (*env)->GetIntField(env, dosInfo, (*env)->GetFieldID(env, info, "maximumSpace", "I"));
    if (set_times(host, st.st_mtime, st.st_atime))
        fail_errno(env);
#undef DOS_FIELD
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_rename(JNIEnv *env, jclass cls,
        jobject context, jstring oldPath, jstring newPath, jshort searchAttributes)
{
    char oldKey[PATH_MAX], oldHost[PATH_MAX], newKey[PATH_MAX], newHost[PATH_MAX];

    if (resolve(env, oldPath, oldKey, oldHost) || resolve(env, newPath, newKey, newHost))
        return;
    if (rename(oldHost, newHost))
    {
        fail_errno(env);
        return;
    }
    move_meta(newKey, NULL);
    move_meta(oldKey, newKey);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_duplicateExtendedAttribute(JNIEnv *env, jclass cls,
        jobject context, jstring sourceFileName, jstring desFileName)
{
    static char names[65536], value[65536];
    char key[PATH_MAX], source[PATH_MAX], destination[PATH_MAX], *name;
    ssize_t length, n;

    if (resolve(env, sourceFileName, key, source) || resolve(env, desFileName, key, destination))
        return;
    length = listxattr(source, names, sizeof names);
    if (length < 0)
    {
        fail_errno(env);
        return;
    }
    for (name = names; name < names + length; name += strlen(name) + 1)
    {
        if (strncmp(name, "user.", 5))
            continue;
        n = getxattr(source, name, value, sizeof value);
        if (n < 0 || setxattr(destination, name, value, n, 0))
        {
            fail_errno(env);
            return;
        }
    }
}

/* ------------------------------------------------- NWFile delete, salvage */

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_delete(JNIEnv *env, jclass cls,
        jobject context, jstring path, jshort searchAttrs)
{
    char key[PATH_MAX], host[PATH_MAX], kept[PATH_MAX];
    const char *name;
    struct salvage *s;
    struct stat st, folder;
    time_t now = time(NULL);

    if (resolve(env, path, key, host))
        return;
    if (lstat(host, &st) || (S_ISDIR(st.st_mode) && !(searchAttrs & SEARCH_ATTR_DIR)))
    {
        fail(env, ERR_NO_FILES_FOUND);
        return;
    }
    if (S_ISDIR(st.st_mode))
    {
        if (rmdir(host))
            fail_errno(env);
        else
            move_meta(key, NULL);
        return;
    }
    snprintf(kept, sizeof kept, "%s/.salvage", root());
    mkdir(kept, 0755);
    snprintf(kept, sizeof kept, "%s/.salvage/%d", root(), sequence + 1);
    if (rename(host, kept))
    {
        fail_errno(env);
        return;
    }
    name = strrchr(key, '/');
    *strrchr(host, '/') = '\0';
    stat(host, &folder);
    s = calloc(1, sizeof *s);
    s->volume = volume_number(key);
    s->base = folder.st_ino;
    s->sequence = ++sequence;
    s->size = st.st_size;
    s->date = dos_date(now);
    s->time = dos_time(now);
    s->name = strdup(name + 1);
    s->folder = strndup(key, name - key);
    s->next = salvages;
    salvages = s;
    snprintf(kept, sizeof kept, ".salvage/%d", s->sequence);
    move_meta(key, kept);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_scanSalvageableFilesToCB(JNIEnv *env, jclass cls,
        jobject context, jstring path, jobject cb)
{
    jclass deleted = (*env)->FindClass(env, "novell/jclient/NWFileDeletedFile");
    jmethodID init = (*env)->GetMethodID(env, deleted, "<init>", "(Ljava/lang/String;ISSLjava/lang/String;III)V");
    char key[PATH_MAX], host[PATH_MAX];
    struct salvage *s;

    if (resolve(env, path, key, host))
        return;
    for (s = salvages; s; s = s->next)
        if (strcmp(s->folder, key) == 0 &&
            callback(env, cb, "(Lnovell/jclient/NWFileDeletedFile;)V",
                     (*env)->NewObject(env, deleted, init, (*env)->NewStringUTF(env, s->name), s->size,
                                       (jshort) s->time, (jshort) s->date, (*env)->NewStringUTF(env, ""),
                                       s->volume, s->base, s->sequence)))
            return;
}

/* The salvageable file's link in the list, or NULL when it threw */
static struct salvage **find_salvage(JNIEnv *env, jint volumeNumber, jint directoryBase, jint scanSequence)
{
    struct salvage **p;

    for (p = &salvages; *p; p = &(*p)->next)
        if ((*p)->volume == volumeNumber && (*p)->base == directoryBase && (*p)->sequence == scanSequence)
            return p;
    fail(env, ERR_NO_FILES_FOUND);
    return NULL;
}

/* Drops the salvageable file's record, and what is kept for it unless it goes to key */
static void drop_salvage(struct salvage **p, const char *key)
{
    struct salvage *s = *p;
    char kept[PATH_MAX];

    snprintf(kept, sizeof kept, ".salvage/%d", s->sequence);
    if (key)
        move_meta(key, NULL);
    move_meta(kept, key);
    *p = s->next;
    free(s->name);
    free(s->folder);
    free(s);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_purgeSalvageableFile(JNIEnv *env, jclass cls,
        jobject context, jint volumeNumber, jint directoryBase, jint scanSequence)
{
    struct salvage **p = find_salvage(env, volumeNumber, directoryBase, scanSequence);
    char kept[PATH_MAX];

    if (p == NULL)
        return;
    snprintf(kept, sizeof kept, "%s/.salvage/%d", root(), scanSequence);
    unlink(kept);
    drop_salvage(p, NULL);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_recoverSalvageableFile(JNIEnv *env, jclass cls,
        jobject context, jint volumeNumber, jint directoryBase, jint scanSequence, jstring recoverPath)
{
    struct salvage **p = find_salvage(env, volumeNumber, directoryBase, scanSequence);
    char key[PATH_MAX], host[PATH_MAX], kept[PATH_MAX];

    if (p == NULL || resolve(env, recoverPath, key, host))
        return;
    snprintf(kept, sizeof kept, "%s/.salvage/%d", root(), scanSequence);
    if (rename(kept, host))
        fail_errno(env);
    else
        drop_salvage(p, key);
}

/* ---------------------------------------------- NWFile trustees and rights */

/* The link of the trustee name, or entryID when name is "", in the list of m; the end link when it has none */
static struct trustee **find_trustee(struct meta *m, const char *name, int entryID)
{
    struct trustee **p;

    for (p = &m->trustees; *p; p = &(*p)->next)
        if (*name ? strcasecmp((*p)->name, name) == 0 : (*p)->name[0] == '\0' && (*p)->entryID == entryID)
            break;
    return p;
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_changeTrustees(JNIEnv *env, jclass cls,
        jint operation, jobject context, jstring path, jshort rights, jobjectArray trustees)
{
    jclass trusteeClass = (*env)->FindClass(env, "novell/jclient/NWFileTrustee");
    jfieldID dnField = (*env)->GetFieldID(env, trusteeClass, "DN", "Ljava/lang/String;");
    jfieldID idField = (*env)->GetFieldID(env, trusteeClass, "entryID", "I");
    jfieldID rightsField = (*env)->GetFieldID(env, trusteeClass, "rights", "S");
    char key[PATH_MAX], host[PATH_MAX];
    struct trustee **p, *t;
    struct meta *m;
    jsize i;

    if (resolve_entry(env, path, key, host))
        return;
    m = find_meta(key, 1);
    for (i = 0; i < (*env)->GetArrayLength(env, trustees) && !(*env)->ExceptionCheck(env); i++)
    {
        jobject trustee = (*env)->GetObjectArrayElement(env, trustees, i);
        jstring dn = (*env)->GetObjectField(env, trustee, dnField);
        const char *name = (*env)->GetStringUTFChars(env, dn, NULL);
        int entryID = (*env)->GetIntField(env, trustee, idField);

        p = find_trustee(m, name, entryID);
        if (operation == OPERATION_ADD)
        {
            if (*p == NULL)
            {
                *p = calloc(1, sizeof **p);
                (*p)->name = strdup(name);
                (*p)->entryID = entryID;
            }
            (*p)->rights = (unsigned short) (rights | (*env)->GetShortField(env, trustee, rightsField));
        }
        else if (*p == NULL)
            fail(env, ERR_TRUSTEE_NOT_FOUND);
        else
        {
            t = *p;
            *p = t->next;
            free(t->name);
            free(t);
        }
        (*env)->ReleaseStringUTFChars(env, dn, name);
    }
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_getTrusteesToCB(JNIEnv *env, jclass cls,
        jobject context, jstring path, jshort trusteeRights, jobject cb)
{
    jclass trusteeClass = (*env)->FindClass(env, "novell/jclient/NWFileTrustee");
    jmethodID byName = (*env)->GetMethodID(env, trusteeClass, "<init>", "(Ljava/lang/String;S)V");
    jmethodID byID = (*env)->GetMethodID(env, trusteeClass, "<init>", "(IS)V");
    char key[PATH_MAX], host[PATH_MAX];
    struct trustee *t;
    struct meta *m;

    if (resolve_entry(env, path, key, host))
        return;
    m = find_meta(key, 0);
    for (t = m ? m->trustees : NULL; t; t = t->next)
        if ((t->rights & trusteeRights) == trusteeRights &&
            callback(env, cb, "(Lnovell/jclient/NWFileTrustee;)V", t->name[0]
                     ? (*env)->NewObject(env, trusteeClass, byName, (*env)->NewStringUTF(env, t->name), t->rights)
                     : (*env)->NewObject(env, trusteeClass, byID, t->entryID, t->rights)))
            return;
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_scanTrusteePathsCB(JNIEnv *env, jclass cls,
        jobject context, jstring volumeName, jstring objectName, jobject cb)
{
    char volume[PATH_MAX], path[2 * PATH_MAX];
    const char *object;
    size_t n;
    struct meta *m;
    struct trustee **p;

    if (!volume_name(env, volumeName, volume))
        return;
    n = strlen(volume);
    object = (*env)->GetStringUTFChars(env, objectName, NULL);
    for (m = metas; m; m = m->next)
    {
        if (strncmp(m->key, volume, n) || (m->key[n] != '\0' && m->key[n] != '/') || *(p = find_trustee(m, object, 0)) == NULL)
            continue;
        snprintf(path, sizeof path, "%s:%s", volume, m->key[n] ? m->key + n + 1 : "");
        if (callback(env, cb, "(Ljava/lang/String;S)V", (*env)->NewStringUTF(env, path), (*p)->rights))
            break;
    }
    (*env)->ReleaseStringUTFChars(env, objectName, object);
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_getObjectEffectiveRights(JNIEnv *env, jclass cls,
        jobject context, jstring path, jstring entryName, jstring objectName)
{
    const char *entry = (*env)->GetStringUTFChars(env, entryName, NULL);
    const char *object;
    char key[PATH_MAX], host[2 * PATH_MAX], *slash;
    struct trustee **p;
    struct meta *m;
    int rights = 0;

    if (resolve(env, path, key, host) == 0 && *entry)
    {
        strncat(key, "/", PATH_MAX - strlen(key) - 1);
        strncat(key, entry, PATH_MAX - strlen(key) - 1);
        snprintf(host, sizeof host, "%s/%s", root(), key);
    }
    (*env)->ReleaseStringUTFChars(env, entryName, entry);
    if ((*env)->ExceptionCheck(env))
        return 0;
    if (access(host, F_OK))
    {
        fail_errno(env);
        return 0;
    }
    /* the object's assignment on the entry, else the one on the nearest folder above */
    object = (*env)->GetStringUTFChars(env, objectName, NULL);
    for (;;)
    {
        m = find_meta(key, 0);
        if (m && *(p = find_trustee(m, object, 0)))
        {
            rights = (*p)->rights;
            break;
        }
        if ((slash = strrchr(key, '/')) == NULL)
            break;
        *slash = '\0';
    }
    (*env)->ReleaseStringUTFChars(env, objectName, object);
    return rights & TRUSTEE_RIGHT_SUPERVISOR ? TRUSTEE_RIGHT_ALL : rights;
}

JNIEXPORT jint JNICALL Java_novell_jclient_NWFile_getEffectiveDirectoryRights(JNIEnv *env, jclass cls,
        jobject context, jstring path)
{
    char key[PATH_MAX], host[PATH_MAX];

    if (resolve_entry(env, path, key, host))
        return 0;
    /* no login: the connection may do what this process may do */
    return (access(host, R_OK) ? 0 : TRUSTEE_RIGHT_READ | TRUSTEE_RIGHT_SEARCH) |
           (access(host, W_OK) ? 0 : TRUSTEE_RIGHT_WRITE | TRUSTEE_RIGHT_CREATE |
                                     TRUSTEE_RIGHT_DELETE | TRUSTEE_RIGHT_MODIFY);
}

/* ------------------------------------------------- NWFile disk space */

static int blocks(off_t size)
{
    return (size + BLOCK_SIZE - 1) / BLOCK_SIZE;
}

/* The link of object's restriction on volume; the end link when it has none */
static struct restriction **find_restriction(const char *volume, const char *object)
{
    struct restriction **p;

    for (p = &restrictions; *p; p = &(*p)->next)
        if (strcmp((*p)->volume, volume) == 0 && strcasecmp((*p)->object, object) == 0)
            break;
    return p;
}

/* The blocks of the files on volume whose creator is object */
static int space_in_use(const char *volume, const char *object)
{
    size_t n = strlen(volume);
    char host[PATH_MAX];
    struct meta *m;
    struct stat st;
    int used = 0;

    for (m = metas; m; m = m->next)
    {
        snprintf(host, sizeof host, "%s/%s", root(), m->key);
        if (m->creator && strcasecmp(m->creator, object) == 0 && strncmp(m->key, volume, n) == 0 &&
            m->key[n] == '/' && stat(host, &st) == 0 && S_ISREG(st.st_mode))
            used += blocks(st.st_size);
    }
    return used;
}

static jobject new_restriction(JNIEnv *env, jstring objectName, int limit, int used)
{
    jclass cls = (*env)->FindClass(env, "novell/jclient/NWFileRestriction");

    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;II)V"),
                             objectName, limit, used);
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_changeDiskSpaceRestrictions(JNIEnv *env, jclass cls,
        jint operation, jobject context, jstring volume, jobjectArray restrictionArray)
{
    jclass restrictionClass = (*env)->FindClass(env, "novell/jclient/NWFileRestriction");
    jfieldID objectField = (*env)->GetFieldID(env, restrictionClass, "objectName", "Ljava/lang/String;");
    jfieldID limitField = (*env)->GetFieldID(env, restrictionClass, "diskSpaceLimit", "I");
    char name[PATH_MAX];
    struct restriction **p, *r;
    jsize i;

    if (!volume_name(env, volume, name))
        return;
    for (i = 0; i < (*env)->GetArrayLength(env, restrictionArray); i++)
    {
        jobject restriction = (*env)->GetObjectArrayElement(env, restrictionArray, i);
        jstring objectName = (*env)->GetObjectField(env, restriction, objectField);
        const char *object = (*env)->GetStringUTFChars(env, objectName, NULL);

        p = find_restriction(name, object);
        if (operation == OPERATION_ADD)
        {
            if (*p == NULL)
            {
                *p = calloc(1, sizeof **p);
                (*p)->volume = strdup(name);
                (*p)->object = strdup(object);
            }
            (*p)->limit = (*env)->GetIntField(env, restriction, limitField);
        }
        else if ((r = *p) != NULL)
        {
            *p = r->next;
            free(r->volume);
            free(r->object);
            free(r);
        }
        (*env)->ReleaseStringUTFChars(env, objectName, object);
    }
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_getVolumeRestrictionsToCB(JNIEnv *env, jclass cls,
        jobject context, jstring volumeName, jobject cb)
{
    char volume[PATH_MAX];
    struct restriction *r;

    if (!volume_name(env, volumeName, volume))
        return;
    for (r = restrictions; r; r = r->next)
        if (strcmp(r->volume, volume) == 0 &&
            callback(env, cb, "(Lnovell/jclient/NWFileRestriction;)V",
                     new_restriction(env, (*env)->NewStringUTF(env, r->object), r->limit,
                                     space_in_use(volume, r->object))))
            return;
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getObjectVolumeRestriction(JNIEnv *env, jclass cls,
        jobject context, jstring objectName, jstring volumeName)
{
    char volume[PATH_MAX];
    const char *object;
    struct restriction **p;
    jobject restriction;

    if (!volume_name(env, volumeName, volume))
        return NULL;
    object = (*env)->GetStringUTFChars(env, objectName, NULL);
    p = find_restriction(volume, object);
    restriction = new_restriction(env, objectName, *p ? (*p)->limit : 0, space_in_use(volume, object));
    (*env)->ReleaseStringUTFChars(env, objectName, object);
    return restriction;
}

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_changeDirSpaceRestriction(JNIEnv *env, jclass cls,
        jobject context, jstring path, jint restriction)
{
    char key[PATH_MAX], host[PATH_MAX];

    if (resolve_entry(env, path, key, host) == 0)
        find_meta(key, 1)->limit = restriction;
}

static int tree_used;

static int add_blocks(const char *path, const struct stat *st, int flag, struct FTW *ftw)
{
    if (flag == FTW_F)
        tree_used += blocks(st->st_size);
    return 0;
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getDirSpaceRestriction(JNIEnv *env, jclass cls,
        jobject context, jstring path)
{
    char key[PATH_MAX], host[PATH_MAX];
    struct meta *m;

    if (resolve(env, path, key, host))
        return NULL;
    tree_used = 0;
    if (nftw(host, add_blocks, 16, FTW_PHYS))
    {
        fail_errno(env);
        return NULL;
    }
    m = find_meta(key, 0);
    return new_restriction(env, path, m ? m->limit : 0, tree_used);
}

/* --------------------------------------------------------- NWFile volumes */

JNIEXPORT void JNICALL Java_novell_jclient_NWFile_getVolumesOnServerToCB(JNIEnv *env, jclass cls,
        jobject context, jstring server, jobject cb)
{
    struct dirent **names = NULL;
    int n = scandir(root(), &names, is_volume, by_name), i, failed = n < 0;

    if (failed)
        fail_errno(env);
    for (i = 0; i < n; i++)
    {
        if (!failed)
            failed = callback(env, cb, "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, names[i]->d_name));
        free(names[i]);
    }
    free(names);
}

/* The file system figures of the volume's folder, and the blocks its salvageable files hold */
static int volume_figures(JNIEnv *env, jstring volumeName, struct statvfs *fs, struct stat *st, jlong *purgeable)
{
    char volume[PATH_MAX], host[2 * PATH_MAX];
    struct salvage *s;
    int number;

    if (!volume_name(env, volumeName, volume))
        return -1;
    snprintf(host, sizeof host, "%s/%s", root(), volume);
    if (statvfs(host, fs) || stat(host, st))
    {
        fail_errno(env);
        return -1;
    }
    number = volume_number(volume);
    *purgeable = 0;
    for (s = salvages; s; s = s->next)
        if (s->volume == number)
            *purgeable += (s->size + fs->f_frsize - 1) / fs->f_frsize;
    return 0;
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getVolumeInfo(JNIEnv *env, jclass cls,
        jobject context, jstring volumeName)
{
    jclass info = (*env)->FindClass(env, "novell/jclient/NWFileVolumeInfo");
    jvalue args[41];
    struct statvfs fs;
    struct stat st;

    memset(args, 0, sizeof args);
    if (volume_figures(env, volumeName, &fs, &st, &args[5].j))
        return NULL;
    args[0].l = volumeName;
    args[2].j = fs.f_blocks;                    /* cTotalBlocks */
    args[3].j = fs.f_frsize / 512;              /* cSectorsPerBlock */
    args[4].j = fs.f_bavail;                    /* cAvailableBlocks */
    args[7].j = fs.f_files;                     /* cTotalDirectoryEntries */
    args[8].j = fs.f_favail;                    /* cAvailableDirectoryEntries */
    args[11].j = 512;                           /* sectorSize; type TYPE_NETWARE386 is 0 */
    args[39].l = (*env)->NewStringUTF(env, "");
    args[40].i = dos_date(st.st_mtime) << 16 | dos_time(st.st_mtime);
    return (*env)->NewObjectA(env, info, (*env)->GetMethodID(env, info, "<init>",
        "(Ljava/lang/String;ZJJJJJJJIIJJJJJJJJJJJJJJJJJJJJJJJJJJJJLjava/lang/String;I)V"), args);
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getVolumePurgeInfo(JNIEnv *env, jclass cls,
        jobject context, jstring volumeName)
{
    jclass info = (*env)->FindClass(env, "novell/jclient/NWFileVolumePurgeInfo");
    struct statvfs fs;
    struct stat st;
    jlong purgeable;

    if (volume_figures(env, volumeName, &fs, &st, &purgeable))
        return NULL;
    return (*env)->NewObject(env, info, (*env)->GetMethodID(env, info, "<init>", "(Ljava/lang/String;JJJJJJB)V"),
                             volumeName, (jlong) fs.f_blocks, (jlong) fs.f_bavail, purgeable, (jlong) 0,
                             (jlong) fs.f_files, (jlong) fs.f_favail, (jbyte) (fs.f_frsize / 512));
}

JNIEXPORT jobject JNICALL Java_novell_jclient_NWFile_getVolumeNameSpaces(JNIEnv *env, jclass cls,
        jobject context, jstring volumeName)
{
    jclass spaces = (*env)->FindClass(env, "novell/jclient/NWFileVolumeNameSpaces");
    char volume[PATH_MAX];

    if (!volume_name(env, volumeName, volume))
        return NULL;
    /* the folder takes DOS and long (OS/2) names */
    return (*env)->NewObject(env, spaces, (*env)->GetMethodID(env, spaces, "<init>", "(Ljava/lang/String;JJJJJ)V"),
                             volumeName, (jlong) 1, (jlong) 0, (jlong) 0, (jlong) 0, (jlong) 1);
}
