/*
 * Builds the grid view of EkvivIzbGrupa rows, with the same bindings as the single-record form but
 * without its layout newlines. The wrapper is created without an expand constraint, so related
 * data appears only through the related wrappers and fields passed to setFetchFields. The
 * constructor order matters: the wrapper is created before the columns that read it, and addToForm
 * runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EkvivIzbGrupaWrapper;

public class EkvivIzbGrupaListaForm extends GridForm {

	protected EkvivIzbGrupaWrapper ekvivIzbGrupa;
	
	public EkvivIzbGrupaListaForm(FormFrame form) {
		super(form);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		this.setWrapper(ekvivIzbGrupa = new EkvivIzbGrupaWrapper());
		ekvivIzbGrupa.setDefaultOrderBy();
		// Unlike the dvorana grid, this list mixes whole wrappers with single fields:
		// izbGrupaStara.sifVU and the nested orgJed.nazOrgJed are the institution values bound in
		// the first two columns below.
		this.setFetchFields(new Object[] { ekvivIzbGrupa,
										   ekvivIzbGrupa.izbGrupaStara,
										   ekvivIzbGrupa.izbGrupaNova,
										   ekvivIzbGrupa.izbGrupaStara.sifVU,
										   ekvivIzbGrupa.izbGrupaStara.orgJed.nazOrgJed});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4, this);
		this.addFormField(sifVUFF,ekvivIzbGrupa.izbGrupaStara.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",31, this);
		this.addFormField(orgJedNazOrgJedFF,ekvivIzbGrupa.izbGrupaStara.orgJed.nazOrgJed);

		FormField sifIzbGrupaStaraFF = new TextFormField("F.sifIzbGrupaStara","Izborna grupa","",4, this);
		this.addFormField(sifIzbGrupaStaraFF,ekvivIzbGrupa.sifIzbGrupaStara);

		FormField nazIzbGrupaStaraFF = new TextFormField("F.nazIzbGrupaStara","Naziv izborne grupe","",36, this);
		this.addFormField(nazIzbGrupaStaraFF,ekvivIzbGrupa.izbGrupaStara.nazIzbGrupa);

		FormField sifIzbGrupaNovaFF = new TextFormField("F.sifIzbGrupaNova","Izborna grupa - ekvivalent","",4, this);
		this.addFormField(sifIzbGrupaNovaFF,ekvivIzbGrupa.sifIzbGrupaNova);
		
		// The empty label covers the name of the sifIzbGrupaNova group, read through the
		// izbGrupaNova row, and the orgJed name column above is likewise unlabelled.
		FormField izbGrupaNovaNazIzbGrupaFF = new TextFormField("F.izbGrupaNovaNazIzbGrupa","","",36, this);
		this.addFormField(izbGrupaNovaNazIzbGrupaFF,ekvivIzbGrupa.izbGrupaNova.nazIzbGrupa);
		
	}
	
}
