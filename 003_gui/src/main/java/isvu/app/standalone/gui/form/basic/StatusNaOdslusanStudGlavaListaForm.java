/*
 * Builds a grid listing of StatusNaOdslusanStudGlavaWrapper rows whose columns reach into joined
 * rows as well as the wrapper's own members. The constructor runs setDefaultWrapper, then
 * setDefaultFormFields, then addToForm, and that order matters because every addFormField call
 * reads a member of the wrapper that setDefaultWrapper creates and stores in the protected field.
 * The fetch list and the bound fields name the same ten wrapper members, including paths through
 * orgJed.genOrgJed and kompIzvPred.izvPred.pred, which are the two paths given in the attach
 * pattern.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StatusNaOdslusanStudGlavaWrapper;

public class StatusNaOdslusanStudGlavaListaForm extends GridForm {
	
	/**
	 * Null until setDefaultWrapper assigns it, and setDefaultFormFields dereferences it for every
	 * field, so it must be assigned first.
	 */
	protected StatusNaOdslusanStudGlavaWrapper statusNaOdslusanStudGlava;
	
	public StatusNaOdslusanStudGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern holds two paths joined by a bar, one ending at pred and one at genOrgJed,
		// and the fetch fields below walk exactly these two paths.
		rwec.setAttachPattern("/statusNaOdslusanStudGlava/kompIzvPred/izvPred/pred|/statusNaOdslusanStudGlava/orgJed/genOrgJed");
		statusNaOdslusanStudGlava = new StatusNaOdslusanStudGlavaWrapper(rwec);
		setWrapper(statusNaOdslusanStudGlava);
		statusNaOdslusanStudGlava.setDefaultOrderBy();
		// Unlike the flat lists that pass only the wrapper, the members are named one by one here,
		// and three of them are reached through joined rows.
		setFetchFields(new Object[] {
				statusNaOdslusanStudGlava.sifVU,
				statusNaOdslusanStudGlava.orgJed.nazOrgJed,
				statusNaOdslusanStudGlava.orgJed.genOrgJed.nazOrgJed,
				statusNaOdslusanStudGlava.sifPred,
				statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.nazPred,
				statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.kratPred,
				statusNaOdslusanStudGlava.rbrIzvedba,
				statusNaOdslusanStudGlava.rbrKompIzvPred,
				statusNaOdslusanStudGlava.akGodina,
				statusNaOdslusanStudGlava.rbrElUstNast
		});
	}

	@Override
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, statusNaOdslusanStudGlava.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 24, this);
        // This field and the next one both bind a member named nazOrgJed, but on different rows:
        // orgJed here, and orgJed.genOrgJed in the next call.
        addFormField(nazVUFF, statusNaOdslusanStudGlava.orgJed.nazOrgJed);
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Naziv generičkog VU", "", 15, this);
        addFormField(orgJedNazGenOrgJedFF, statusNaOdslusanStudGlava.orgJed.genOrgJed.nazOrgJed, false);
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, statusNaOdslusanStudGlava.sifPred);
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 24, this);
        addFormField(nazPredFF, statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.nazPred);
        FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 7, this);
        addFormField(kratPredFF, statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.kratPred, false);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStudGlava.rbrIzvedba);
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
        addFormField(rbrKompIzvPredFF, statusNaOdslusanStudGlava.rbrKompIzvPred);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStudGlava.akGodina);
        
        // Stored values and labels pair by index, so "1" shows as "Zimski" and "2" shows as
        // "Ljetni"; a row holding "2" therefore displays Ljetni.
        String[] values = { "1", "2" };        
        String[] displayValues = { "Zimski", "Ljetni" };
        // The "1" passed after the label array is one of the stored values, the one paired with
        // "Zimski".
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "", 5, values, displayValues, "1", false, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStudGlava.rbrElUstNast);
        
	}

}
