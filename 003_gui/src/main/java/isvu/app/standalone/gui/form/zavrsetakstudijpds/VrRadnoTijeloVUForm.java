/*
 * Single-record form for VrRadnoTijeloVUWrapper rows, showing the institution, the code and name
 * of the type, a tip radnog tijela chosen from three letters, and a linked kategorija obveze.
 * setDefaultWrapper must precede setDefaultFormFields because the fields bind to members of
 * vrRadnoTijeloVU. Before an insert and before a query, the three institution fields are looked up
 * by their "F." names and filled from Globals.temUstanova, and then wrapperToForm is called. On
 * insert, the type code also gets the next free number for that institution from
 * getNextSifVrRadnoTijelo.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.zavrsetakstudijpds.VrRadnoTijeloVUWrapper;

import java.sql.SQLException;

/**
 * Forma koja predstavlja i editira VR_RADNO_TIJELO_VU.
 */
public class VrRadnoTijeloVUForm extends FreeForm {
	
	protected VrRadnoTijeloVUWrapper vrRadnoTijeloVU;
	
	/**
	 * Kreira novu formu za VrRadnoTijeloVU.
	 * @param frame frejm formulara
	 */
	public VrRadnoTijeloVUForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();	
		addToForm();
	}

	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Paths are separated by "|". Each one names either the wrapper itself or a related row
		// whose columns are bound below: kategorijaObveze for its name, and orgJed and
		// orgJed/genOrgJed for the two institution names.
		rwec.setAttachPattern("/vrRadnoTijeloVU|/vrRadnoTijeloVU/kategorijaObveze|/vrRadnoTijeloVU/orgJed|/vrRadnoTijeloVU/orgJed/genOrgJed");
		setWrapper(vrRadnoTijeloVU = new VrRadnoTijeloVUWrapper(rwec));		
		vrRadnoTijeloVU.setDefaultOrderBy();
	}
	
	/** 
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		// beforeInsert and beforeQuery pass the name "F.sifOrgJed" to getFormField, so renaming it
		// here breaks their prefill, even though the field is bound to sifVU.
		FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, vrRadnoTijeloVU.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF, vrRadnoTijeloVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, vrRadnoTijeloVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		FormField sifVrRadnoTijeloFF = new TextFormField("F.sifVrRadnoTijelo", "Šifra i naziv vrste", "", 5, this);
		addFormField(sifVrRadnoTijeloFF, vrRadnoTijeloVU.sifVrRadnoTijelo);
		
		FormField nazVrRadnoTijeloFF = new TextFormField("F.nazVrRadnoTijelo", "", "", 30, this);
		addFormField(nazVrRadnoTijeloFF, vrRadnoTijeloVU.nazVrRadnoTijelo);

		simpleLayoutAddNewline();

		// values and displayValues are parallel arrays: "G" shows the first text, "S" the second
		// and "P" the third, so both must keep the same length and order.
		String values[] = {"G", "S", "P"};
		String displayValues[] = {"Glavno radno tijelo za poslijediplomske studije", "Stalno radno tijelo",
			"Privremeno radno tijelo (povjerenstva za ocjenu, obranu i sl.)"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.tipRadnogTijela",
			"Tip radnog tijela", "", 32, values, displayValues, "", false, this),
			vrRadnoTijeloVU.tipRadnogTijela);
		
		simpleLayoutAddNewline();
		
		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Odnosi se na kategoriju obveze", "", 5, this);
		addFormField(sifKategorijaObvezeFF, vrRadnoTijeloVU.sifKategorijaObveze);
		
		FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "", "", 30, this);
		addFormField(nazKategorijaObvezeFF, vrRadnoTijeloVU.kategorijaObveze.nazKategorijaObveze);
	}	


	public void beforeInsert() {		
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
		moveFocus(getFormField("F.nazVrRadnoTijelo"));
		
		setValue(getFormField("F.sifVrRadnoTijelo"), getNextSifVrRadnoTijelo());
	}


	public void beforeQuery() {
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
		moveFocus(getFormField("F.sifVrRadnoTijelo"));
	}

	private short getNextSifVrRadnoTijelo() {
		SmallintField p_sifVrRadnoTijelo = new SmallintField();
		try {
			// The query is limited to the institution in Globals.temUstanova. NVL turns the null
			// MAX of an empty set into 1; otherwise the result is one above the largest code, so
			// existing codes 1, 2 and 7 give 8.
			DbStatement.executeSelectIntoAndRelease("SELECT NVL(MAX(sifVrRadnoTijelo)+1, 1) FROM " + vrRadnoTijeloVU.getTableSelectName() + " vrRadnoTijeloVU "  +
				" WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted(),
				new WrapperField[] { p_sifVrRadnoTijelo });
		} catch (SQLException e) {
			setMessage(e);
		}
		// On SQLException the error goes to setMessage, and the field's short value is still
		// returned.
		return p_sifVrRadnoTijelo.getShortValue();
	}
}
