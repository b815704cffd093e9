/*
 * Exposes a static print method for log text; its body is empty, so calls have no effect.
 */
package com.utils;

public class Logger {
    public static void print(String log) {
    }
}
