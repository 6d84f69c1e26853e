/*
 * Edits an element's multilingual texts: its name and the texts printed before and after the name,
 * in two language blocks of three fields each. setDefaultWrapper builds an ElementML2Wrapper that
 * detaches the owning unit, and whose per-language wrappers detach the linked element.
 * setDefaultFormFields then takes six prepared form fields and six wrapper fields from the MLForm
 * lists by index and pairs them in order. createFormField is overridden so each language field is
 * built as a wrapping text area. Insert, fetch and delete are blocked.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.anketa.ElementML2Wrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class ElementMLForm extends MLForm {

    /**
     * Holds an anonymous ElementML2Wrapper subclass; it is also set as the form's wrapper, which
     * setDefaultFormFields later reads back as a RowWrapperML.
     */
    protected ElementML2Wrapper element;

    public ElementMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Detaches everything under the element's owning unit.
        rwec.setDetachPattern("/element/orgJed/*");
        // jezicni wrapperi ne dohvacaju povezani element
        element = new ElementML2Wrapper(rwec) {
            @Override
            protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
                // A fresh constraint is returned on every call, carrying only the detach pattern.
                RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
                rwecLangWrapper.setDetachPattern("/elementML/element/*");
                return rwecLangWrapper;
            }
        };
        setWrapper(element);

        element.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Three lengths, one per text column; these are set and the lists defined before ffieldsML
        // is read below.
        setDefaultFormFieldLengths(new int[]{52, 52, 52});
        definirajMLListe();
        FormField sifElementFF = new TextFormField("F.sifElement", "Element", "", 4, this);
        addFormField(sifElementFF, element.sifElement, false);
        // Wrapper fields and ffieldsML are paired by index: 0 to 2 form the block above the
        // heading and 3 to 5 the block labelled as English.
        List wfieldsML = ((RowWrapperML) this.wrapper).getWfieldsML();
        FormField defaultLangFF1 = (FormField) ffieldsML.get(0);
        WrapperField defaultLangWf1 = (WrapperField) wfieldsML.get(0);
        // Each pre-label is set before its field is added, and the field is enabled for input,
        // update and query afterwards; the same steps repeat for all six fields.
        defaultLangFF1.getPreLabel().setText("Naziv");
        addFormField(defaultLangFF1, defaultLangWf1);
        defaultLangFF1.setInputEnabled(true);
        defaultLangFF1.setUpdateEnabled(true);
        defaultLangFF1.setQueryEnabled(true);
        simpleLayoutAddNewline(2);
        FormField defaultLangFF2 = (FormField) ffieldsML.get(1);
        WrapperField defaultLangWf2 = (WrapperField) wfieldsML.get(1);
        defaultLangFF2.getPreLabel().setText("Dodatni opis prije naziva");
        addFormField(defaultLangFF2, defaultLangWf2);
        defaultLangFF2.setInputEnabled(true);
        defaultLangFF2.setUpdateEnabled(true);
        defaultLangFF2.setQueryEnabled(true);
        simpleLayoutAddNewline(3);
        FormField defaultLangFF3 = (FormField) ffieldsML.get(2);
        WrapperField defaultLangWf3 = (WrapperField) wfieldsML.get(2);
        defaultLangFF3.getPreLabel().setText("Dodatni opis nakon naziva");
        addFormField(defaultLangFF3, defaultLangWf3);
        defaultLangFF3.setInputEnabled(true);
        defaultLangFF3.setUpdateEnabled(true);
        defaultLangFF3.setQueryEnabled(true);
        simpleLayoutAddNewline(3);
        // Lines on either side of a bold HTML label form a heading row separating the two language
        // blocks.
        addGraphicLine(9, 2, 3);
        JLabel label = new JLabel("<html><b>Element ankete na engleskom</b></html>");
        addFormLabel(label, 9, 6, 16, 1);
        addGraphicLine(9, 22, 46);
        simpleLayoutAddNewline();
        FormField defaultLangFF4 = (FormField) ffieldsML.get(3);
        WrapperField defaultLangWf4 = (WrapperField) wfieldsML.get(3);
        defaultLangFF4.getPreLabel().setText("Naziv");
        addFormField(defaultLangFF4, defaultLangWf4);
        defaultLangFF4.setInputEnabled(true);
        defaultLangFF4.setUpdateEnabled(true);
        defaultLangFF4.setQueryEnabled(true);
        simpleLayoutAddNewline(2);
        FormField defaultLangFF5 = (FormField) ffieldsML.get(4);
        WrapperField defaultLangWf5 = (WrapperField) wfieldsML.get(4);
        defaultLangFF5.getPreLabel().setText("Dodatni opis prije naziva");
        addFormField(defaultLangFF5, defaultLangWf5);
        defaultLangFF5.setInputEnabled(true);
        defaultLangFF5.setUpdateEnabled(true);
        defaultLangFF5.setQueryEnabled(true);
        simpleLayoutAddNewline(3);
        FormField defaultLangFF6 = (FormField) ffieldsML.get(5);
        WrapperField defaultLangWf6 = (WrapperField) wfieldsML.get(5);
        defaultLangFF6.getPreLabel().setText("Dodatni opis nakon naziva");
        addFormField(defaultLangFF6, defaultLangWf6);
        defaultLangFF6.setInputEnabled(true);
        defaultLangFF6.setUpdateEnabled(true);
        defaultLangFF6.setQueryEnabled(true);
    }

    @Override
    protected FormField createFormField(int row, int column, String formFieldName, String preLabel, int length) {
        // The name column is 2 rows high and the two description columns 3, matching the newlines
        // after each field in setDefaultFormFields.
        int visina = column == 0 ? 2 : 3;
        String[] preLabels = new String[]{"Naziv", "Dodatni opis prije naziva", "Dodatni opis nakon naziva"};
        // The passed preLabel is replaced by the column's fixed text, so column must be 0, 1 or 2;
        // for column 1 the label becomes "Dodatni opis prije naziva" with height 3.
        preLabel = preLabels[column];
        FormField ff = new TextAreaFormField(formFieldName, preLabel, "", 0, 0, length, visina, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea) ff.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) ff.getValueComponent()).setLineWrap(true);
        return ff;
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Blocks insert, fetch and delete by exact label match; other actions go to the
        // superclass.
        if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)") || action.equals("Obriši (F3)"))
            return false;
        return super.isActionPermittedRoot(action);
    }

}
