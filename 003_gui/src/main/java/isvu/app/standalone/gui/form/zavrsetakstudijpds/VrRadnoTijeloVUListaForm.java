/*
 * Grid listing VrRadnoTijeloVUWrapper rows, with the same bound columns as VrRadnoTijeloVUForm.
 * The constructor sets the wrapper before binding the columns, since binding reads members of
 * vrRadnoTijeloVU, and it calls addToForm last. Related rows are named through setFetchFields on
 * orgJed, orgJed.genOrgJed and kategorijaObveze rather than through an attach pattern.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.zavrsetakstudijpds.VrRadnoTijeloVUWrapper;

public class VrRadnoTijeloVUListaForm extends GridForm {

	protected VrRadnoTijeloVUWrapper vrRadnoTijeloVU;
	
	/**
	 * Kreira novu formu za VrRadnoTijeloVU.
	 * @param frame frejm formulara
	 */
	public VrRadnoTijeloVUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vrRadnoTijeloVU = new VrRadnoTijeloVUWrapper());
		vrRadnoTijeloVU.setDefaultOrderBy();
		// orgJed and orgJed.genOrgJed feed the two institution name columns, and kategorijaObveze
		// feeds the category name column.
		setFetchFields(new Object[] { vrRadnoTijeloVU,  vrRadnoTijeloVU.orgJed, vrRadnoTijeloVU.orgJed.genOrgJed, vrRadnoTijeloVU.kategorijaObveze });
	}

	/** 
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
		// Only the three institution columns are bound with the extra false argument; the type and
		// category columns use the two-argument addFormField.
		addFormField(sifVUFF, vrRadnoTijeloVU.sifVU, false);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 25, this);
		addFormField(orgJedNazOrgJedFF, vrRadnoTijeloVU.orgJed.nazOrgJed, false);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 21, this);
		addFormField(orgJedNazGenOrgJedFF, vrRadnoTijeloVU.orgJed.genOrgJed.nazOrgJed, false);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
	
		FormField sifVrRadnoTijeloFF = new TextFormField("F.sifVrRadnoTijelo", "Šifra vrste", "", 6, this);
		addFormField(sifVrRadnoTijeloFF, vrRadnoTijeloVU.sifVrRadnoTijelo);

		FormField nazVrRadnoTijeloFF = new TextFormField("F.nazVrRadnoTijelo", "Naziv vrste", "", 6, this);
		addFormField(nazVrRadnoTijeloFF, vrRadnoTijeloVU.nazVrRadnoTijelo);

		// These are the same G/S/P codes as in the single-record form, in parallel arrays, so
		// entry i of values displays as entry i of displayValues. Unlike that form, "G" is passed
		// here as the default value.
		String values[] = {"G", "S", "P"};
		String displayValues[] = {"Glavno radno tijelo za poslijediplomske studije", "Stalno radno tijelo",
			"Privremeno radno tijelo (povjerenstva za ocjenu, obranu i sl.)"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.tipRadnogTijela",
			"Tip radnog tijela", "", 30, values, displayValues, "G", false, this),
			vrRadnoTijeloVU.tipRadnogTijela);

		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Šifra kategorije obveze", "", 5, this);
		addFormField(sifKategorijaObvezeFF, vrRadnoTijeloVU.sifKategorijaObveze);

		FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "Naziv kategorije obveze", "", 25, this);
		addFormField(nazKategorijaObvezeFF, vrRadnoTijeloVU.kategorijaObveze.nazKategorijaObveze);
	
	}	
}
