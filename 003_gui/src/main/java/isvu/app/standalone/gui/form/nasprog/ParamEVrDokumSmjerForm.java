/*
 * A free-form editor for ParamEVrDokumSmjerWrapper rows. Each row pairs an institution, a study
 * element and a document type with a date range from datumOd to datumDo. The wrapper attaches
 * lookup paths, and the form shows the names from them next to the codes. Fields are laid out line
 * by line with newline and spacing calls, so the order of the calls sets the screen order. Before
 * a query, the institution fields are filled from Globals.temUstanova. Before an insert, the same
 * prefill runs while the orgJed check-area nodes are disabled.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.ParamEVrDokumSmjerWrapper;

public class ParamEVrDokumSmjerForm extends FreeForm {

	protected ParamEVrDokumSmjerWrapper paramEVrDokumSmjer;
	
	public ParamEVrDokumSmjerForm(FormFrame frame) {
		this(frame,null);
	}
	
	public ParamEVrDokumSmjerForm(FormFrame frame, String title) {
		// Unlike the grid forms, this form passes only the frame to the superclass and sets the
		// title afterwards. A null title leaves the default title in place.
		super(frame);
		if (title != null)
			setFormTitle(title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the joined paths listed here, separated by '|'. The form fields below read
		// genOrgJed, vrStudij, tipSmjer and vrDokum names through them.
		rwec.setAttachPattern("/paramEVrDokumSmjer/smjer/orgJed/genOrgJed|" +
    		  "/paramEVrDokumSmjer/smjer/razStudij/vrStudij|" +
    		  "/paramEVrDokumSmjer/smjer/tipSmjer|" + 
    		  "/paramEVrDokumSmjer/vrDokum"
		);		
		setWrapper(paramEVrDokumSmjer = new ParamEVrDokumSmjerWrapper(rwec));			
		// The two arrays pair up by index, so only datumOd sorts descending. Example: two rows
		// with the same sifVU, sifSmjer and sifVrDokum, one starting on an earlier date and one on
		// a later date, are listed with the later one first.
		paramEVrDokumSmjer.setOrderBy(
				new WrapperField[] {paramEVrDokumSmjer.sifVU,
						paramEVrDokumSmjer.sifSmjer,
						paramEVrDokumSmjer.sifVrDokum,
						paramEVrDokumSmjer.datumOd},
				new String[] {"ASC", "ASC", "ASC", "DESC"});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište nositelj", "", 5, this);
		addFormField(sifVUFF, paramEVrDokumSmjer.sifVU);
		
		// This field has no label on the form, but reports get a long name for it.
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 35, this);
		addFormField(nazOrgJedFF,paramEVrDokumSmjer.smjer.orgJed.nazOrgJed);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta nositelja");
		
		FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "", "", 25, this);
		addFormField(genNazOrgJedFF, paramEVrDokumSmjer.smjer.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		genNazOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU nositelja");
		
		simpleLayoutAddNewline(); 
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 5, this);
	    addFormField(sifSmjerFF, paramEVrDokumSmjer.sifSmjer);	  
	    sifSmjerFF.setUserDefinedReportLongName("Šifra el. strukture studija");
	    
	    FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 46, this);
	    addFormField(nazSmjerFF, paramEVrDokumSmjer.smjer.nazSmjer);
	    nazSmjerFF.setUserDefinedReportLongName("Naziv el. strukture studija");
	    
	    // These arrays are parallel to displayValues on the next line. The code at each index is
	    // shown as the text at the same index, so "I" appears as "Izvanredni" and "C" appears as
	    // "Cjeloživotno učenje".
	    final String[] smjerNacinIzvedbeValues = {"R", "I", "Z", "C"};  //šifra u bazi
		final String[] displayValues = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "",  10, 
																		   smjerNacinIzvedbeValues,
																		   displayValues,
																		   "", true, this);    	
		addFormField(smjerNacinIzvedbeFF, paramEVrDokumSmjer.smjer.nacinIzvedbe);
		smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");
	    simpleLayoutAddNewline();
	    // Indents the second layout line by 20 before the study-level fields.
	    simpleLayoutAddSpaces(20);
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 4, this);
	    addFormField(sifRazStudijFF, paramEVrDokumSmjer.smjer.sifRazStudij);	    
	    sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
	    
	    FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 20, this);
	    addFormField(nazRazStudijFF, paramEVrDokumSmjer.smjer.razStudij.nazRazStudij);	    
	    nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
	    nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija");
	        
	    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7, this);
	    addFormField(nazVrStudijFF, paramEVrDokumSmjer.smjer.razStudij.vrStudij.nazVrStudij);
	    nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
	    
	    FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Tip", "", 3, this);
	    addFormField(sifTipSmjerFF, paramEVrDokumSmjer.smjer.sifTipSmjer);	    	    
	    sifTipSmjerFF.setDefaultToolTip("Šifra");	  
	    sifTipSmjerFF.setUserDefinedReportLongName("Tip el. strukture studija");
	    
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "", "", 12, this);
	    addFormField(nazTipSmjerFF, paramEVrDokumSmjer.smjer.tipSmjer.nazTipSmjer);	    	    
	    nazTipSmjerFF.setDefaultToolTip("Naziv");
	    nazTipSmjerFF.setUserDefinedReportLongName("Naziv tipa el. strukture studija");
	    
	    // The document type code and its name go on their own layout line. The validity dates
	    // follow on the next line.
	    simpleLayoutAddNewline();
		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 5, this);
	    addFormField(sifVrDokumFF, paramEVrDokumSmjer.sifVrDokum);
	    sifVrDokumFF.setDefaultToolTip("Šifra vrste dokumenta");
	    FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "", "", 33, this);
	    addFormField(nazVrDokumFF, paramEVrDokumSmjer.vrDokum.nazVrDokum);
	    nazVrDokumFF.setDefaultToolTip("Naziv vrste dokumenta");
	    
	    simpleLayoutAddNewline();
		FormField datumOdFF = new TextFormField("F.datumOd", "Parametri vrijede od", "", 7, this);
	    addFormField(datumOdFF, paramEVrDokumSmjer.datumOd);
	    datumOdFF.setUserDefinedReportLongName("Parametri vrijede od");    
	    simpleLayoutAddSpaces(-1);
		FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 7, this);
	    addFormField(datumDoFF, paramEVrDokumSmjer.datumDo);
	    datumDoFF.setUserDefinedReportLongName("Parametri vrijede do");
	}
	 
	
	/**
	 * Writes the current institution's code, name and generic name into the first three fields and
	 * then calls wrapperToForm. Focus moves to F.sifSmjer, so the user starts at the study
	 * element.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.genNazOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus("F.sifSmjer");
	}
	
	/**
	 * The orgJed and genOrgJed check-area nodes are disabled only while beforeQuery writes the
	 * institution values. They are then enabled again, in the same order, so later operations on
	 * the form see them enabled.
	 */
	public void beforeInsert() {
		disableCheckAreaNode("/paramEVrDokumSmjer/smjer/orgJed");
		disableCheckAreaNode("/paramEVrDokumSmjer/smjer/orgJed/genOrgJed");
		beforeQuery();
		enableCheckAreaNode("/paramEVrDokumSmjer/smjer/orgJed");
		enableCheckAreaNode("/paramEVrDokumSmjer/smjer/orgJed/genOrgJed");
	}
	
}
