/*
 * A free-layout form for entering query criteria: university code and name, the name of the unit
 * the university inherits from, the narrowest unit code and name, an academic year pair and a
 * semester choice. Edit, insert and delete actions are refused, so the form is only queried.
 * Before each query, beforeQuery fills the university fields from Globals.temUstanova, derives the
 * academic year from that university's code, and moves focus to the narrowest-unit code. As in the
 * other forms, the wrapper must exist before setDefaultFormFields reads its columns.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;

public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm extends FreeForm {
	protected IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava;
	
	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm(FormFrame frame) {
		// A null title is passed on to the two-argument constructor, which does all the setup.
		this(frame, null);
	}
	
	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The two paths separated by | name the joins that the fields below read through:
        // orgJed.genOrgJed.nazOrgJed and najuzaOrgJed.nazOrgJed.
        rwec.setAttachPattern("/izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava/orgJed/genOrgJed|/izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava/najuzaOrgJed");
		setWrapper(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava=new IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper(rwec));
		izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.setDefaultOrderBy();
	}
	
	
	
	public void setDefaultFormFields() 
	{
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.sifVU);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");	
        
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 35, this);
        addFormField(nazVUFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv visokog učilišta");	
        
        // The layout helpers take effect in call order: this newline and the 22 spaces that follow
        // put the inherited-name field on its own indented row, so moving these calls moves the
        // fields.
        simpleLayoutAddNewline();
	
		simpleLayoutAddSpaces(22);
		
        FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 35, this);
        addFormField(nazGenOrgJedFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.orgJed.genOrgJed.nazOrgJed);
        nazGenOrgJedFF.setDefaultToolTip("Naziv nasljeđuje od");
        
        simpleLayoutAddNewline();

        FormField sifNajuzaOrgJedFF = new TextFormField("F.sifNajuzaOrgJed", "Najuža ustr. jedinica predmeta", "", 5, this);
        addFormField(sifNajuzaOrgJedFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.sifNajuzaOrgJed);
        sifNajuzaOrgJedFF.setDefaultToolTip("Šifra najuže ustrojstvene jedinice predmeta");        
        
        FormField nazNajuzaOrgJedFF = new TextFormField("F.nazNajuzaOrgJed", "", "", 35, this);
        addFormField(nazNajuzaOrgJedFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.najuzaOrgJed.nazOrgJed);
        nazNajuzaOrgJedFF.setDefaultToolTip("Naziv najuže ustrojstvene jedinice predmeta");             

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina);        

        simpleLayoutAddSpaces(-1);

        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF , izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.akGodina2);
        // The field's visible label is only "/", so reports are given the same long name as the
        // first year field.
        akGodina2FF.setUserDefinedReportLongName("Akademska godina");        
        
		simpleLayoutAddSpaces(15);

        // The two arrays are parallel by index: stored value "1" is shown as "Zimski" and "2" as
        // "Ljetni", with "1" as the default.
        String[] valuesRbrElUstNast = {"1", "2"};
        String[] displayValuesRbrElUstNast = {"Zimski", "Ljetni"};		  
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "", 5, valuesRbrElUstNast,  displayValuesRbrElUstNast, "1", false, this);
        addFormField(rbrElUstNastFF, izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava.rbrElUstNast);
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// action is compared with equals, so it must not be null; each match must be exact,
		// including the key hint in brackets.
		if(action.equals("Izmijeni (F9)") ||
		   action.equals("Unesi (F8)") ||
		   action.equals("Obriši (F3)")) {
			return false;
		}
		// Any other action is left to the superclass rule.
		return super.isActionPermittedRoot(action); 
	}	
	
  	@Override
  	public void beforeQuery() {
  		// These three values come from the current institution held in Globals.temUstanova, so the
  		// user does not type the university.
  		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
  		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
  		setValue(getFormField("F.nazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
  		moveFocus(getFormField("F.sifNajuzaOrgJed"));
  		// The year is looked up from the sifVU value set just above, so this line must stay after
  		// that setValue; the int result goes into F.akGodina.
  		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
  		setValue(getFormField("F.akGodina"), godina);
  		// Called last so that all the values set above appear in the form's fields before the
  		// query runs.
  		wrapperToForm();
  	}
}
