/*
 * Builds the single-record form for an EkvivIzbGrupa row, which pairs the group sifIzbGrupaStara
 * with sifIzbGrupaNova. The wrapper is created with no expand constraint, and the fields bind
 * through its izbGrupaStara and izbGrupaNova related rows. setDefaultWrapper runs first in the
 * constructor because every field reads ekvivIzbGrupa.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EkvivIzbGrupaWrapper;

public class EkvivIzbGrupaForm extends FreeForm {

	protected EkvivIzbGrupaWrapper ekvivIzbGrupa;
	
	public EkvivIzbGrupaForm(FormFrame form) {
		super(form);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(ekvivIzbGrupa = new EkvivIzbGrupaWrapper());
		ekvivIzbGrupa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4, this);
		// The institution code and name come only from the izbGrupaStara side; no field shows an
		// institution for izbGrupaNova.
		this.addFormField(sifVUFF,ekvivIzbGrupa.izbGrupaStara.sifVU);
		simpleLayoutAddNewline();

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",31, this);
		this.addFormField(orgJedNazOrgJedFF,ekvivIzbGrupa.izbGrupaStara.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		
		FormField sifIzbGrupaStaraFF = new TextFormField("F.sifIzbGrupaStara","Izborna grupa","",4, this);
		addFormField(sifIzbGrupaStaraFF,ekvivIzbGrupa.sifIzbGrupaStara);
	    simpleLayoutAddNewline();
	    
		FormField nazIzbGrupaStaraFF = new TextFormField("F.nazIzbGrupaStara","Naziv izborne grupe","",36, this);
		this.addFormField(nazIzbGrupaStaraFF,ekvivIzbGrupa.izbGrupaStara.nazIzbGrupa);
	    simpleLayoutAddNewline();
		    
		FormField sifIzbGrupaNovaFF = new TextFormField("F.sifIzbGrupaNova","Izborna grupa - ekvivalent","",4, this);
		this.addFormField(sifIzbGrupaNovaFF,ekvivIzbGrupa.sifIzbGrupaNova);

		// The empty label places this name beside the sifIzbGrupaNova code; it is the only
		// code-and-name pair that no newline separates.
		FormField izbGrupaNovaNazIzbGrupaFF = new TextFormField("F.izbGrupaNovaNazIzbGrupa","","",36, this);
		addFormField(izbGrupaNovaNazIzbGrupaFF,ekvivIzbGrupa.izbGrupaNova.nazIzbGrupa);
		simpleLayoutAddNewline();
		
	}
	    
	
}
