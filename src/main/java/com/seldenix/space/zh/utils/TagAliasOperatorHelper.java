/*
 * Singleton that receives push alias and tag actions and keeps only the alias side, in local
 * preferences. handleAction records the next sequence number and logs tag actions without storing
 * them. For alias actions it writes the alias under one preferences key on ACTION_SET, or clears
 * it on ACTION_DELETE or ACTION_CLEAN. Other actions, such as ACTION_ADD, ACTION_GET and
 * ACTION_CHECK, are only logged.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/**
 * 推送别名/标签操作。推送客户端不在本工程中，这里记录当前设置的别名（保存在本地），
 * 设置别名时保存，删除别名时清空。
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    private static final String KEY_PUSH_ALIAS = "key_push_alias";

    /**
     * Next sequence number to use; handleAction sets it to one past the number it was given, so a
     * call with 7 leaves 8.
     */
    public static int sequence = 1;

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        // Double-checked creation so that concurrent first callers share one instance.
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 处理别名/标签操作
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            Log.w(TAG, "handleAction: context or tagAliasBean is null");
            return;
        }
        // Set before the tag branch returns, so tag-only actions advance the sequence too.
        TagAliasOperatorHelper.sequence = sequence + 1;
        if (!tagAliasBean.isAliasAction) {
            Log.i(TAG, "tag action " + tagAliasBean.action + ": " + tagAliasBean.tags);
            return;
        }
        // init with the context runs before each getInstance call below.
        SharedPreferencesHelper.init(context);
        switch (tagAliasBean.action) {
            case ACTION_SET:
                // A null alias is stored as an empty string, the same value a delete or clean
                // leaves.
                SharedPreferencesHelper.getInstance().saveData(KEY_PUSH_ALIAS, tagAliasBean.alias == null ? "" : tagAliasBean.alias);
                break;
            case ACTION_DELETE:
            case ACTION_CLEAN:
                SharedPreferencesHelper.getInstance().saveData(KEY_PUSH_ALIAS, "");
                break;
            default:
                break;
        }
        Log.i(TAG, "alias action " + tagAliasBean.action + ", sequence " + sequence + ": " + tagAliasBean.alias);
    }

    /**
     * Describes one action; action holds one of the ACTION_ constants, and isAliasAction chooses
     * between the alias path and the tag-logging path.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + "', isAliasAction=" + isAliasAction + '}';
        }
    }
}
