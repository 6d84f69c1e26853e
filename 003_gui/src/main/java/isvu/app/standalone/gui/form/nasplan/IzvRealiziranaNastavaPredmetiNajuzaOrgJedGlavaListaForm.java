/*
 * Shows the same wrapper as the free-layout query form as a grid of seven columns: university code
 * and name, the inherited-from unit name, the narrowest unit code and name, the academic year and
 * the semester. Its attach pattern joins the same two paths, and the joined objects are also
 * listed as fetch fields so that their names can be shown in each row. The constructor creates the
 * wrapper before binding fields, because every addFormField call reads from it.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;

public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm extends GridForm {
	protected IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava;
	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm(FormFrame frame) {
		// A null title is passed on to the two-argument constructor.
		this(frame, null);
	}
	
	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm(FormFrame frame, String title) {
		super(frame, title);			
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

  /* Definicija row wrappera: */
 public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Joins the university's orgJed with its genOrgJed and the narrowest unit, matching the nested
    // field paths bound in setDefaultFormFields.
    rwec.setAttachPattern("/izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava/orgJed/genOrgJed|/izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava/najuzaOrgJed");
    setWrapper(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava=new IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper(rwec));
	// The fetch list names the wrapper and each joined object whose nazOrgJed a column displays.
	setFetchFields(new Object[] {izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava,		
								izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.orgJed,
								izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.orgJed.genOrgJed,
								izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.najuzaOrgJed});
	izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.setDefaultOrderBy();
	
 }

 /* Definicija form fieldova: */
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
        addFormField(nazVUFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.orgJed.nazOrgJed);
        FormField nazGenOrgJedVUFF = new TextFormField("F.nazGenOrgJed", "Naziv nasljeđuje od", "", 25, this);
        addFormField(nazGenOrgJedVUFF, izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.orgJed.genOrgJed.nazOrgJed);
        
        FormField sifNajuzaOrgJedFF = new TextFormField("F.sifNajuzaOrgJed", "Najuža ustr. jedinica predmeta", "", 6, this);
        addFormField(sifNajuzaOrgJedFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.sifNajuzaOrgJed);
        FormField nazNajuzaOrgJedFF = new TextFormField("F.nazNajuzaOrgJed", "Naziv najuže ustr. jedinice predmeta", "", 25, this);
        addFormField(nazNajuzaOrgJedFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.najuzaOrgJed.nazOrgJed);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina);

        // Parallel arrays: "1" is shown as "Zimski" and "2" as "Ljetni", defaulting to "1", the
        // same as in the free-layout form but with a wider column.
        String[] valuesRbrElUstNast = {"1", "2"};
        String[] displayValuesRbrElUstNast = {"Zimski", "Ljetni"};		  
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "", 7, valuesRbrElUstNast,  displayValuesRbrElUstNast, "1", false, this);
        addFormField(rbrElUstNastFF, izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.rbrElUstNast);
  }
}
