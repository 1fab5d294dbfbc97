/*
 * Keeps four attribute ids in one shared static array for lookup.
 */
package app.main;

/**
 * Attribute resource ids.
 */
public abstract class ThemeAttrs {
    public static final int[] attrIds = { 2130903580, 2130903581, 2130904053, 2130904104 };
}
