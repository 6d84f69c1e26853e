/*
 * Builds a grid form listing rjesGlavniStudij rows, with the same nine columns in the same order
 * as the single-record form in this package. setDefaultWrapper must run before
 * setDefaultFormFields, since each binding reads the rjesGlavniStudij field it assigns, and
 * addToForm comes last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesGlavniStudijWrapper;

public class RjesGlavniStudijListaForm extends GridForm {

	protected RjesGlavniStudijWrapper rjesGlavniStudij;

	public RjesGlavniStudijListaForm( FormFrame frame ) {
		super(frame);

		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		// Uses the no-argument constructor, so unlike the other grid forms here no detach pattern
		// is given to the wrapper.
		this.setWrapper(rjesGlavniStudij = new RjesGlavniStudijWrapper());
		rjesGlavniStudij.setDefaultOrderBy();

		// The fetch list holds the root wrapper and its studVU object, while all nine displayed
		// columns are read directly from the root.
		this.setFetchFields(new Object[] { rjesGlavniStudij, rjesGlavniStudij.studVU });
	}

	public void setDefaultFormFields() {
		// Every field here uses the two-argument addFormField; none passes the extra boolean flags
		// that the other grid forms use on some columns.
		FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
		this.addFormField(JMBAGFF,rjesGlavniStudij.JMBAG);

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
		this.addFormField(sifVUFF,rjesGlavniStudij.sifVU);

		FormField paralelniStudijStariFF = new TextFormField("F.paralelniStudijStari","Paralelni studij - stari","",2,this);
		this.addFormField(paralelniStudijStariFF,rjesGlavniStudij.paralelniStudijStari);

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		this.addFormField(datumRjesenjeFF,rjesGlavniStudij.datumRjesenje);

		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij - novi","",2,this);
		this.addFormField(paralelniStudijFF,rjesGlavniStudij.paralelniStudij);

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		this.addFormField(brojRjesenjeFF,rjesGlavniStudij.brojRjesenje);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
		this.addFormField(genBrojRjesenjeFF,rjesGlavniStudij.genBrojRjesenje);

		FormField razlogPromjeneFF = new TextFormField("F.razlogPromjene","Razlog promjene","",2,this);
		this.addFormField(razlogPromjeneFF,rjesGlavniStudij.razlogPromjene);

		FormField opisRazlogPromjeneFF = new TextFormField("F.opisRazlogPromjene","Opis razloga promjene","",30,this);
		this.addFormField(opisRazlogPromjeneFF,rjesGlavniStudij.opisRazlogPromjene);
	}

}
