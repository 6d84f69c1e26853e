/*
 * Builds a grid form that lists raspParamVU records, one column per schedule parameter. The
 * constructor installs the wrapper first, then binds eight text columns to its fields, then calls
 * addToForm. This order matters because every column reads a field of the wrapper. One column, the
 * institution name, comes from outside the main record through the orgJed sub-wrapper, which is
 * why that sub-wrapper is also passed to setFetchFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RaspParamVUWrapper;

public class RaspParamVUListaForm extends GridForm {

	protected RaspParamVUWrapper raspParamVU;

	/**
	 * Konstruktor forme.
	 */
	public RaspParamVUListaForm(FormFrame frame) {

		super(frame);

		// setDefaultFormFields dereferences raspParamVU, so running it before setDefaultWrapper
		// would throw a NullPointerException; addToForm comes last so it sees every bound column.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavlja wrappere koje forma koristi.
	 */
	public void setDefaultWrapper() {

		setWrapper(raspParamVU = new RaspParamVUWrapper());
		raspParamVU.setDefaultOrderBy();

		// Lists raspParamVU together with its orgJed sub-wrapper, which supplies the nazOrgJed
		// column bound in setDefaultFormFields.
		setFetchFields(new Object[] { raspParamVU, raspParamVU.orgJed });

	}

	/**
	 * Postavlja sva polja forme.
	 */
	public void setDefaultFormFields() {

		/*
		 * Visoko uciliste
		 */

		FormField sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 4, this);
		addFormField(sifVUFF, raspParamVU.sifVU);

		/*
		 * Naziv visokog uciliste
		 */

		FormField orgJedNazOrgJedFF = new TextFormField(
				"F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
		addFormField(orgJedNazOrgJedFF, raspParamVU.orgJed.nazOrgJed);

		/*
		 * Osnovni vremenski interval
		 */

		FormField osnVremIntFF = new TextFormField("F.osnVremInt",
				"Osnovni vremenski interval", "", 3, this);
		addFormField(osnVremIntFF, raspParamVU.osnVremInt);

		/*
		 * Trajanje sata tijekom nastave
		 */

		FormField trajeSatNastavaFF = new TextFormField(
				"F.trajeSatNastava", "Trajanje sata",
				"(osnovnih vremenskih intervala)", 2, this);
		// This column and the pause column pass the text '(osnovnih vremenskih intervala)' as the
		// third argument, where every other column passes an empty string.
		addFormField(trajeSatNastavaFF, raspParamVU.trajeSatNastava);

		/*
		 * Trajanje pauze tijekom nastave
		 */

		FormField trajePauzaFF = new TextFormField("F.trajePauza",
				"Trajanje pauze", "(osnovnih vremenskih intervala)", 2, this);
		addFormField(trajePauzaFF, raspParamVU.trajePauza);

		/*
		 * Broj dana na rasporedu
		 */

		FormField brojDanaNaRaspFF = new TextFormField("F.brojDanaNaRasp",
				"Broj dana na rasporedu", "", 1, this);
		addFormField(brojDanaNaRaspFF, raspParamVU.brojDanaNaRasp);

		/*
		 * Pocetni sat na rasporedu
		 */

		FormField pocetniSatRaspFF = new TextFormField("F.pocetniSatRasp",
				"Početni sat na rasporedu", "", 2, this);
		addFormField(pocetniSatRaspFF, raspParamVU.pocetniSatRasp);

		/*
		 * Krajnji sat na rasporedu
		 */

		FormField krajnjiSatRaspFF = new TextFormField("F.krajnjiSatRasp",
				"Krajnji sat na rasporedu", "", 2, this);
		addFormField(krajnjiSatRaspFF, raspParamVU.krajnjiSatRasp);

	}

}
