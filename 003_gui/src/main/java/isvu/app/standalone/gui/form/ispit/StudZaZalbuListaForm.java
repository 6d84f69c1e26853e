/*
 * Builds a grid list form over StudZaZalbuWrapper rows, mapping each column to a wrapper field or
 * to one reached through its ispit, rok, pred, studVU and stud chains. The constructor binds the
 * wrapper, its default ordering and its fetch list first, then the columns, then calls addToForm.
 * The columns read studZaZalbu, which only setDefaultWrapper assigns, so that order must hold.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.ispit.StudZaZalbuWrapper;

public class StudZaZalbuListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper runs, and shared by every column binding.
	 */
	protected StudZaZalbuWrapper studZaZalbu;
	
	
	public StudZaZalbuListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	@Override
	public void setDefaultWrapper() {
		setWrapper(studZaZalbu = new StudZaZalbuWrapper());
		// Ordering is left to the wrapper's own default rather than set column by column here.
		studZaZalbu.setDefaultOrderBy();
		
		// Unlike StudZaUsmeniListaForm, the whole ispit wrapper goes in as one entry, and only the
		// deeper studVU, stud, orgJed, rok and pred columns are listed one by one.
		setFetchFields(new Object[] { studZaZalbu,studZaZalbu.ispit,studZaZalbu.ispit.studVU.mbrStudStari,
				studZaZalbu.ispit.studVU.stud.imeStud,studZaZalbu.ispit.studVU.stud.prezStud,
		studZaZalbu.ispit.studVU.orgJed.nazOrgJed,studZaZalbu.ispit.rok.oznZakljuc,
		studZaZalbu.ispit.rok.pred.nazPred,studZaZalbu.ispit.rok.pred.kratPred});
		
	}

	@Override
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7,this);
		addFormField(JMBAGFF, studZaZalbu.JMBAG);
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10,this);
		addFormField(mbrStudStariFF, studZaZalbu.ispit.studVU.mbrStudStari,false,false);
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12,this);
		addFormField(imeStudFF, studZaZalbu.ispit.studVU.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17,this);
		addFormField(prezStudFF, studZaZalbu.ispit.studVU.stud.prezStud);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,this);
		addFormField(sifPredFF, studZaZalbu.ispit.sifPred);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15,this);
		addFormField(nazPredFF, studZaZalbu.ispit.rok.pred.nazPred);
		FormField kratPredFF = new TextFormField("kratPred","Kratica predmeta" , "", 9,this);
		addFormField(kratPredFF, studZaZalbu.ispit.rok.pred.kratPred,false,false);
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "",7,this);
		addFormField(datumRokFF, studZaZalbu.ispit.datumRok);
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2,this);
		addFormField(oznVrstaRokFF, studZaZalbu.ispit.oznVrstaRok);
		// N and D match Ne and Da by index, with N preselected.
		String[] values = { "N", "D" };
		String[] displayValues = { "Ne", "Da" };
		FormField rokOznZakljucFF;
		
		// This form builds the combo without icons whatever the GUI version is.
		rokOznZakljucFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan",
							"", 2, values,
							displayValues, "N", false,
							this);
		addFormField(rokOznZakljucFF, studZaZalbu.ispit.rok.oznZakljuc);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4,this);
		addFormField(sifVUFF, studZaZalbu.ispit.sifVU,false,false);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14,this);
		addFormField(nazVUFF, studZaZalbu.ispit.studVU.orgJed.nazOrgJed,false,false);
		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2,this);
		addFormField(rbrIzlazFF, studZaZalbu.ispit.rbrIzlaz,true,false);
		
		// datumZalba is a field of the wrapper itself, not of the ispit chain.
		FormField datumZalbaFF = new TextFormField("F.datumZalba", "Datum žalbe", "", 7,this);
		addFormField(datumZalbaFF, studZaZalbu.datumZalba,false,false);
	}
	
	
	
	

	
}
