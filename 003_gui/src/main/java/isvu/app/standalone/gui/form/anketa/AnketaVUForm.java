/*
 * Edits or displays one institution-level survey record from AnketaVUWrapper at a time. The record
 * is joined through the kalendarAnketa/element/orgJed and kalendarAnketa/orgJed paths, in the
 * wrapper's default order. The constructor builds the wrapper, then the fields, then calls
 * addToForm. Several fields replace their report header text with their own, and the result
 * description is a multi-line text area that wraps long lines. Insert, change and delete are
 * refused when this is the root form.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.AnketaVUWrapper;

import javax.swing.JTextArea;

public class AnketaVUForm extends FreeForm {

    protected AnketaVUWrapper anketaVU;

    public AnketaVUForm(FormFrame frame) {
        super(frame);
        //inicijalizacija freeformi
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Both attach paths start at kalendarAnketa. The element and orgJed fields below read
        // their names through these joins.
        rwec.setAttachPattern("/kalendarAnketa/element/orgJed|/kalendarAnketa/orgJed");
        setWrapper(anketaVU = new AnketaVUWrapper(rwec));
        anketaVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        FormField sifOrgJedDefiniraFF = new TextFormField("F.sifOrgJedDefinira", "Ustanova koja definira anketu", "",
                4, this);
        // The defining institution comes from element.sifOrgJed, and its name from element.orgJed;
        // the "Visoko učilište" row uses the record's own sifOrgJed.
        addFormField(sifOrgJedDefiniraFF, anketaVU.element.sifOrgJed);
        sifOrgJedDefiniraFF.setDefaultToolTip("Šifra");
        FormField nazOrgJedDefiniraFF = new TextFormField("F.nazOrgJedDefinira", "", "", 30, this);
        addFormField(nazOrgJedDefiniraFF, anketaVU.element.orgJed.nazOrgJed);
        // The tooltip names the value on screen, while the report long name set just after
        // replaces the report column header for this field.
        nazOrgJedDefiniraFF.setDefaultToolTip("Naziv");
        //override default report header label with new text
        nazOrgJedDefiniraFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");


        simpleLayoutAddNewline();
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, anketaVU.sifOrgJed);
        // Screen and report labels are set separately, so the report column reads "Šifra VU" even
        // though the on-screen label is "Visoko učilište".
        sifOrgJedFF.setDefaultToolTip("Šifra");
        //override default report header label with new text
        sifOrgJedFF.setUserDefinedReportLongName("Šifra VU");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, anketaVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        //override default report header label with new text
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");
        simpleLayoutAddNewline();
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
        addFormField(sifAnketaFF, anketaVU.sifAnketa);
        sifAnketaFF.setDefaultToolTip("Šifra");
        FormField nazElementFF = new TextFormField("F.nazElement", "", "", 30, this);
        addFormField(nazElementFF, anketaVU.element.nazElement);
        nazElementFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, anketaVU.akGodina);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        // The second year field's report header is also replaced just below, so the two year
        // columns read as one in reports.
        addFormField(akGodina2FF, anketaVU.akGodina2);
        //override default report header label with new text
        akGodina2FF.setUserDefinedReportLongName("");
        FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
        addFormField(oznElustNastFF, anketaVU.oznElustNast, false);
        // The semester codes "1" and "2" pair by position with "Zimski" and "Ljetni".
        String[] values = {"1", "2"};
        String displayValues[] = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.rbrElUstNast", "Semestar", "", 6, values, displayValues, "1", false, this);
        addFormField(rbrElUstNastFF, anketaVU.rbrElUstNast);
        simpleLayoutAddNewline();
        // Unlike AnketaNastavnikForm, the start and end dates are bound to the survey record's own
        // datumOd and datumDo, not to kalendarAnketa.
        FormField datumOdFF = new TextFormField("F.datumOd", "Početak ankete", "", 7, this);
        addFormField(datumOdFF, anketaVU.datumOd);
        FormField datumDoFF = new TextFormField("F.datumDo", "Kraj ankete", "", 7, this);
        addFormField(datumDoFF, anketaVU.datumDo);
        simpleLayoutAddNewline();
        FormField urlRezultatUputeFF = new TextFormField("F.urlRezultatUpute", "URL na opis rezultata ankete", "", 30, this);
        addFormField(urlRezultatUputeFF, anketaVU.urlRezultatUpute);
        simpleLayoutAddNewline();
        // The value component is cast to JTextArea and set to wrap whole words. Long descriptions
        // therefore break at word boundaries instead of running past the visible width.
        FormField tekstRezultatUputeFF = new TextAreaFormField("F.tekstRezultatUpute", "Opis rezultata ankete", "", 0, 0, 36, 4, 0, 0, 0, 0, 30, 20, this);
        ((JTextArea) tekstRezultatUputeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) tekstRezultatUputeFF.getValueComponent()).setLineWrap(true);
        addFormField(tekstRezultatUputeFF, anketaVU.tekstRezultatUpute);

    }

    /**
     * Insert, change and delete are refused by exact label match at root level; all other actions
     * go to the superclass.
     */
    protected boolean isActionPermittedRoot(String action) {

        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
                || action.equals("Obriši (F3)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

}
