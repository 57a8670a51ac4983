// Stand-in for MobPush (com.mob.pushsdk.MobPush, not served on Maven Central): keeps tags and alias locally and answers the receivers.
package com.mob.pushsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags and alias of this device, kept in memory. Every operation answers each registered
 * {@link MobPushReceiver} on the main thread, as the SDK does after its server replied:
 * tags operation 0 get, 1 add, 2 delete, 3 clean; alias operation 0 get, 1 set, 2 delete;
 * errorCode 0 success. {@link #setNextErrorCode(int)} makes the next operation fail (state unchanged).
 */
public class MobPush {
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String alias;
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int nextErrorCode = 0;

    /** Makes the next tags/alias operation fail with this errorCode (0 = no failure). */
    public static synchronized void setNextErrorCode(int errorCode) {
        nextErrorCode = errorCode;
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static synchronized void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static synchronized void addTags(String[] add) {
        int errorCode = takeErrorCode();
        if (errorCode == 0 && add != null) {
            tags.addAll(Arrays.asList(add));
        }
        tagsCallback(add, 1, errorCode);
    }

    public static synchronized void deleteTags(String[] delete) {
        int errorCode = takeErrorCode();
        if (errorCode == 0 && delete != null) {
            tags.removeAll(Arrays.asList(delete));
        }
        tagsCallback(delete, 2, errorCode);
    }

    public static synchronized void cleanTags() {
        int errorCode = takeErrorCode();
        String[] cleaned = tags.toArray(new String[0]);
        if (errorCode == 0) {
            tags.clear();
        }
        tagsCallback(cleaned, 3, errorCode);
    }

    /** Answers the current tags through onTagsCallback (operation 0). */
    public static synchronized void getTags() {
        tagsCallback(tags.toArray(new String[0]), 0, 0);
    }

    public static synchronized void setAlias(String newAlias) {
        int errorCode = takeErrorCode();
        if (errorCode == 0) {
            alias = newAlias;
        }
        aliasCallback(newAlias, 1, errorCode);
    }

    public static synchronized void deleteAlias() {
        int errorCode = takeErrorCode();
        String old = alias;
        if (errorCode == 0) {
            alias = null;
        }
        aliasCallback(old, 2, errorCode);
    }

    /** Answers the current alias through onAliasCallback (operation 0). */
    public static synchronized void getAlias() {
        aliasCallback(alias, 0, 0);
    }

    private static int takeErrorCode() {
        int errorCode = nextErrorCode;
        nextErrorCode = 0;
        return errorCode;
    }

    private static void tagsCallback(final String[] result, final int operation, final int errorCode) {
        for (final MobPushReceiver receiver : new ArrayList<>(receivers)) {
            handler.post(() -> receiver.onTagsCallback(appContext(), result, operation, errorCode));
        }
    }

    private static void aliasCallback(final String result, final int operation, final int errorCode) {
        for (final MobPushReceiver receiver : new ArrayList<>(receivers)) {
            handler.post(() -> receiver.onAliasCallback(appContext(), result, operation, errorCode));
        }
    }

    /** The running application, as the SDK's MobSDK.getContext() gives it. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
