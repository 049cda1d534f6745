/*
 * Supplies a DefinitionParameters whose values start as a new empty ArrayList.
 */
package app.params;

public abstract class ParametersKt {

    public static final DefinitionParameters emptyParameters() {
        return new DefinitionParameters(null, 1, null);
    }
}
