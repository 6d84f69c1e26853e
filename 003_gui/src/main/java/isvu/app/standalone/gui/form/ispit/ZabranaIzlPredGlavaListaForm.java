/*
 * Shows a grid of header records, one per course, course run and component, read through a
 * ZabranaIzlPredGlavaWrapper whose fetch path reaches course and organisational unit names. The
 * constructor builds the wrapper first and binds form fields to it second, so the fields can point
 * at its nested wrapper fields. Rows are sorted by course name, run number and component number.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.ZabranaIzlPredGlavaWrapper;

public class ZabranaIzlPredGlavaListaForm extends GridForm {
	
	protected ZabranaIzlPredGlavaWrapper zabranaIzlPredGlava; 

	/**
	 * The call order matters: setDefaultFormFields reads zabranaIzlPredGlava, which is null until
	 * setDefaultWrapper has run, and addToForm comes last so every bound field exists first.
	 */
	public ZabranaIzlPredGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the path from header through component, run and course to the
		// organisational unit and its generic unit, so the name fields below can be read from
		// joined rows.
		rwec.setAttachPattern("/zabranaIzlPredGlava/kompIzvPred/izvPred/pred/orgJed/genOrgJed");
		setWrapper(zabranaIzlPredGlava = new ZabranaIzlPredGlavaWrapper(rwec));
		zabranaIzlPredGlava.setOrderBy(
			 new WrapperField[] {
			  	 zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred,
			   	 zabranaIzlPredGlava.kompIzvPred.izvPred.rbrIzvedba,
				 zabranaIzlPredGlava.rbrKompIzvPred
			 }
		);		
		// The fetch list adds the wrapper itself plus four joined name columns; the form fields
		// bound to these paths depend on them being fetched.
		setFetchFields(new Object[] {
				zabranaIzlPredGlava,
				zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred,
				zabranaIzlPredGlava.kompIzvPred.izvPred.pred.kratPred,
				zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.nazOrgJed,
				zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.genOrgJed.nazOrgJed
		});
	}

	/**
	 * Each code field is bound to a key column on the header. The name fields beside it read
	 * through the joined path, so one code value feeds several displayed fields.
	 */
	public void setDefaultFormFields() {
		// definicija komponenti za vezane predmet-centar visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, zabranaIzlPredGlava.sifVU);
		// ostale komponente koje koriste istu vrijednost
		FormField orgJedNazOrgJedFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 21, this);
		addFormField(orgJedNazOrgJedFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Naziv generičkog VU", "", 10, this);
		// The generic unit name and the course abbreviation use the overload with a trailing
		// false, unlike the other fields.
		addFormField(orgJedNazGenOrgJedFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.genOrgJed.nazOrgJed, false );
		// definicija komponenti za vezane predmet
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, zabranaIzlPredGlava.sifPred);
		// ostale komponente koje koriste istu vrijednost
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 27, this);
		addFormField(nazPredFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred);
		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 7, this);
		addFormField(kratPredFF, zabranaIzlPredGlava.kompIzvPred.izvPred.pred.kratPred, false);
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zabranaIzlPredGlava.rbrIzvedba);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, zabranaIzlPredGlava.rbrKompIzvPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
		addFormField(akGodinaFF, zabranaIzlPredGlava.akGodina);
        
		FormField rbrElUAkGodFF = new TextFormField("F.rbrElUAkGod", "Rbr. semestra", "", 4, this);
		addFormField(rbrElUAkGodFF, zabranaIzlPredGlava.rbrElUAkGod);
        
        FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "Opis rbr. semestra", "", 10, this);
        addFormField(opisRbrSemestarFF, zabranaIzlPredGlava.opisRbrSemestar);
	}

}
