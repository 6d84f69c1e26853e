/*
 * Lists head records of study elements in a grid where they cannot be edited, together with the
 * joined names of the institution, study element, study level and study type. Rows are ordered by
 * academic year, newest first, then by element name. The constructor creates the wrapper before
 * binding the fields to its members. isActionPermittedRoot refuses the edit, insert and delete
 * actions and leaves every other action to the parent class.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DiplSmjerGlavaWrapper;

public class DiplSmjerCopyListaForm extends GridForm {

//@start definicije
	protected DiplSmjerGlavaWrapper diplSmjerGlava;
//@end	
	
	public DiplSmjerCopyListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(diplSmjerGlava = new DiplSmjerGlavaWrapper());		
		// The fields and directions are paired by index: akGodina descending, then nazSmjer
		// ascending, so for example 2024 rows come before 2023 rows.
		wrapper.setOrderBy(
				new WrapperField[] { diplSmjerGlava.akGodina, diplSmjerGlava.smjer.nazSmjer},
				new String[] { "DESC", "ASC"});
		// The nested wrappers are listed so that the joined columns shown below (nazOrgJed,
		// razStudij, vrStudij names) are fetched along with the head row.
		setFetchFields(new Object[] {diplSmjerGlava, diplSmjerGlava.smjer, 
				diplSmjerGlava.smjer.orgJed.nazOrgJed,
				diplSmjerGlava.smjer.razStudij, 
				diplSmjerGlava.smjer.razStudij.vrStudij});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, diplSmjerGlava.sifVU, false, false);

		FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 4, this);
		addFormField(nazVUFF, diplSmjerGlava.smjer.orgJed.nazOrgJed, false, false);
		
		// atributi smjera
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		// Only sifSmjer, nazSmjer and akGodina use the two-argument addFormField; every other
		// field passes false, false.
		addFormField(sifSmjerFF, diplSmjerGlava.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv elementa", "", 30, this);
		addFormField(smjerNazSmjerFF, diplSmjerGlava.smjer.nazSmjer);
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, diplSmjerGlava.smjer.kratSmjer, false, false);
		
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, diplSmjerGlava.smjer.sifTipSmjer, false, false);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, diplSmjerGlava.smjer.sifRazStudij, false, false);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, diplSmjerGlava.smjer.razStudij.nazRazStudij, false, false);
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, diplSmjerGlava.smjer.razStudij.vrStudij.nazVrStudij, false, false);
		
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, diplSmjerGlava.smjer.nacinIzvedbe, false, false);
		
		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, diplSmjerGlava.smjer.trajeElUstNast, false, false);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, diplSmjerGlava.akGodina);
		
	}	
	
    @Override
    protected boolean isActionPermittedRoot(String action)
    {
    	// Matching is on the exact action labels, shortcut text included, so an action with a
    	// different label is not blocked here.
    	if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) return false;    	
        return super.isActionPermittedRoot(action);
    }	
}
