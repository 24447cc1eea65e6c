/*
 * Appends the text and one last character to the builder, then returns the builder's whole
 * contents.
 */
package unnamed;

public final class StateFormatter {
    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
