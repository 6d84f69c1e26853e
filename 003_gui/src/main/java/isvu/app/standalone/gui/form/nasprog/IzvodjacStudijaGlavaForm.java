/*
 * Shows one IzvodjacStudijaGlavaWrapper record in a free layout, along with columns reached
 * through its smjer path, such as orgJed names, razStudij, vrStudij, tipSmjer and nadSmjer. The
 * constructor must call setDefaultWrapper before setDefaultFormFields, because every field binding
 * reads izvodjacStudijaGlavaWrapper, which stays null until setDefaultWrapper assigns it.
 * beforeQuery fills the three holder fields from Globals.temUstanova and moves focus to
 * F.sifSmjer. beforeInsert runs that same prefill while the two orgJed check-area nodes are
 * disabled. isActionPermittedRoot turns off the three edit actions, so the form is only for
 * querying and preview.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.IzvodjacStudijaGlavaWrapper;

public class IzvodjacStudijaGlavaForm extends FreeForm {
	
	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields.
	 */
	protected IzvodjacStudijaGlavaWrapper izvodjacStudijaGlavaWrapper;
	
	public IzvodjacStudijaGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
	}
	
	public void setDefaultWrapper() {
		
		// The attach pattern joins alternatives with "|", giving five paths under
		// /izvodjacStudijaGlava/smjer. The first two are the same paths that beforeInsert disables
		// and re-enables.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern( "/izvodjacStudijaGlava/smjer/orgJed" +
							   "|/izvodjacStudijaGlava/smjer/orgJed/genOrgJed" +
							   "|/izvodjacStudijaGlava/smjer/nadSmjer" +
							   "|/izvodjacStudijaGlava/smjer/razStudij/vrStudij" +
							   "|/izvodjacStudijaGlava/smjer/tipSmjer" );
		
		setWrapper( izvodjacStudijaGlavaWrapper = new IzvodjacStudijaGlavaWrapper(rwec) );
		// The order-by is set right after the wrapper is installed, before any field is bound.
		izvodjacStudijaGlavaWrapper.setDefaultOrderBy();
	}
		
	public void setDefaultFormFields() {
		
		// The "F." keys passed here are the ones getFormField and moveFocus use in beforeQuery.
		// Renaming a key means changing those calls too.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te nositelj", "", 5, this);
		addFormField(sifVUFF, izvodjacStudijaGlavaWrapper.sifVU);
	
		// Its label is empty because it sits on the same row as F.sifVU. The report long name set
		// below gives it a heading of its own in reports.
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 40, this);
		addFormField(nazOrgJedFF, izvodjacStudijaGlavaWrapper.smjer.orgJed.nazOrgJed);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta nositelja");
		
		FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "", "", 30, this);
		addFormField(genNazOrgJedFF, izvodjacStudijaGlavaWrapper.smjer.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU nositelja");
		
		// Starts the second row of the layout, beginning with the smjer code and name.
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 5, this);
		addFormField(sifSmjerFF, izvodjacStudijaGlavaWrapper.sifSmjer);
		sifSmjerFF.setUserDefinedReportLongName("Šifra el. strukture studija");
				
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 55, this);
		addFormField(nazSmjerFF, izvodjacStudijaGlavaWrapper.smjer.nazSmjer);
		nazSmjerFF.setUserDefinedReportLongName("Naziv el. strukture studija");
		
		// values1 and displayValues1 are parallel arrays, so index i stores values1[i] and shows
		// displayValues1[i]. For example, "I" appears as "Izvanredni". Both arrays must keep the
		// same length and order, and the default "R" must be one of the values.
		String[] values1 = { 
			"R", "I", "Z", "C" 
		};
		
		String[] displayValues1 = {
			"Redovni", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje" 
		};
		
		FormField smjerNacinIzvedbeFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.smjerNacinIzvedbe", "", "", 11, values1, displayValues1, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, izvodjacStudijaGlavaWrapper.smjer.nacinIzvedbe);
		
		simpleLayoutAddNewline();
		// Indents the third row by 12 spaces, and the fourth row gets the same indent below.
		simpleLayoutAddSpaces(12);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 4, this);
		addFormField(sifRazStudijFF, izvodjacStudijaGlavaWrapper.smjer.sifRazStudij);
		// Razina fields get tooltips, while the vrStudij name field gets only a tooltip and no
		// report long name.
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 20, this);
		addFormField(nazRazStudijFF, izvodjacStudijaGlavaWrapper.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija");
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 9, this);
		addFormField(nazVrStudijFF, izvodjacStudijaGlavaWrapper.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		
		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Tip", "", 3, this);
		addFormField(sifTipSmjerFF, izvodjacStudijaGlavaWrapper.smjer.sifTipSmjer);
		sifTipSmjerFF.setDefaultToolTip("Šifra");
		sifTipSmjerFF.setUserDefinedReportLongName("Tip el. strukture studija");
		
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "", "", 12, this);
		addFormField(nazTipSmjerFF, izvodjacStudijaGlavaWrapper.smjer.tipSmjer.nazTipSmjer);
		nazTipSmjerFF.setDefaultToolTip("Naziv");
		nazTipSmjerFF.setUserDefinedReportLongName("Naziv tipa el. strukture studija");
								
		// A second pair of parallel arrays. "D" is the default and maps to the first display text,
		// and "J" and "R" map to the next two in order.
		String[] valDPS = { "D", "J", "R" };
		String[] dispValDPS = { 
			"Studij izvodi jedna ustanova", 
			"Zajedni\u010dki studij", 
			"Zdru\u017eeni studij" 
		};			
		FormField izvodjenjeStudijaFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.izvodjenjeStudija", "", "", 11, valDPS, dispValDPS, "D", false, this);
		addFormField(izvodjenjeStudijaFF, izvodjacStudijaGlavaWrapper.smjer.izvodjenjeStudija);
		izvodjenjeStudijaFF.setUserDefinedReportLongName("Izvo\u0111enje studija");
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(12);
		
		// The last row holds the nadSmjer code and name. The name comes through the smjer/nadSmjer
		// path attached in setDefaultWrapper.
		FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadre\u0111eni el. str. studija", "", 5, this);
		addFormField(sifNadSmjerFF, izvodjacStudijaGlavaWrapper.smjer.sifNadSmjer);
		sifNadSmjerFF.setUserDefinedReportLongName("Šifra nadre\u0111enog el. str. studija");
		
		FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "", "", 44, this);
		addFormField(nazNadSmjerFF, izvodjacStudijaGlavaWrapper.smjer.nadSmjer.nazSmjer);
		nazNadSmjerFF.setUserDefinedReportLongName("Naziv nadre\u0111enog el. str. studija");	
	}
	
	@Override
	public void beforeQuery() {
		// All three holder fields come from Globals.temUstanova, so a query always opens on that
		// institution. These values are set first, then wrapperToForm is called, then focus goes
		// to the first field the user is expected to fill.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.genNazOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus("F.sifSmjer");	
	}
	
	@Override
	public void beforeInsert() {		
		// Reuses the beforeQuery prefill, but with both orgJed nodes disabled for the length of
		// that call. Both are re-enabled afterwards whatever their state was on entry, so they
		// always end up enabled.
		disableCheckAreaNode("/izvodjacStudijaGlava/smjer/orgJed");
		disableCheckAreaNode("/izvodjacStudijaGlava/smjer/orgJed/genOrgJed");
		beforeQuery();	
		enableCheckAreaNode("/izvodjacStudijaGlava/smjer/orgJed");
		enableCheckAreaNode("/izvodjacStudijaGlava/smjer/orgJed/genOrgJed");
	}	
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Isto kao i nadredjena metoda uz slijedeca odstupanja:
		if (action.equals("Preview")) {
			// Preview is allowed only when fsa reports both a data state and a stable state at
			// once.
			return fsa.isDataState() && fsa.isStableState();
		}
		else if (action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")) {
			// Delete, modify and insert are always refused, whatever the form state.
			return false;
		}
		return super.isActionPermittedRoot(action);
	}
	
}
