/*
 * Builds a multilingual edit form for the ocjena table. The constructor creates the wrapper first,
 * because the fields built next are bound to its columns, and only then lays the fields out. The
 * form shows the grade code, abbreviation, default-language name, three combo boxes, the weight,
 * and then the names in every other language. Before an insert it proposes the next free code,
 * reading the current maximum from the database and adding one.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasplan.OcjenaMLWrapper;

import java.sql.SQLException;
import java.util.List;

//Tablica: ocjena
public class OcjenaMLForm extends MLForm {
    
    /**
     * Typed reference to the same wrapper handed to setWrapper, so grade columns such as sifOcjena
     * can be bound without casting; it is null until setDefaultWrapper runs.
     */
    protected OcjenaMLWrapper ocjenaWrapper;
    
    public OcjenaMLForm(FormFrame frame) {
        super(frame);
        
        //podesi Wrapper koji sadrzi reprezentaciju polja u bazi
        setDefaultWrapper();

        //podesi Control koje sadrzi podformu i poveznice prema wrapperu
        setDefaultFormFields();

        //dodaj sve kontrole na formu prema njihovom rasporedu
        addToForm();
    }

    /**
     * Must run before setDefaultFormFields, which dereferences ocjenaWrapper when binding every
     * field.
     */
    public void setDefaultWrapper() {
        setWrapper(ocjenaWrapper = new OcjenaMLWrapper());
        ocjenaWrapper.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        //OBAVEZNO NA POČETKU!!!
        definirajMLListe();
        
        FormField sifOcjenaFF = new TextFormField("F.sifOcjena",
                "\u0160ifra ocjene", "", 3, this);
        addFormField(sifOcjenaFF, ocjenaWrapper.sifOcjena);

        FormField kratOcjenaFF = new TextFormField("F.kratOcjena",
                "             Kratica ocjene", "", 4, this);
        addFormField(kratOcjenaFF, ocjenaWrapper.kratOcjena);

        simpleLayoutAddNewline();

        // wfieldsML and ffieldsML are read by the same index, so entry i of each must describe the
        // same language; index 0 is the default language.
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        //defaultni jezik
        FormField defaultLangFF = (FormField)ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
        // Gives the default-language name field the plain label, since it sits among the main
        // fields rather than under the other-languages heading.
        defaultLangFF.getPreLabel().setText("Naziv ocjene");
        addFormField(defaultLangFF, defaultLangWf);
        // Allows typing in this field in input, update and query modes alike.
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();

        // The same array serves as stored values and displayed text, so the combo box shows
        // exactly HRV or ECTS, with HRV preselected.
        String values[] = {"HRV", "ECTS"};
        FormField oznVrstaOcjenaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.oznVrstaOcjena",
                "Oznaka vrste ocjene", "", 5, values,
                values, "HRV", false, this);
        addFormField(oznVrstaOcjenaFF, ocjenaWrapper.oznVrstaOcjena);

        simpleLayoutAddNewline();

        // Stored codes D, N and 0 map by position to Da, Ne and Nije pristupio; D is preselected.
        String realValues[] = {"D","N","0"};
        String displayValues[] = {"Da","Ne","Nije pristupio"};
        FormField oznProlazFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.oznProlaz",
                "Prolazna ocjena", "", 5, realValues,
                displayValues, "D", false, this);
        addFormField(oznProlazFF, ocjenaWrapper.oznProlaz);

        simpleLayoutAddSpaces(-2);

        String values2[] = {"D", "N"};
        String displayValues2[] = {"Da", "Ne"};
        FormField opisnaOcjenaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.opisnaOcjena",
                "Opisna ocjena", "", 2, values2,
                displayValues2, "N", false, this);
        addFormField(opisnaOcjenaFF, ocjenaWrapper.opisnaOcjena);

        simpleLayoutAddNewline();

        FormField tezinaOcjenaFF = new TextFormField("F.tezinaOcjena",
                "Te\u017Einski faktor ocjene", "", 7, this);
        addFormField(tezinaOcjenaFF, ocjenaWrapper.tezinaOcjena);        

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();

        addGraphicLine(6,2,31);

        simpleLayoutAddNewline();

        dodajNaslovOstalihJezika(7, 14, 19, "Naziv ocjene na ostalim jezicima");

        // Starts at 1 because index 0, the default language, was already placed above with its own
        // label.
        for (int i = 1; i < ffieldsML.size(); i++) {
            FormField otherLangFF = (FormField)ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);
            simpleLayoutAddNewline();
        }
    }

    @Override
    protected void beforeInsert() {
        // One-element holder that receives the single MAX value from the query.
        WrapperField[] wf = new WrapperField[1];
        wf[0] = new SmallintField();
        String upit = "SELECT MAX(sifOcjena) FROM ocjena";
        try {
          // The code is only proposed when the query succeeds and returns a value; an empty ocjena
          // table gives a NULL maximum and falls to the warning.
          if (DbStatement.executeSelectIntoAndRelease(upit, wf)
              && !wf[0].isNull()) {
              // For example, a maximum of 12 yields 13, which is written into F.sifOcjena and then
              // shown by wrapperToForm.
              int i = 1 + wf[0].getIntValue();
              wf[0].setValue(i);
              setValue(getFormField("F.sifOcjena"), wf[0]);
              wrapperToForm();
          }
          else
              setMessage("UPOZORENJE: Ne mogu izra\u010dunati najve\u0107u \u0161ifru ocjene!", Message.WARNING);
        }
        catch (SQLException e) {
          // A database error is reported on the form, and the code field is left unchanged.
          setMessage(e);
        }

    }

}
