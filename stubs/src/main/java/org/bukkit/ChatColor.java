// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit;

public enum ChatColor {

    DARK_AQUA('3'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll(COLOR_CHAR + "[0-9a-fk-or]", "");
    }
}
