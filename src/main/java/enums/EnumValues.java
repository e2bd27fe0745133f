package enums;

/** Values of enums stored as ints. */
public final class EnumValues {
    // The values of an enum of count constants: each is its ordinal plus one, so 0 can mean null.
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
