/*
 * Builds a free-layout form for a single rjesGlavniStudij record, with one labelled text field per
 * column. The constructor runs setDefaultWrapper first because setDefaultFormFields reads the
 * rjesGlavniStudij field it assigns, and addToForm runs after all fields are registered. No expand
 * constraint or fetch fields are set, and every bound column belongs to the record itself, not to
 * a linked object.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesGlavniStudijWrapper;

public class RjesGlavniStudijForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper assigns it. Each binding below dereferences it, so it has to be
	 * set before setDefaultFormFields runs.
	 */
	protected RjesGlavniStudijWrapper rjesGlavniStudij;

	public RjesGlavniStudijForm( FormFrame frame ) {
		super(frame);

		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(rjesGlavniStudij = new RjesGlavniStudijWrapper());
		rjesGlavniStudij.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// A simpleLayoutAddNewline call follows every addFormField in this method, including the
		// last, so the nine fields are laid out one per line in the order written here.
		FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
		this.addFormField(JMBAGFF,rjesGlavniStudij.JMBAG);
		this.simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
		this.addFormField(sifVUFF,rjesGlavniStudij.sifVU);
		this.simpleLayoutAddNewline();

		FormField paralelniStudijStariFF = new TextFormField("F.paralelniStudijStari","Paralelni studij - stari","",2,this);
		this.addFormField(paralelniStudijStariFF,rjesGlavniStudij.paralelniStudijStari);
		this.simpleLayoutAddNewline();

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		this.addFormField(datumRjesenjeFF,rjesGlavniStudij.datumRjesenje);
		this.simpleLayoutAddNewline();

		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij - novi","",2,this);
		this.addFormField(paralelniStudijFF,rjesGlavniStudij.paralelniStudij);
		this.simpleLayoutAddNewline();

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		this.addFormField(brojRjesenjeFF,rjesGlavniStudij.brojRjesenje);
		this.simpleLayoutAddNewline();

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
		this.addFormField(genBrojRjesenjeFF,rjesGlavniStudij.genBrojRjesenje);
		this.simpleLayoutAddNewline();

		FormField razlogPromjeneFF = new TextFormField("F.razlogPromjene","Razlog promjene","",2,this);
		this.addFormField(razlogPromjeneFF,rjesGlavniStudij.razlogPromjene);
		this.simpleLayoutAddNewline();

		FormField opisRazlogPromjeneFF = new TextFormField("F.opisRazlogPromjene","Opis razloga promjene","",30,this);
		this.addFormField(opisRazlogPromjeneFF,rjesGlavniStudij.opisRazlogPromjene);
		this.simpleLayoutAddNewline();
		
	}

}
