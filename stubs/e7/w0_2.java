// Stand-in for Kotlin's null check: throws on null.
package e7;

public final class w0_2 {
    public static void i(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
