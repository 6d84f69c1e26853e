/*
 * Grid that lists the same rule heads, one row per institution and study, with a code and a name
 * column for each. Unlike the head form, its wrapper is built without an expand constraint;
 * instead the study name and the organisational units are passed to setFetchFields along with the
 * wrapper.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.PraviloKategorijaObvezeStudijGlavaWrapper;

/**
 * Forma za listu pravila udjela kategorija obveze u nastavnom programu smjera
 */
public class PraviloKategorijaObvezeStudijGlavaListaForm extends GridForm { 

	protected PraviloKategorijaObvezeStudijGlavaWrapper
		praviloKategorijaObvezeStudijGlavaWrapper;

	public PraviloKategorijaObvezeStudijGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper
			(praviloKategorijaObvezeStudijGlavaWrapper = 
				new PraviloKategorijaObvezeStudijGlavaWrapper());
		praviloKategorijaObvezeStudijGlavaWrapper.setDefaultOrderBy();
		// The name columns read through smjer, smjer.orgJed and smjer.orgJed.genOrgJed, which are
		// the objects listed here beside the wrapper.
		setFetchFields(new Object[] { praviloKategorijaObvezeStudijGlavaWrapper,
				praviloKategorijaObvezeStudijGlavaWrapper.smjer.nazSmjer,
				praviloKategorijaObvezeStudijGlavaWrapper.smjer.orgJed, 
				praviloKategorijaObvezeStudijGlavaWrapper.smjer.orgJed.genOrgJed
				});
	}
	
	public void setDefaultFormFields() {
		
		// Each column gets its own label text, whereas the head form leaves the name labels empty
		// next to their codes.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF,
				praviloKategorijaObvezeStudijGlavaWrapper.sifVU);
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 21, this);
		addFormField(nazOrgJedFF, 
				praviloKategorijaObvezeStudijGlavaWrapper.smjer.orgJed.nazOrgJed);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		FormField genNazOrgJedFF = new TextFormField
					("F.genNazOrgJed", "Naziv generičkog VU", "", 15, this);
		addFormField(genNazOrgJedFF, 
				praviloKategorijaObvezeStudijGlavaWrapper
				.smjer.orgJed.genOrgJed.nazOrgJed);
		genNazOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		FormField sifSmjerFF = new TextFormField(
				"F.sifSmjer", "Šifra smjera", "", 5, this);
		addFormField(sifSmjerFF,
			praviloKategorijaObvezeStudijGlavaWrapper.sifSmjer);
		sifSmjerFF.setUserDefinedReportLongName("Šifra smjera");
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 45, this);
		addFormField(nazSmjerFF,
			praviloKategorijaObvezeStudijGlavaWrapper.smjer.nazSmjer);
	}
}
