/*
 * Reads a text asset as UTF-8 into one string.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的 json 文件
 */
public class ParseJsonUtils {

    /**
     * 读取 assets/fileName 的内容，读取失败返回空字符串
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so lines are joined directly; JSON is unaffected,
                // but other text loses its newlines.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or a read error is logged, and whatever was read so far, usually "",
            // is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
