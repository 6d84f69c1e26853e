package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;

import javax.swing.Icon;

/**
 * Klasa koja stvara combo polja u formi
 */
public class ComboBoxFormFieldFactory {
    /**
     * Creates a combo box form field
     * 
     * @param name
     *            User defined name of the field
     * @param preLab
     *            "illegal" copy of the preLabel in the form for future test
     * @param postLab
     *            "illegal" copy of the postLabel in the form for future test
     * @param len
     *            width of the field expressed in characters
     * @param values
     *            array of values used in database
     * @param displayValues
     *            array of values that will be displayed in combo box
     * @param defaultValue
     *            default value from displayValues
     * @param form
     *            form that the field is connected to
     */
    public static ComboBoxFormField createComboBoxFormField(String name, String preLab, String postLab, int len,
        String[] values, String[] displayValues, String defaultValue, boolean nullable, ClassicForm form) {
        // Delegates with every form position at 0, a height of one row, no icons and showIconsOnly
        // false.
        return createComboBoxFormField(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayValues,
            defaultValue, nullable, form);
    }

    public static ComboBoxFormField createComboBoxFormField(String name, String preLab, String postLab, int len,
        String[] values, String[] displayValues, Icon[] displayIcons, String defaultValue, boolean nullable,
        boolean showIconsOnly, ClassicForm form) {
        // Delegates with every form position at 0 and a height of one row, passing the icons and
        // the showIconsOnly flag through.
        return createComboBoxFormField(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayValues,
            displayIcons, defaultValue, nullable, showIconsOnly, form);
    }

    /**
     * Creates a combo box form field
     * 
     * @param name
     *            User defined name of the field
     * @param preLab
     *            "illegal" copy of the preLabel in the form for future test
     * @param postLab
     *            "illegal" copy of the postLabel in the form for future test
     * @param formRow
     *            row on the forma where the field is placed
     * @param formColumn
     *            column on the forma
     * @param formFieldCharWidth
     *            width of the field on the screen expressed in regular average
     *            chars the font uses
     * @param formFieldCharHeight
     *            height of the field on the screen expressed in regular average
     *            chars the font uses
     * @param formPreLabelRow
     *            row on the forma where the preLbael of the field is placed
     * @param formPreLabelColumn
     *            column on the form where the preLabel of the field is placed
     * @param formPostLabelRow
     *            row on the form where the postLbael of the field is placed
     * @param formPostLabelColumn
     *            column on the form where the preLabel of the field is placed
     * @param values
     *            array of values used in database
     * @param displayValues
     *            array of values that will be displayed in combo box
     * @param defaultValue
     *            default value from displayValues
     * @param form
     *            form that the field is connected to
     */
    public static ComboBoxFormField createComboBoxFormField(String name, String preLab, String postLab, int formRow,
        int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn,
        int formPostLabelRow, int formPostLabelColumn, String[] values, String[] displayValues, String defaultValue,
        boolean nullable, ClassicForm form) {
        // Delegates with no icons and showIconsOnly false.
        return createComboBoxFormField(name, preLab, postLab, formRow, formColumn, formFieldCharWidth,
            formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, values,
            displayValues, null, defaultValue, nullable, false, form);
    }

    /**
     * Creates the classic combo box field for GUI version 1, otherwise the
     * Nimbus variant.
     */
    public static ComboBoxFormField createComboBoxFormField(String name, String preLab, String postLab, int formRow,
        int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn,
        int formPostLabelRow, int formPostLabelColumn, String[] values, String[] displayValues, Icon[] displayIcons,
        String defaultValue, boolean nullable, boolean showIconsOnly, ClassicForm form) {
        // Only GUI version 1 gets the classic field. Every other version value, not just 2, gets
        // the Nimbus variant.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            return new ComboBoxFormField(name, preLab, postLab, formRow, formColumn, formFieldCharWidth,
                formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, values,
                displayValues, displayIcons, defaultValue, nullable, showIconsOnly, form);
        } else {
            return new NimbusComboBoxFormField(name, preLab, postLab, formRow, formColumn, formFieldCharWidth,
                formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn,
                values, displayValues, displayIcons, defaultValue, nullable, showIconsOnly, form);
        }
    }
}
