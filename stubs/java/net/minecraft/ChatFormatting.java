// Stand-in for Minecraft 1.20.1's ChatFormatting: the colours this mod gives its texts.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_PURPLE, GRAY, LIGHT_PURPLE
}
