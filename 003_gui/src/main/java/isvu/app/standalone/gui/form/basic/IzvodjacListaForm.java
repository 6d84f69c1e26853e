/*
 * Shows subject-component performers in a read-and-edit grid, with one column per wrapper field.
 * The wrapper uses its default ordering. Its fetch list brings in four related wrappers along with
 * the row, so the comment and person-name columns can be filled from joined records. The
 * constructor follows the usual order: wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvodjacWrapper;

public class IzvodjacListaForm extends GridForm {
	/**
	 * Set in setDefaultWrapper before setDefaultFormFields reads its columns.
	 */
	protected IzvodjacWrapper izvodjac;
	
	public IzvodjacListaForm (FormFrame frm) {
		super(frm);
		// Must precede setDefaultFormFields, which dereferences izvodjac.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		this.setWrapper(izvodjac = new IzvodjacWrapper());
		izvodjac.setDefaultOrderBy();
		// Lists the row wrapper plus the related wrappers to fetch with it. The vrNast and
		// allOsobaPub entries supply the comment and name columns bound below.
		this.setFetchFields(new Object[]{izvodjac, izvodjac.kompIzvPredAkGod, izvodjac.predAkGod, izvodjac.vrNast, izvodjac.allOsobaPub});
	}
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		// Columns appear in the order they are added, so the key columns come first.
		addFormField(sifPredFF, izvodjac.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvodjac.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, izvodjac.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina početka", "", 4, this);
		addFormField(akGodinaFF, izvodjac.akGodina);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 4, this);
		addFormField(rbrElUstNastFF, izvodjac.rbrElUstNast);
		
		FormField akGodina2FF = new TextFormField("F.akGodinaIzvKom", "Akademska godina izvođenja komponente", "", 4, this);
		addFormField(akGodina2FF, izvodjac.akGodinaIzvKom);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, izvodjac.oznVrNast);
		
		FormField vrNastKomentarFF = new TextFormField("F.vrNastKomentar", "Komentar", "", 30, this);
		// The teaching-type comment comes from the joined vrNast record, not from the performer
		// row.
		addFormField(vrNastKomentarFF, izvodjac.vrNast.komentar);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
		addFormField(oznOsobaFF, izvodjac.oznOsoba);
		
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
		// First name, surname and academic degree are read from the joined allOsobaPub record.
		addFormField(osobaImeOsobaFF, izvodjac.allOsobaPub.imeOsoba);
		
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 30, this);
		addFormField(osobaPrezOsobaFF, izvodjac.allOsobaPub.prezOsoba);
		
		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(osobaSifAkStupFF, izvodjac.allOsobaPub.sifAkStup);
		
		FormField rbrNositeljFF = new TextFormField("F.rbrNositelj", "Rbr. nositelja", "", 2, this);
		// The bearer number is the last grid column.
		addFormField(rbrNositeljFF, izvodjac.rbrNositelj);
	}
}
