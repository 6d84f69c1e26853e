package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.Named;

/*
 * Daje wrapper polju alias ime.
 */
public class AliasNamedWrapperField
        implements Named {

    /**
     * Holds a field under a different name; the field's own getName is not changed.
     */
    WrapperField wrapperField;

    String aliasName;

    public AliasNamedWrapperField(
            WrapperField wf,
            String name) {

        wrapperField = wf;

        aliasName = name;

    }

    /**
     * Vraca alias ime.
     */
    public String getName() {
        // Returns the alias given here, not the field's name.
        return aliasName;
    }

    /**
     * Vraca omotano polje.
     */
    public WrapperField getWrapperField() {
        return wrapperField;
    }
}
