/*
 * Edits one teaching-group performer record in a free form. The constructor first builds the row
 * wrapper with its default ordering, then binds one labelled text field per column and then calls
 * addToForm. Each field except the last is followed by a line break, so the form lays out as one
 * field per line. Three bindings reach into related wrappers: the bearer number from izvodjac, and
 * the parent teaching type and parent group from grupaZaNastPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;

public class IzvodjacGrupaZaNastForm extends FreeForm {
	/**
	 * Assigned only in setDefaultWrapper; every addFormField call in setDefaultFormFields
	 * dereferences it.
	 */
	protected IzvodjacGrupaZaNastWrapper izvodjacGrupaZaNast;
	
	/** Creates form
	 * @param frame form frame
	 */
	public IzvodjacGrupaZaNastForm (FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, because that method reads columns from
		// izvodjacGrupaZaNast, which is still null until this call assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs last, after all fields have been added.
		addToForm();
	}
	public void setDefaultWrapper() {
		// The assignment inside the call keeps the typed field and the form's wrapper pointing at
		// the same object.
		this.setWrapper(izvodjacGrupaZaNast = new IzvodjacGrupaZaNastWrapper());
		izvodjacGrupaZaNast.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		// The arguments are field name, label, an extra string that is empty here, display width
		// and owning form; the name "F.oznOsoba" is what getFormField lookups would use.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, izvodjacGrupaZaNast.oznOsoba);
		simpleLayoutAddNewline();
		
		FormField izvodjacRbrNositeljFF = new TextFormField("F.izvodjacRbrNositelj", "Rbr. nositelja", "", 2, this);
		// Binds a column of the related izvodjac wrapper rather than of this row's own table.
		addFormField(izvodjacRbrNositeljFF, izvodjacGrupaZaNast.izvodjac.rbrNositelj);
		simpleLayoutAddNewline();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, izvodjacGrupaZaNast.sifVU);
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvodjacGrupaZaNast.sifPred);
		simpleLayoutAddNewline();
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, izvodjacGrupaZaNast.rbrIzvedba);
		simpleLayoutAddNewline();
	
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
		addFormField(rbrKompIzvPredFF, izvodjacGrupaZaNast.rbrKompIzvPred);
		simpleLayoutAddNewline();
		
		FormField akGodinaPocFF = new TextFormField("F.akGodinaPoc", "Akademska godina početka predavanja", "", 4, this);
		addFormField(akGodinaPocFF, izvodjacGrupaZaNast.akGodinaPoc);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
		addFormField(rbrElUstNastFF, izvodjacGrupaZaNast.rbrElUstNast);
		simpleLayoutAddNewline();
		
		FormField akGodinaIzvFF = new TextFormField("F.akGodinaIzvKom", "Akademska godina izvođenja", "", 4, this);
		addFormField(akGodinaIzvFF, izvodjacGrupaZaNast.akGodinaIzvKom);
		simpleLayoutAddNewline();
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, izvodjacGrupaZaNast.oznVrNast);
		simpleLayoutAddNewline();
		
		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 4, this);
		addFormField(oznGrupaFF, izvodjacGrupaZaNast.oznGrupa);
		simpleLayoutAddNewline();
		
		FormField grupaZaNastPredOznVrNastNadFF = new TextFormField("F.grupaZaNastPredOznVrNastNad", "Nadređena vrsta nastave", "", 4, this);
		// This field and the next read from the grupaZaNastPred relation.
		addFormField(grupaZaNastPredOznVrNastNadFF, izvodjacGrupaZaNast.grupaZaNastPred.oznVrNastNad);
		simpleLayoutAddNewline();
		
		FormField grupaZaNastPredOznGrupaNadFF = new TextFormField("F.grupaZaNastPredOznGrupaNad", "Nadređena grupa", "", 4, this);
		addFormField(grupaZaNastPredOznGrupaNadFF, izvodjacGrupaZaNast.grupaZaNastPred.oznGrupaNad);
		simpleLayoutAddNewline();
		
		// This is the only field in this form whose third string argument is not empty.
		FormField postoObavNastFF = new TextFormField("F.postoObavNast", "Izvodi", "% nastave", 4, this);
		addFormField(postoObavNastFF, izvodjacGrupaZaNast.postoObavNast);
		simpleLayoutAddNewline();
	}
}
