/*
 * Presents one Izvodjac record as a free-layout form: its key columns, the comment from the nested
 * vrNast wrapper, and the person's name, surname and academic degree from the nested allOsobaPub
 * wrapper. The constructor creates and orders the wrapper, binds every field to it and then calls
 * addToForm. Binding reads the izvodjac field, so setDefaultWrapper has to run first. A newline
 * call follows each of the thirteen fields, stacking them one per row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvodjacWrapper;

/**
 * 
 * Forma Izvodjac.
 *
 */
@SuppressWarnings("serial")
public class IzvodjacForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields; it is null
	 * before that.
	 */
	protected IzvodjacWrapper izvodjac;

	/**
	 * Konstruktor.
	 * @param frame 
	 */
	public IzvodjacForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(izvodjac = new IzvodjacWrapper());
		izvodjac.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		// predmet
		FormField sifPredFF = new TextFormField("F.sifPred", "\u0160ifra predmeta", "", 4, this);
		addFormField(sifPredFF, izvodjac.sifPred);
		simpleLayoutAddNewline();

		// izvedba
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvodjac.rbrIzvedba);
		simpleLayoutAddNewline();

		// rbr komponente
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, izvodjac.rbrKompIzvPred);
		simpleLayoutAddNewline();

		// akademska godina pocetka
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina po\u010detka", "", 4, this);
		addFormField(akGodinaFF, izvodjac.akGodina);
		simpleLayoutAddNewline();
		
		// rbr elementa ustroja nastave
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "",4, this);
		addFormField(rbrElUstNastFF, izvodjac.rbrElUstNast);
		simpleLayoutAddNewline();
		
		// akademska godina izvođenja komponente
		FormField akGodina2FF = new TextFormField("F.akGodinaIzvKom", "Akademska godina izvo\u0111enja komponente", "", 4, this);
		addFormField(akGodina2FF, izvodjac.akGodinaIzvKom);
		simpleLayoutAddNewline();

		// vrsta nastave
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, izvodjac.oznVrNast);
		simpleLayoutAddNewline();
		
		// komentar vrste nastave
		FormField vrNastKomentarFF = new TextFormField("F.vrNastKomentar", "Komentar", "", 30, this);
		// The comment comes from the nested vrNast wrapper, not from a column of izvodjac.
		addFormField(vrNastKomentarFF, izvodjac.vrNast.komentar);
		simpleLayoutAddNewline();

		
		// oznaka osobe
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
		addFormField(oznOsobaFF, izvodjac.oznOsoba);
		simpleLayoutAddNewline();
		
		// ime osobe
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
		// Name, surname and degree are read through the nested allOsobaPub wrapper, while oznOsoba
		// above is a column of izvodjac itself.
		addFormField(osobaImeOsobaFF, izvodjac.allOsobaPub.imeOsoba);
		simpleLayoutAddNewline();
		
		// prezime osobe
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 30, this);
		addFormField(osobaPrezOsobaFF, izvodjac.allOsobaPub.prezOsoba);
		simpleLayoutAddNewline();
		
		// akademski stupanj osobe
		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(osobaSifAkStupFF, izvodjac.allOsobaPub.sifAkStup);
		simpleLayoutAddNewline();
		
		// rbr nositelja
		FormField rbrNositeljFF = new TextFormField("F.rbrNositelj", "Rbr. nositelja", "", 2, this);
		addFormField(rbrNositeljFF, izvodjac.rbrNositelj);
		simpleLayoutAddNewline();

	}
}
