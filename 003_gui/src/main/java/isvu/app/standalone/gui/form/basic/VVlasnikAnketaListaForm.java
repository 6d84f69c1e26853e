/*
 * Lists VVlasnikAnketaWrapper rows in a grid, with each stored column shown as plain text: owner,
 * anketa, academic year, teaching unit mark and number, respondent type and group, and the
 * anonymity flag. The constructor builds the wrapper before the fields that bind to its members.
 * No related rows are attached, so no names appear. Codes also show raw, so rbrElUstNast reads 1
 * or 2 rather than Zimski or Ljetni.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VVlasnikAnketaWrapper;

public class VVlasnikAnketaListaForm extends GridForm {

	protected VVlasnikAnketaWrapper VVlasnikAnketa;

	public VVlasnikAnketaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(VVlasnikAnketa = new VVlasnikAnketaWrapper());
		VVlasnikAnketa.setDefaultOrderBy();
		// Only the wrapper itself is fetched, since every field below binds to one of its own
		// members.
		setFetchFields(new Object[]{VVlasnikAnketa}); 
	}

	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Vlasnik", "", 4, this);
		addFormField(sifOrgJedFF, VVlasnikAnketa.sifOrgJed);

		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF, VVlasnikAnketa.sifAnketa);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2,
				this);
		addFormField(akGodinaFF, VVlasnikAnketa.akGodina);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave",
				"", 2, this);
		addFormField(oznElUstNastFF, VVlasnikAnketa.oznElUstNast);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave",
				"", 2, this);
		addFormField(rbrElUstNastFF, VVlasnikAnketa.rbrElUstNast);
		
		FormField vrIspitanikFF = new TextFormField("F.vrIspitanik", "Vrsta ispitanika\t", "", 2,
				this);
		addFormField(vrIspitanikFF, VVlasnikAnketa.vrIspitanik);	
		
		FormField grupaIspitanikFF = new TextFormField("F.grupaIspitanik", "", "", 2, this);
		addFormField(grupaIspitanikFF, VVlasnikAnketa.grupaIspitanik);		
		
		FormField anonimnaFF = new TextFormField("F.anonimna", "Anketa anonimna", "", 2, this);
		addFormField(anonimnaFF, VVlasnikAnketa.anonimna);	
	}
}
