package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RokObavijestWrapper;

/**
 * Pregledni obrazac za prikaz svih obavijesti na studomatu.
 */
public class RokObavijestListaForm extends GridForm {
	/**
	 * Wrapper objekt za obavijest o roku koji prikazuje ovaj obrazac
	 */
	protected RokObavijestWrapper rokObavijest;

	/**
	 * The wrapper must exist before the fields bind to it, and the form is assembled last.
	 */
	public RokObavijestListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja <code>RokObavijestWrapper</code> objekt za ovaj obrazac
	 */
	public void setDefaultWrapper() {
		// napravi ekspanziju koja vuče VU i generičke organizacijske jedinice
		// kojim VU pripada,
		// kao i vrste ispitnog roka
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Uses the same joins as RokObavijestForm, so the name and type description columns can be
		// filled.
		rwec.setAttachPattern("/rokObavijest/rok/pred/orgJed/genOrgJed|/rokObavijest/rok/vrstaRok");
		setWrapper(rokObavijest = new RokObavijestWrapper(rwec));
		// sortiraj listu
		rokObavijest.setOrderBy(
			new WrapperField[] {
				rokObavijest.rok.pred.sifVU,
				rokObavijest.datumRok,
				rokObavijest.sifPred,
				rokObavijest.rbrObavijest
			},
			new String[] {"ASC", "DESC", "ASC", "ASC"}
		);
		// postavi koje će se vrijednosti dohvaćati
		setFetchFields(
			new Object[] {
				rokObavijest,
				rokObavijest.rok.pred.sifVU,
				rokObavijest.rok.pred.orgJed.nazOrgJed,
				rokObavijest.rok.pred.orgJed.genOrgJed.nazOrgJed,
				rokObavijest.rok.pred.nazPred,
				rokObavijest.rok.pred.kratPred,
				rokObavijest.rok.vrstaRok.opisVrstaRok,
				rokObavijest.rok.oznZakljuc,
			}
		);
	}

	/**
	 * Postavlja polja obrasca i njihove osnovne atribute
	 */
	public void setDefaultFormFields() {
		// Šifra visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, rokObavijest.rok.pred.sifVU);
		// Naziv visokog učilišta
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta", "", 35, this);
		addFormField(nazVUFF, rokObavijest.rok.pred.orgJed.nazOrgJed, false);
		// Naziv generičkog visokog učilišta
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generi\u010dkog VU", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, rokObavijest.rok.pred.orgJed.genOrgJed.nazOrgJed, false);
		// Šifra predmeta
		FormField sifPredFF = new TextFormField("F.sifPred", "\u0160ifra predmeta", "", 4, this);
		addFormField(sifPredFF, rokObavijest.sifPred);
		// Naziv predmeta
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 51, this);
		addFormField(nazPredFF, rokObavijest.rok.pred.nazPred);
		// Kratica predmeta
		FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
		// This field has no "F." prefix in its name, unlike the others, so lookups by field name
		// must use "kratPred".
		addFormField(kratPredFF, rokObavijest.rok.pred.kratPred, false, false);
		
		// Datum ispitnog roka
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
		addFormField(datumRokFF, rokObavijest.datumRok);
		// Oznaka vrste ispitnog roka
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Oznaka vrste roka", "", 2, this);
		addFormField(oznVrstaRokFF, rokObavijest.oznVrstaRok,false);
		// Opis vrste ispitnog roka
		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok", "Opis vrste roka", "", 14, this);
		addFormField(opisVrstaRokFF, rokObavijest.rok.vrstaRok.opisVrstaRok);
		// Oznaka zaključenosti roka
		String[] values = new String[] {"D","N"};
		String[] displayValues = new String[] {"Da","Ne"};
		addFormField(
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljuc", "Rok zaklju\u010dan", "", 2,
				values, displayValues, "N", false, this
			), rokObavijest.rok.oznZakljuc, false
		);
		// Redni broj obavijesti
		FormField rbrObavijestFF = new TextFormField("F.rbrObavijest", "Obavijest br.", "", 4, this);
		addFormField(rbrObavijestFF, rokObavijest.rbrObavijest);
		// Vrijeme objave obavijesti
		FormField vrijemeObjavaFF = new TextFormField("F.vrijemeObjava", "Vrijeme objave", "", 10, this);
		addFormField(vrijemeObjavaFF, rokObavijest.vrijemeObjava);
		// AktivnaObavijest (da/ne)

		FormField aktivnaObavijestFF;
		// The default here is "D", while RokObavijestForm defaults to "N".
		aktivnaObavijestFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.aktivnaObavijest", "Obavijest vidljiva na Studomatu (aktivna)", "", 2,
			values, displayValues, "D", false, this);
		addFormField(aktivnaObavijestFF, rokObavijest.aktivnaObavijest);
		// Tekst obavijesti
		FormField tekstObavijestFF = new TextFormField("F.tekstObavijest", "Tekst obavijesti", "", 20, this);
		addFormField(tekstObavijestFF, rokObavijest.tekstObavijest);
	}

}
