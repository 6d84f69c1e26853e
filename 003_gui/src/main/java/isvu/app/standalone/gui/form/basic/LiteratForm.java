/*
 * Edits one LiteratWrapper row, a literature entry for a course code and academic year. The
 * wrapper is built with a detach pattern for the pred subtree, and every field binds a direct
 * literat column. beforeInsert fills the next ordinal for that course and year from the database.
 * The type combo stores D or N, and the description is a wrapping text area.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.LiteratWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class LiteratForm extends FreeForm {

	protected LiteratWrapper literat;

	public LiteratForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Detaches everything under /literat/predAkGod/pred. No field here reads from that path,
		// only literat's own columns.
		rwec.setDetachPattern("/literat/predAkGod/pred/*");
		setWrapper(literat = new LiteratWrapper(rwec));
		literat.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 5, this);
		addFormField(sifPredFF, literat.sifPred);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, literat.akGodina);
		simpleLayoutAddNewline();

		FormField rbrLiteratFF = new TextFormField("F.rbrLiterat", "Redni broj", "", 3, this);
		addFormField(rbrLiteratFF, literat.rbrLiterat);
		simpleLayoutAddSpaces(13);

		// The two arrays are parallel by index: D is shown as the first text and N as the second.
		String realValues[] = {"D", "N"};
		String displayValues[] = {"Obavezna literatura", "Preporučena literatura"};		
		FormField obaveznoFF = 
			ComboBoxFormFieldFactory.createComboBoxFormField("F.obavezno", "Vrsta literature", "", 10, 
					realValues, displayValues, "D", true, this);
		addFormField(obaveznoFF, literat.obavezno);
		simpleLayoutAddNewline();

		FormField nazivFF = new TextFormField("F.naziv", "Naziv", "", 40, this);
		addFormField(nazivFF, literat.naziv);
		simpleLayoutAddNewline();

		FormField autoriFF = new TextFormField("F.autori", "Autor(i)", "", 40, this);
		addFormField(autoriFF, literat.autori);
		simpleLayoutAddNewline();

		FormField izdavacFF = new TextFormField("F.izdavac", "Izdavač", "", 40, this);
		addFormField(izdavacFF, literat.izdavac);
		simpleLayoutAddNewline();

		FormField godinaIzdanjaFF = new TextFormField("F.godinaIzdanja", "Godina izdanja", "", 4, this);
		addFormField(godinaIzdanjaFF, literat.godinaIzdanja);

		FormField stranicaOdFF = new TextFormField("F.stranicaOd", "Stranice od", "", 4, this);
		addFormField(stranicaOdFF, literat.stranicaOd);

		FormField stranicaDoFF = new TextFormField("F.stranicaDo", "do", "", 4, this);
		addFormField(stranicaDoFF, literat.stranicaDo);
		simpleLayoutAddNewline();

		// The casts rely on getValueComponent returning a JTextArea. Line wrap breaks long text at
		// the area's width, and word-style wrap makes those breaks fall between words.
		TextAreaFormField opisLiteratFF = new TextAreaFormField("F.opisLiterat", "Opis", "", 0, 0, 40, 10, 0, 0, 0, 0, 31, 20, this);	
		( (JTextArea) opisLiteratFF.getValueComponent() ).setWrapStyleWord(true);
		( (JTextArea) opisLiteratFF.getValueComponent() ).setLineWrap(true);
		addFormField(opisLiteratFF, literat.opisLiterat);
	}

	@Override
	public void beforeInsert() {
		try {
			// NVL turns the MAX of an empty set into 0, so the first entry for a course and year
			// gets 1; with entries 1, 2 and 5 the next is 6. The result goes into
			// literat.rbrLiterat and is scoped to whatever sifPred and akGodina the wrapper holds
			// at that moment.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT NVL(MAX(literat.rbrLiterat),0)+1 " + 
					" FROM " +
					" " + literat.getTableSelectName() + " literat "	+
					" WHERE sifPred = " + literat.sifPred.getFormatted() +
			"   AND akGodina = " + literat.akGodina.getFormatted(), new WrapperField[] { literat.rbrLiterat });
		} catch ( SQLException ex ) {
			// On failure the error is shown, focus moves to the ordinal field, and the return
			// skips the wrapperToForm call below.
			setMessage(ex);
			moveFocus("F.rbrLiterat");
			return;
		}

		// This runs only after a successful select, once rbrLiterat holds the computed number.
		wrapperToForm();
	}
}
