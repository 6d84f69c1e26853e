/*
 * A grid listing of additional ECTS entries. It shows each entry with the student's first and last
 * name, which it reaches through the studStudijVU, studVU and stud relations. The constructor
 * builds the wrapper, binds the columns and then adds them to the form, in that order. Unlike the
 * single-record form, it defines no grade lookup or numbering hooks, so sifOcjena and rbrDodECTS
 * are shown as stored.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DodECTSStudStudijVUWrapper;

public class DodECTSStudStudijVUListaForm extends GridForm {

    protected DodECTSStudStudijVUWrapper dodECTSStudStudijVU;

    public DodECTSStudStudijVUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the entry row and the chain down to the student record, so the student's name
        // columns can be bound and sorted.
        rwec.setAttachPattern("/dodECTSStudStudijVU|/dodECTSStudStudijVU/studStudijVU/studVU/stud");
        setWrapper(dodECTSStudStudijVU = new DodECTSStudStudijVUWrapper(rwec));
        // Sorts within an institution by surname and then first name, instead of by JMBAG as the
        // single-record form does, followed by parallel study and sequence number.
        dodECTSStudStudijVU.setOrderBy(new WrapperField[] {
                dodECTSStudStudijVU.sifVU,
                dodECTSStudStudijVU.studStudijVU.studVU.stud.prezStud,
                dodECTSStudStudijVU.studStudijVU.studVU.stud.imeStud,
                dodECTSStudStudijVU.paralelniStudij,
                dodECTSStudStudijVU.rbrDodECTS });
        // Fetches the entry row together with the student's first and last name, so the name
        // columns are filled for each listed row.
        setFetchFields(new Object[] {
                dodECTSStudStudijVU,
                dodECTSStudStudijVU.studStudijVU.studVU.stud.imeStud,
                dodECTSStudStudijVU.studStudijVU.studVU.stud.prezStud });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, dodECTSStudStudijVU.sifVU, false);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        addFormField(JMBAGFF, dodECTSStudStudijVU.JMBAG);

        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 10, this);
        // These name columns come from the related student record, not from the entry table.
        addFormField(studImeStudFF, dodECTSStudStudijVU.studStudijVU.studVU.stud.imeStud);

        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 14, this);
        addFormField(studPrezStudFF, dodECTSStudStudijVU.studStudijVU.studVU.stud.prezStud);

        // The same stored codes and labels as the single-record form: "N" or a digit 1 to 9.
        final String values[] = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        final String displayValues[] = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
        FormField paralelniStudijFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 7, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, dodECTSStudStudijVU.paralelniStudij);

        // The field name differs from the single-record form, but it is bound to the same
        // rbrDodECTS column, so lookups by name must use "F.rbrIzbor".
        FormField rbrIzborFF = new TextFormField("F.rbrIzbor", "Redni broj", "", 2, this);
        addFormField(rbrIzborFF, dodECTSStudStudijVU.rbrDodECTS);

        FormField nazDodECTSFF = new TextFormField("F.nazDodECTS", "Naziv", "", 75, this);
        addFormField(nazDodECTSFF, dodECTSStudStudijVU.nazDodECTS);

        FormField gdjeDodECTSFF = new TextFormField("F.gdjeDodECTS", "Bodovi ostvareni - gdje", "", 75, this);
        addFormField(gdjeDodECTSFF, dodECTSStudStudijVU.gdjeDodECTS);

        FormField kadaDodECTSFF = new TextFormField("F.kadaDodECTS", "                 - kada", "", 75, this);
        addFormField(kadaDodECTSFF, dodECTSStudStudijVU.kadaDodECTS);

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "Ostvareni ECTS bodovi", "", 4, this);
        addFormField(ECTSBodFF, dodECTSStudStudijVU.ECTSBod);

        // The grade code is bound under the name "F.sifOcjenaPismeni", with two extra flags
        // compared with the other fields.
        FormField sifOcjenaFF = new TextFormField("F.sifOcjenaPismeni", "Ocjena", "", 2, this);
        addFormField(sifOcjenaFF, dodECTSStudStudijVU.sifOcjena, false, true);

        // Enabled for querying and updating, but its input is not switched on here, unlike in the
        // single-record form.
        FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena", "", 3, this);
        addFormField(kratOcjenaZaVUFF, dodECTSStudStudijVU.kratOcjenaZaVU);
        kratOcjenaZaVUFF.setQueryEnabled(true);
        kratOcjenaZaVUFF.setUpdateEnabled(true);

        // The combo shows the raw "D" and "N" codes and defaults to "D", whereas the single-record
        // form shows "Da" and "Ne" and defaults to "N".
        final String yesNoValues[] = new String[] { "D", "N" };
        FormField ulaziProsjekFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.ulaziProsjek", "Ocjena ulazi u prosjek", "", 2, yesNoValues, yesNoValues, "D", false, this);
        addFormField(ulaziProsjekFF, dodECTSStudStudijVU.ulaziProsjek);
    }
}
