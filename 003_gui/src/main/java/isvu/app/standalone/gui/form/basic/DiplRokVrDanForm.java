/*
 * Builds a free-layout single-record form over one DiplRokVrDanWrapper, with each field on its own
 * line. The constructor creates the wrapper, binds seven text fields to its columns, then calls
 * addToForm. The wrapper must exist before setDefaultFormFields runs, because each binding reads a
 * column of diplRokVrDan; opisDiplVrDan is reached through the nested diplVrDan wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplRokVrDanWrapper;

public class DiplRokVrDanForm extends FreeForm {

    protected DiplRokVrDanWrapper diplRokVrDan;

    public DiplRokVrDanForm(FormFrame frame) {
	super(frame);
	setDefaultWrapper();
	setDefaultFormFields();

	addToForm();
    }

    public void setDefaultWrapper() {
	// Uses the no-argument wrapper constructor, so unlike the list variant this form sets no
	// attach pattern.
	setWrapper(diplRokVrDan = new DiplRokVrDanWrapper());
	diplRokVrDan.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
		4, this);
	addFormField(sifVUFF, diplRokVrDan.sifVU);
	// Each field is followed by simpleLayoutAddNewline, which puts every field on its own line in
	// the free layout.
	simpleLayoutAddNewline();

	FormField sifSmjerFF = new TextFormField("F.sifSmjer",
		"Element strukt. studija", "", 4, this);
	addFormField(sifSmjerFF, diplRokVrDan.sifSmjer);
	simpleLayoutAddNewline();

	FormField datumDiplRokFF = new TextFormField("F.datumDiplRok",
		"Datum roka", "", 7, this);
	addFormField(datumDiplRokFF, diplRokVrDan.datumDiplRok);
	simpleLayoutAddNewline();

	FormField sifDiplVrDanFF = new TextFormField("F.sifDiplVrDan",
		"Vrsta dana", "", 2, this);
	addFormField(sifDiplVrDanFF, diplRokVrDan.sifDiplVrDan);
	simpleLayoutAddNewline();

	FormField diplVrDanOpisDiplVrDanFF = new TextFormField(
		"F.diplVrDanOpisDiplVrDan", "Opis vrste dana", "", 30, this);
	addFormField(diplVrDanOpisDiplVrDanFF,
		diplRokVrDan.diplVrDan.opisDiplVrDan);
	simpleLayoutAddNewline();

	FormField datumDiplVrDanFF = new TextFormField("F.datumDiplVrDan",
		"Datum roka", "", 7, this);
	addFormField(datumDiplVrDanFF, diplRokVrDan.datumDiplVrDan);
	simpleLayoutAddNewline();

	FormField vrijemeDiplVrDanFF = new TextFormField("F.vrijemeDiplVrDan",
		"", "", 4, this);
	addFormField(vrijemeDiplVrDanFF, diplRokVrDan.vrijemeDiplVrDan);
	simpleLayoutAddNewline();
    }

}
