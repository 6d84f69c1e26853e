/*
 * Builds a grid-style list form whose columns are bound to one DjelatDozvPredWrapper record and to
 * its nested pred and osobaUst wrappers. The constructor first creates the wrapper. It then
 * registers each text or combo field against a wrapper column. Finally it calls addToForm once
 * every field exists. The wrapper field is state shared between the setup methods:
 * setDefaultWrapper assigns it and setDefaultFormFields reads it, so that call order must hold.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvPredWrapper;

public class DjelatDozvPredListaForm extends GridForm {
	/**
	 * Assigned in setDefaultWrapper and null until then, so any method that dereferences it, such
	 * as setDefaultFormFields, must run after that call.
	 */
	protected DjelatDozvPredWrapper djelatDozvPred;
	
	public DjelatDozvPredListaForm(FormFrame frame) {
		super(frame);
		
		// Order matters: setDefaultFormFields dereferences djelatDozvPred and its pred and
		// osobaUst members, so calling it before setDefaultWrapper would throw a
		// NullPointerException. addToForm is called only after all fields are registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The assignment happens inside the setWrapper argument, so the form and this field hold
		// the same wrapper instance before setDefaultOrderBy is applied to it.
		setWrapper(djelatDozvPred = new DjelatDozvPredWrapper());
		djelatDozvPred.setDefaultOrderBy();	
		// The fetch list names the main wrapper and its pred and osobaUst members, which are
		// exactly the nested wrappers whose columns setDefaultFormFields binds below.
		setFetchFields(new Object[]{
			djelatDozvPred, 
			djelatDozvPred.pred,
			djelatDozvPred.osobaUst
		});
	}

	public void setDefaultFormFields() {
		// Each field name is "F." followed by the bound column path in camel case, so
		// djelatDozvPred.pred.kratPred becomes "F.predKratPred"; new columns follow the same
		// pattern.
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, djelatDozvPred.sifPred);
		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta", "", 8, this);
		addFormField(predKratPredFF, djelatDozvPred.pred.kratPred);
		FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 4, this);
		addFormField(predSifVUFF, djelatDozvPred.pred.sifVU);
		FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
		addFormField(predUlaziProsjekFF, djelatDozvPred.pred.ulaziProsjek);
		FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Polaže se", "", 2, this);
		addFormField(predPolazeSeFF, djelatDozvPred.pred.polazeSe);
		FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
		addFormField(predKomentarPredFF, djelatDozvPred.pred.komentarPred);
		FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL predmeta", "", 30, this);
		addFormField(predUrlPredFF, djelatDozvPred.pred.urlPred);
		FormField predECTSBodFF = new TextFormField("F.predECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(predECTSBodFF, djelatDozvPred.pred.ECTSBod);
		// The name column is registered with an empty label string, unlike the fields around it.
		FormField predNazPredFF = new TextFormField("F.predNazPred", "", "", 30, this);
		addFormField(predNazPredFF, djelatDozvPred.pred.nazPred);
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, djelatDozvPred.sifVU);
		FormField osobaUstOznOsobaUstKadrFF = new TextFormField("F.osobaUstOznOsobaUstKadr", "Šifra djelatnika u kadrovskoj službi", "", 17, this);
		addFormField(osobaUstOznOsobaUstKadrFF, djelatDozvPred.osobaUst.oznOsobaUstKadr);
		FormField osobaUstOznOsobaUstStudFF = new TextFormField("F.osobaUstOznOsobaUstStud", "Šifra djelatnika u studentskoj službi", "", 4, this);
		addFormField(osobaUstOznOsobaUstStudFF, djelatDozvPred.osobaUst.oznOsobaUstStud);
		// realValues2 and displayValues2 are parallel arrays paired index by index, so "Z" pairs
		// with "Vanjski suradnik - zaposlen u drugoj ustanovi". Both arrays must keep the same
		// length and order. The "R" passed to the factory below is one of the real values.
		String[] realValues2 = {"R", "Z", "N", "B"};
		String[] displayValues2 = {"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status djelatnika", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF, djelatDozvPred.osobaUst.statOsobaUst);
		FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefon na poslu", "", 15, this);
		addFormField(osobaUstTelOsobaUstFF, djelatDozvPred.osobaUst.telOsobaUst);
		FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "Email", "", 22, this);
		addFormField(osobaUstEmailOsobaUstFF, djelatDozvPred.osobaUst.emailOsobaUst);
		FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "URL", "", 30, this);
		addFormField(osobaUstUrlOsobaUstFF, djelatDozvPred.osobaUst.urlOsobaUst);
		FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe", "", 10, this);
		addFormField(osobaUstBrSobaFF, djelatDozvPred.osobaUst.brSoba);
		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Zapis vrijedi", "", 2, this);
		addFormField(osobaUstAktivnaFF, djelatDozvPred.osobaUst.aktivna);
		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Vrijedi do", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF, djelatDozvPred.osobaUst.datVrijediDo);
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka Osobe", "", 4, this);
		addFormField(oznOsobaFF, djelatDozvPred.oznOsoba);
		FormField mozeMijenjatiFF = new TextFormField("F.mozeMijenjati", "Dozvola za izmjenu", "", 2, this);
		addFormField(mozeMijenjatiFF, djelatDozvPred.mozeMijenjati);
	}
}
