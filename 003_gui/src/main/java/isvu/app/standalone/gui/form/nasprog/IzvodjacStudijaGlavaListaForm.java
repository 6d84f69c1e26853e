/*
 * Lists IzvodjacStudijaGlavaWrapper rows in a grid with the same field keys as the free form, and
 * the field labels serve as column headers. No expand constraint is used here. Instead,
 * setDefaultWrapper names every related column to load through setFetchFields. As in the free
 * form, the constructor installs the wrapper before binding fields, because each binding reads
 * izvodjacStudijaGlavaWrapper. No query, insert or action hooks are overridden, so all grid
 * behaviour comes from GridForm.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.IzvodjacStudijaGlavaWrapper;

public class IzvodjacStudijaGlavaListaForm extends GridForm {
	
	/**
	 * Set in setDefaultWrapper, and must be non-null before setDefaultFormFields binds the
	 * columns.
	 */
	protected IzvodjacStudijaGlavaWrapper izvodjacStudijaGlavaWrapper;
	
	public IzvodjacStudijaGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		// Unlike the free form, this wrapper is built with no expand constraint. Related data is
		// requested only through the fetch list below.
		setWrapper( izvodjacStudijaGlavaWrapper = new IzvodjacStudijaGlavaWrapper() );
		izvodjacStudijaGlavaWrapper.setDefaultOrderBy();
		// Every path a field below reads is covered here: orgJed and genOrgJed as whole objects,
		// the rest as single columns. A new field on another smjer path needs a matching entry, or
		// its column has nothing listed to load.
		setFetchFields( new Object[] {
							izvodjacStudijaGlavaWrapper,
							izvodjacStudijaGlavaWrapper.smjer.nazSmjer,
							izvodjacStudijaGlavaWrapper.smjer.orgJed,
							izvodjacStudijaGlavaWrapper.smjer.orgJed.genOrgJed,
							izvodjacStudijaGlavaWrapper.smjer.nacinIzvedbe,
							izvodjacStudijaGlavaWrapper.smjer.sifRazStudij,
							izvodjacStudijaGlavaWrapper.smjer.razStudij.nazRazStudij,
							izvodjacStudijaGlavaWrapper.smjer.razStudij.vrStudij.nazVrStudij,
							izvodjacStudijaGlavaWrapper.smjer.sifTipSmjer,
							izvodjacStudijaGlavaWrapper.smjer.tipSmjer.nazTipSmjer,
							izvodjacStudijaGlavaWrapper.smjer.izvodjenjeStudija,
							izvodjacStudijaGlavaWrapper.smjer.sifNadSmjer,
							izvodjacStudijaGlavaWrapper.smjer.nadSmjer.nazSmjer
							
		} );
	}
	
	public void setDefaultFormFields() {
		
		// Field keys match IzvodjacStudijaGlavaForm. Here each field carries its own label
		// because, in a grid, the label becomes the column header.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te nositelj", "", 5, this);
		addFormField(sifVUFF, izvodjacStudijaGlavaWrapper.sifVU);
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv visokog u\u010dili\u0161ta nositelja", "", 21, this);
		addFormField(nazOrgJedFF, izvodjacStudijaGlavaWrapper.smjer.orgJed.nazOrgJed);
		
		FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "Naziv generi\u010dkog VU nositelja", "", 15, this);
		addFormField(genNazOrgJedFF, izvodjacStudijaGlavaWrapper.smjer.orgJed.genOrgJed.nazOrgJed);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra el. strukture studija", "", 5, this);
		addFormField(sifSmjerFF, izvodjacStudijaGlavaWrapper.sifSmjer);
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. strukture studija", "", 45, this);
		addFormField(nazSmjerFF, izvodjacStudijaGlavaWrapper.smjer.nazSmjer);
		
		// Parallel arrays: each code at index i displays the text at the same index, with "R" as
		// the default. The width is 10 here against 11 in the free form.
		String[] values1 = { 
			"R", "I", "Z", "C" 
		};
		
		String[] displayValues1 = {
			"Redovni", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje"
		};
		
		FormField smjerNacinIzvedbeFF = 
			ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.smjerNacinIzvedbe", "Na\u010din izvedbe", "", 10, values1, displayValues1, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, izvodjacStudijaGlavaWrapper.smjer.nacinIzvedbe);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 4, this);
		addFormField(sifRazStudijFF, izvodjacStudijaGlavaWrapper.smjer.sifRazStudij);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 20, this);
		addFormField(nazRazStudijFF, izvodjacStudijaGlavaWrapper.smjer.razStudij.nazRazStudij);
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 7, this);
		addFormField(nazVrStudijFF, izvodjacStudijaGlavaWrapper.smjer.razStudij.vrStudij.nazVrStudij);
		
		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Tip el. strukture studija", "", 3, this);
		addFormField(sifTipSmjerFF, izvodjacStudijaGlavaWrapper.smjer.sifTipSmjer);
		
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "Naziv tipa el. strukture studija", "", 12, this);
		addFormField(nazTipSmjerFF, izvodjacStudijaGlavaWrapper.smjer.tipSmjer.nazTipSmjer);		
								
		// The same three codes and texts as in the free form, with default "D". The order must
		// stay aligned between the two arrays.
		String[] valDPS = { "D", "J", "R" };
		String[] dispValDPS = { 
			"Studij izvodi jedna ustanova",
			"Zajedni\u010dki studij", 
			"Zdru\u017eeni studij" 
		};
			
		FormField izvodjenjeStudijaFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.izvodjenjeStudija", "Izvo\u0111enje studija", "", 11, valDPS, dispValDPS, "D", false, this);
		addFormField(izvodjenjeStudijaFF, izvodjacStudijaGlavaWrapper.smjer.izvodjenjeStudija);
		
		// The last column shows the nadSmjer code, and the next shows its name, fetched through
		// smjer.nadSmjer.
		FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadre\u0111eni el. str. studija", "", 5, this);
		addFormField(sifNadSmjerFF, izvodjacStudijaGlavaWrapper.smjer.sifNadSmjer);
		
		FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "Naziv nadre\u0111enog el. str. studija", "", 44, this);
		addFormField(nazNadSmjerFF, izvodjacStudijaGlavaWrapper.smjer.nadSmjer.nazSmjer);		

	}
}
