/*
 * Holds only static int arrays of fixed constants, grouped by name; nothing here reads them. The
 * fields are final but the arrays are not, so writing to an element changes it for every user.
 */
package app.route;

public final class StyleableAttrs {

    public static final int[] baseAttrs = {16843087, 2130903388, 2130903492, 2130903494};

    public static final int[] labelAttrs = {2130903520};

    public static final int[] themeAttrs = {2130903343, 2130903344, 2130904083};
    public static final int[] panelAttrs = {2130903489, 2130903548, 2130903550};
    public static final int[] buttonAttrs = {2130903810, 2130903811, 2130903851, 2130903852, 2130903868, 2130903871};
    public static final int[] sheetAttrs = {16843033, 2130903170, 2130903553, 2130903628, 2130903838, 2130903839, 2130903840,
            2130903841, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921};

}
