/*
 * Wraps android.util.Log so that each message is headed by the calling file, line and method, read
 * from the current thread's stack trace. All public level methods funnel into logWithStack, which
 * does nothing until configure has set enabled to true. buildLogParts chooses the tag and builds
 * the location header, and formatParams renders the arguments. printLong then splits the text into
 * 4000-character pieces, and printLog sends each piece to the Log method for its priority.
 */
package com.ixvato.ixvato.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印类(增加了方法名和所在类的行数)
 */
public class LogHelper {

    /**
     * Used by formatParams to write lines such as "Param[0] = 42" when more than one argument is
     * given.
     */
    private static final String PARAM_PREFIX = "Param";
    private static final String NULL_TEXT    = "null";
    private static final String EXECUTE_MESSAGE = "execute";
    /**
     * Used only when neither the call's tag nor customTag is non-empty.
     */
    private static final String DEFAULT_TAG = "MLog";
    /**
     * 是否允许打印日志
     */
    private static       boolean enabled;
    /**
     * 自定义 TAG
     */
    private static       String  customTag      = null;

    /**
     * The stack-capture call, buildLogParts, logWithStack and the public log method take the
     * frames below this index. Any extra call layer between a caller and buildLogParts shifts
     * which frame gets reported.
     */
    private static final int    STACK_INDEX       = 5;

    private static final String JAVA_EXTENSION    = ".java";




    /**
     * enabled starts false, so nothing is logged until this runs with showLog true. A null or
     * empty tag keeps DEFAULT_TAG.
     */
    public static void configure(boolean showLog, String tag) {
        enabled = showLog;
        customTag = tag;
    }

    public static void logVerboseExecute() {
        logWithStack(Log.VERBOSE, null, new Object[]{EXECUTE_MESSAGE});
    }

    public static void logVerbose(Object param) {
        logWithStack(Log.VERBOSE, null, new Object[]{param});
    }

    /**
     * With two or more params, each one is printed as a numbered line.
     */
    public static void logVerboseFormat(String tag, Object... params) {
        logWithStack(Log.VERBOSE, tag, params);
    }

    public static void logDebugExecute() {
        logWithStack(Log.DEBUG, null, new Object[]{EXECUTE_MESSAGE});
    }

    public static void logDebug(Object param) {
        logWithStack(Log.DEBUG, null, new Object[]{param});
    }

    public static void logDebugFormat(String tag, Object... params) {
        logWithStack(Log.DEBUG, tag, params);
    }

    public static void logInfoExecute() {
        logWithStack(Log.INFO, null, new Object[]{EXECUTE_MESSAGE});
    }

    public static void logInfo(Object param) {
        logWithStack(Log.INFO, null, new Object[]{param});
    }

    public static void logInfoFormat(String tag, Object... params) {
        logWithStack(Log.INFO, tag, params);
    }

    public static void logWarnExecute() {
        logWithStack(Log.WARN, null, new Object[]{EXECUTE_MESSAGE});
    }

    public static void logWarn(Object param) {
        logWithStack(Log.WARN, null, new Object[]{param});
    }

    public static void logWarnFormat(String tag, Object... params) {
        logWithStack(Log.WARN, tag, params);
    }

    public static void logErrorExecute() {
        logWithStack(Log.ERROR, null, new Object[]{EXECUTE_MESSAGE});
    }

    public static void logError(Object param) {
        logWithStack(Log.ERROR, null, new Object[]{param});
    }

    public static void logErrorFormat(String tag, Object... params) {
        logWithStack(Log.ERROR, tag, params);
    }

    public static void printLong(int type, String tag, String msg) {
        // Example: a 9000-character message gives chunkCount 2, which prints [0,4000) and
        // [4000,8000) and then the last 1000 characters. A message of exactly 8000 ends with an
        // empty print. This method is public and skips the enabled check.
        int chunkCount = msg.length() / 4000;
// 大于4000时按每段4000个字符分段打印
        if (chunkCount > 0) {
            int start = 0;
            for (int i = 0; i < chunkCount; i++) {
                int end = start + 4000;
                printLog(type, tag, msg.substring(start, end));
                start = end;
            }
            msg = msg.substring(start, msg.length());
        }
        printLog(type, tag, msg);
    }

    /**
     * @param type Log.INFO
     * @param tag  指定TAG
     * @param msg  打印信息
     */
    private static void logWithStack(int type, String tag, Object... msg) {
        // Returning before the stack is inspected keeps disabled logging cheap.
        if (!enabled) {
            return;
        }
        String[] strings = buildLogParts(tag, msg);
        String targetTag = strings[0];
        String bodyMsg = strings[1];
        String stackMsg = strings[2];
        // The location header comes first, so it is always in the first printed chunk.
        String message = stackMsg + '\n' + bodyMsg;
        // 分段打印出来
        printLong(type, targetTag, message);
    }


    /**
     * Any other priority, such as Log.ASSERT, prints nothing.
     */
    private static void printLog(int priority, String tag, String msg) {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
        }
    }

    private static String[] buildLogParts(String tag, Object... params) {
        // JVM 虚拟机当前线程的堆栈追踪信息,取调用日志方法处的栈帧
        StackTraceElement element = Thread.currentThread().getStackTrace()[STACK_INDEX];
        // The class name is reduced to its simple name plus ".java", and nested classes are
        // reported under the outer file. Example: "a.b.Main$Inner" becomes "Main$Inner.java" and
        // then "Main.java".
        String className = element.getClassName();
        String[]  strings       = className.split("\\.");
        if (strings.length > 0) {
            className = strings[strings.length - 1] + JAVA_EXTENSION;
        }

        if (className.contains("$")) {
            className = className.split("\\$")[0] + JAVA_EXTENSION;
        }

        String  methodName = element.getMethodName();
        int     lineNumber = element.getLineNumber();
        // Frames without line information carry negative numbers, which are shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        String methodNameShort = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        // The tag passed with the call wins, then customTag, then "MLog".
        String targetTag = DEFAULT_TAG;
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(customTag)) {
                targetTag = customTag;
            }
        } else {
            targetTag = tag;
        }

        String bodyMsg = formatParams(params);
        // Produces a header such as "[ (MainActivity.java:42)-->OnCreate ] ".
        String stackMsg = "[ (" + className + ":" + lineNumber + ")-->" + methodNameShort + " ] ";



        return new String[]{targetTag, bodyMsg, stackMsg};
    }

    private static String formatParams(Object[] params) {
        String result;
        // A single argument is printed bare, with null shown as "null". Two or more start with a
        // newline and get one numbered line each. An empty params array throws
        // ArrayIndexOutOfBoundsException at params[0].
        if (params.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append('\n');
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                String text;
                if (param == null) {
                    text = NULL_TEXT;
                    builder.append(PARAM_PREFIX)
                            .append('[')
                            .append(i)
                            .append(']')
                            .append(' ')
                            .append('=')
                            .append(' ')
                            .append(text)
                            .append('\n');
                } else {
                    text = param.toString();
                    builder.append(PARAM_PREFIX)
                            .append('[')
                            .append(i)
                            .append(']')
                            .append(' ')
                            .append('=')
                            .append(' ')
                            .append(text)
                            .append('\n');
                }
            }
            result = builder.toString();
        } else {
            Object param = params[0];
            if (param == null) {
                result = NULL_TEXT;
            } else {
                result = param.toString();
            }
        }
        return result;
    }
}
