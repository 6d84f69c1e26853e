/*
 * Edits one obligation category at a time, joined to its type, its institution and that
 * institution's generic institution so their names can be shown. Before a query or an insert, the
 * institution fields are filled from Globals.temUstanova. An insert also proposes the next
 * category code within that institution. The measure is chosen from a fixed list in which "K"
 * stands for quantity and "E" for ECTS points.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

public class KategorijaObvezeForm extends FreeForm {  
	
	protected KategorijaObvezeWrapper kategorijaObvezeWrapper;

	public KategorijaObvezeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	// WRAPPER

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each attach path makes the wrapper join one related table, which fills the type name,
		// the institution name and the generic institution name.
		rwec.setAttachPattern("/kategorijaObveze|/kategorijaObveze/tipKategorijaObveze|/kategorijaObveze/orgJed|/kategorijaObveze/orgJed/genOrgJed");
		setWrapper(kategorijaObvezeWrapper = new KategorijaObvezeWrapper(rwec));
		kategorijaObvezeWrapper.setDefaultOrderBy();
	}

	// FORM FIELDS

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5,
				this);
		addFormField(sifVUFF, kategorijaObvezeWrapper.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 34,
				this);
		addFormField(orgJedNazOrgJedFF, kategorijaObvezeWrapper.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 14,
				this);
		addFormField(orgJedNazGenOrgJedFF, kategorijaObvezeWrapper.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// Ends the institution row, so the code and name fields start on a new line.
		simpleLayoutAddNewline();
		
		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Šifra i naziv", "", 4,
				this);
		addFormField(sifKategorijaObvezeFF, kategorijaObvezeWrapper.sifKategorijaObveze);
		sifKategorijaObvezeFF.setDefaultToolTip("Šifra kategorije obveze");

		FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "", "", 50,
				this);
		addFormField(nazKategorijaObvezeFF, kategorijaObvezeWrapper.nazKategorijaObveze);
		nazKategorijaObvezeFF.setDefaultToolTip("Naziv kategorije obveze");
		
		simpleLayoutAddNewline();
		
		FormField sifTipKategorijaObvezeFF = new TextFormField("F.sifTipKategorijaObveze", "Tip", "", 4,
				this);
		addFormField(sifTipKategorijaObvezeFF, kategorijaObvezeWrapper.sifTipKategorijaObveze);
		sifTipKategorijaObvezeFF.setDefaultToolTip("Šifra");
		
		FormField nazTipKategorijaObvezeFF = new TextFormField("F.nazTipKategorijaObveze", "", "", 25,
				this);
		addFormField(nazTipKategorijaObvezeFF, kategorijaObvezeWrapper.tipKategorijaObveze.nazTipKategorijaObveze);
		nazTipKategorijaObvezeFF.setDefaultToolTip("Naziv");
		
				
		// The two arrays correspond by position: "K" is displayed as Količina and "E" as ECTS
		// bodovi. Later on, "K" is also the default value.
		String valMjeraKategorijeObveze[] = new String[] { "K", "E"};
		String dispMjeraKategorijeObveze[] = new String[] { "Količina", "ECTS bodovi"};
		simpleLayoutAddSpaces(10);
		FormField mjeraKategorijeObvezeFF = 
		ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.mjeraKategorijeObveze", "Mjera",
			"", 6, valMjeraKategorijeObveze, dispMjeraKategorijeObveze, "K", false,
			this);
		addFormField(mjeraKategorijeObvezeFF, kategorijaObvezeWrapper.mjeraKategorijeObveze);
		mjeraKategorijeObvezeFF.setDefaultToolTip("Mjera kategorije obveze");
		
		
		simpleLayoutAddNewline();
		
		FormField opisKategorijaObvezeFF = new TextAreaFormField("F.opisKategorijaObveze", "Opis", "", 0, 0, 55, 1, 0, 0, 0, 0, 31, 20,
				this);
			((JTextArea)opisKategorijaObvezeFF.getValueComponent()).setWrapStyleWord(true);
			((JTextArea)opisKategorijaObvezeFF.getValueComponent()).setLineWrap(true);
			
		addFormField(opisKategorijaObvezeFF, kategorijaObvezeWrapper.opisKategorijaObveze);
		opisKategorijaObvezeFF.setDefaultToolTip("Opis kategorije obveze");
		
	}

	/**
	 * Prefills the current institution's code, name and generic name before a query, then moves
	 * focus to the category name field.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		moveFocus(getFormField("F.nazKategorijaObveze"));
		wrapperToForm();
	}

	public void beforeInsert() {
		// Reuses the query setup and then moves focus to the code field. The proposed code is set
		// last, after wrapperToForm has already run.
		beforeQuery();
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		moveFocus(getFormField("F.sifKategorijaObveze"));
		wrapperToForm();
		setValue(getFormField("F.sifKategorijaObveze"), getNextSifKategorijaObveze());
	}
	
	/**
	 * Returns one more than the largest code used in the current institution. For example, a
	 * maximum of 7 gives 8, and NVL gives 1 when the institution has no categories yet.
	 */
	private short getNextSifKategorijaObveze() {
		SmallintField sifKategorijaObvezeField = new SmallintField();
		try {
			DbStatement.executeSelectIntoAndRelease(
				"SELECT NVL(MAX(sifKategorijaObveze)+1, 1) FROM " +
				kategorijaObvezeWrapper.getTableSelectName() +
				" kategorijaObveze " + 
				" WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted(),
				new WrapperField[] {
				sifKategorijaObvezeField});
		} catch (SQLException e) {
			// The error is only reported, and the method still returns whatever value the field
			// holds.
			setMessage(e);
		}
		return sifKategorijaObvezeField.getShortValue();
	}
}
