/*
 * Lists RjesOslobStudPPUWrapper rows in a grid form, with one column per bound field. It attaches
 * the same four joined paths as RjesOslobStudPPUForm. It also hands setFetchFields the row wrapper
 * together with the joined student, institution and decision-kind wrappers. The columns show the
 * institution, the student's JMBAG, OIB and name, the study number and level, the academic year,
 * the decision date, the decision kind, both decision numbers and the description.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RjesOslobStudPPUWrapper;

public class RjesOslobStudPPUListaForm extends GridForm {
	
	/**
	 * Row wrapper built in setDefaultWrapper; the grid columns bind to its columns and to columns
	 * of its joined parts.
	 */
	protected RjesOslobStudPPUWrapper  rjesOslobStudPPU;

	/**
	 * The wrapper must exist before setDefaultFormFields binds columns to it, and addToForm runs
	 * once every field is registered.
	 */
	public RjesOslobStudPPUListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	// ********* Inicijalizacije forme ************
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/rjesOslobStudPPU/studStudijVUPPU/studVU/orgJed|" +
								"/rjesOslobStudPPU/studStudijVUPPU/studVU/stud|" +
								"/rjesOslobStudPPU/studStudijVUPPU/dugiRazStudij|" +
								"/rjesOslobStudPPU/vrRjesOslobStudPPU");
	  	setWrapper(rjesOslobStudPPU = new RjesOslobStudPPUWrapper(rwec));
		rjesOslobStudPPU.setDefaultOrderBy();
	  	// Built after the wrapper so the nested studVU and vrRjesOslobStudPPU objects exist; it
	  	// holds the row wrapper plus three of its joined wrappers and is passed to setFetchFields.
	  	Object fetchFields[] = {rjesOslobStudPPU , rjesOslobStudPPU.studStudijVUPPU.studVU.stud, 
	  							rjesOslobStudPPU.studStudijVUPPU.studVU.orgJed,
	  							rjesOslobStudPPU.vrRjesOslobStudPPU}; 
	  	setFetchFields(fetchFields);
	}
	
	// postavljanje komponeti forme	
	public void setDefaultFormFields() {
		// visoko uciliste
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesOslobStudPPU.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 4, this);
		addFormField(nazVUFF, rjesOslobStudPPU.studStudijVUPPU.studVU.orgJed.nazOrgJed);
		
		//Student
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, rjesOslobStudPPU.JMBAG);
		
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		// OIB comes from the joined stud wrapper, which is one of the fetch fields listed above.
		addFormField(oibFF, rjesOslobStudPPU.studStudijVUPPU.studVU.stud.OIB);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, rjesOslobStudPPU.studStudijVUPPU.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
		addFormField(prezStudFF, rjesOslobStudPPU.studStudijVUPPU.studVU.stud.prezStud);
		
		//redni broj razine studija:
		FormField rbrStudijPPUFF  = new TextFormField("F.rbrStudijPPU","Redni broj studija" , "", 7, this); 
		addFormField(rbrStudijPPUFF, rjesOslobStudPPU.rbrStudijPPU);
		rbrStudijPPUFF.setDefaultToolTip("Redni broj studija");
		
		//razina studija
		ComboBoxFormField sifRazStudijPPUFF;
		// The catalog combo shows dugiNazivRazStudij, sorted ascending by code, and stores the
		// chosen code in the row's sifRazStudij.
		sifRazStudijPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                    "F.sifRazStudij", "Razina studija", "",20, rjesOslobStudPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij,
                    rjesOslobStudPPU.studStudijVUPPU.dugiRazStudij.dugiNazivRazStudij, false, true, new WrapperField[]{
                        rjesOslobStudPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij}, new String[]{"ASC"},
                    null, this);
		addFormField(sifRazStudijPPUFF, rjesOslobStudPPU.sifRazStudij);
		
		//akademska godina rjesenja
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		// Only the start year is bound here; the grid has no column for the second year.
		addFormField(akGodinaFF, rjesOslobStudPPU.akGodina);
		
		
		//datum rjesenja
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesOslobStudPPU.datumRjesenje);
		
		ComboBoxFormField sifVrRjesOslobStudPPUFF;
		// The decision-kind combo shows opisVrRjesOslobStudPPU, sorts by code, and writes the code
		// into the row's sifVrRjesOslobStudPPU.
		sifVrRjesOslobStudPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                    "F.sifVrRjesOslobStudPPU", "Vrsta rješenja o oslobođenju", "",8, rjesOslobStudPPU.vrRjesOslobStudPPU.sifVrRjesOslobStudPPU,
                    rjesOslobStudPPU.vrRjesOslobStudPPU.opisVrRjesOslobStudPPU, false, true, new WrapperField[]{
                        rjesOslobStudPPU.vrRjesOslobStudPPU.sifVrRjesOslobStudPPU}, new String[]{"ASC"},
                    null, this);
		addFormField(sifVrRjesOslobStudPPUFF, rjesOslobStudPPU.sifVrRjesOslobStudPPU);
		
		FormField  brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesOslobStudPPU.brojRjesenje);
		
		FormField  genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		// Bound like any other column here; no input or update lock is set on it in this form.
		addFormField(genBrojRjesenjeFF, rjesOslobStudPPU.genBrojRjesenje);
		
		FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rješenja", "", 30, this);
		addFormField(opisRjesenjeFF, rjesOslobStudPPU.opisRjesenje);
		
	}
}
