package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RaspParamVUWrapper;

/**
 * Klasa koja predstavlja detaljan unos parametara rasporeda visokog
 * učilišta.
 */
@SuppressWarnings("serial")
public class RaspParamVUForm extends FreeForm {

	/**
	 * Atribut omota koji predstavlja relaciju parametara rasporeda visokog
	 * učilišta.
	 */
	protected RaspParamVUWrapper raspParamVU;

	/**
	 * Konstruktor.
	 * 
	 * @param fr
	 *            Okvir obrasca.
	 */
	public RaspParamVUForm(FormFrame fr) {
		// Fixed order: wrapper, fields, then layout.
		super(fr);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Stvara i konfigurira objekt omota potreban u radu obrasca.
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Detaches everything under the institution node, while the institution itself stays, so
		// the name bound below can still come from it.
		rwec.setDetachPattern("/raspParamVU/orgJed/*");

		raspParamVU = new RaspParamVUWrapper(rwec);
		setWrapper(raspParamVU);

		// Zadani poredak
		raspParamVU.setDefaultOrderBy();

	}

	/**
	 * Stvara i konfigurira objekte obrasca potrebne u radu obrasca.
	 */
	public void setDefaultFormFields() {

		// Šifra visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te",
				"", 5, this);
		// The code is editable here, unlike in the contract forms, but beforeInsert and
		// beforeQuery prefill it with the current institution.
		addFormField(sifVUFF, raspParamVU.sifVU);

		// Naziv visokog učilišta
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "",
				"", 26, this);
		addFormField(orgJedNazOrgJedFF, raspParamVU.orgJed.nazOrgJed);

		simpleLayoutAddNewline();

		// Osnovni vremenski interval
		FormField osnVremIntFF = new TextFormField("F.osnVremInt",
				"Osnovni vremenski interval", "(minuta)", 3, this);
		// The two durations below are counted in units of this interval: with 15 minutes and a
		// length of 3, a class hour lasts 45 minutes.
		addFormField(osnVremIntFF, raspParamVU.osnVremInt);

		simpleLayoutAddNewline();

		// Trajanje sata nastave u osnovnim vremenskim intervalima
		FormField trajeSatNastavaFF = new TextFormField("F.trajeSatNastava",
				"Trajanje sata", "(osnovnih vremenskih intervala)", 3, this);
		addFormField(trajeSatNastavaFF, raspParamVU.trajeSatNastava);

		simpleLayoutAddNewline();

		// Trajanje pauza (u osnovnim vremenskim intervalima)
		FormField trajePauzaFF = new TextFormField("F.trajePauza",
				"Trajanje pauze", "(osnovnih vremenskih intervala)", 3, this);
		addFormField(trajePauzaFF, raspParamVU.trajePauza);

		simpleLayoutAddNewline();

		// Broj dana na rasporedu
		FormField brojDanaNaRaspFF = new TextFormField("F.brojDanaNaRasp",
				"Broj dana na rasporedu", "", 2, this);
		addFormField(brojDanaNaRaspFF, raspParamVU.brojDanaNaRasp);

		simpleLayoutAddNewline();

		// Pocetni sat rasporeda
		FormField pocetniSatRaspFF = new TextFormField("F.pocetniSatRasp",
				"Po\u010detni sat na rasporedu", "", 3, this);
		addFormField(pocetniSatRaspFF, raspParamVU.pocetniSatRasp);

		// Krajnji sat rasporeda
		FormField krajnjiSatRaspFF = new TextFormField("F.krajnjiSatRasp",
				"Krajnji sat na rasporedu", "", 3, this);
		addFormField(krajnjiSatRaspFF, raspParamVU.krajnjiSatRasp);

		simpleLayoutAddNewline();
	}

	@Override
	public void beforeInsert() {

		// Checks on the institution node are off while the defaults are written, and on again only
		// after focus has moved.
		disableCheckAreaNode("/raspParamVU/orgJed");

		// Inicijalizacija trenutnom ustanovom
		this.setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		this.setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);

		// setValue writes into the wrapper; this call shows those values on screen.
		wrapperToForm();

		// Focus skips the prefilled institution fields and lands on the first parameter.
		moveFocus(getFormField("F.osnVremInt"));

		enableCheckAreaNode("/raspParamVU/orgJed");

	}

	/**
	 * A query is limited to the current institution by default; unlike beforeInsert, no check node
	 * is toggled.
	 */
	@Override
	public void beforeQuery() {

		// Inicijalizacija trenutnom ustanovom
		this.setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		this.setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);

		wrapperToForm();

		moveFocus(getFormField("F.osnVremInt"));
	}

}
