package hr.fer.zpm.app.standalone.gui.control;

/**
 * Slušač koji se obavještava o postavljanju vrijednosti logičkog polja.
 */
public interface FormFieldChangeListener {
    /**
     * Receives the new value, or null; CheckBoxFormField sends null when its wrapper field is not
     * null.
     */
    public void ffValueSet(Object wrapperFieldValue);
}
