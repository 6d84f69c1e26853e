/*
 * Shows a list of UpPredStud rows, one per student on a subject performance and component, with
 * the student's first name and surname read from the attached student record. Insert, edit and
 * delete are refused, so the list is for viewing only. Rows are ordered by surname and then first
 * name. When the form is opened in lookup mode, the table allows several rows to be selected at
 * once.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.UpPredStudWrapper;

import javax.swing.ListSelectionModel;

public class UpPredStudListaForm extends GridForm {

	protected UpPredStudWrapper upPredStud;

    //Lista je samo za pregled
    @Override
	protected boolean isActionPermittedMD(String action) {
		//Izmijeni, Obrisi i Unesi
    	if(action.equals("Izmijeni (F9)")
    			||action.equals("Obriši (F3)")
    			||action.equals("Unesi (F8)")){
            // Matching uses the exact button label, including the key hint, so a label that
            // differs in any character would not be blocked here.
            return false;
		}
        // Every action other than the three blocked ones is decided by the superclass's root
        // permission check.
        return super.isActionPermittedRoot(action);
	}

	public UpPredStudListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The header, the student reached through studVU, the centre and the level of study are
		// attached, so their columns can be used in ordering and display.
		rwec.setAttachPattern(
				"/upPredStud/upPredStudGlava|"+    
				"/upPredStud/studVU/stud|"+    
				"/upPredStud/centarVU|"+    
				"/upPredStud/razStudij"
		);
		setWrapper(upPredStud=new UpPredStudWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		// Sorts by surname first, then by first name within equal surnames; for example, two
		// students both named Horvat are ordered by their first names.
		upPredStud.setOrderBy(new WrapperField[] {
				upPredStud.studVU.stud.prezStud,
				upPredStud.studVU.stud.imeStud
		});
		// The wrapper row and the two student name columns are fetched, and the name fields read
		// their values from these.
		setFetchFields(new Object[] {
				upPredStud,
				upPredStud.studVU.stud.imeStud,
				upPredStud.studVU.stud.prezStud
		});                  
	}    

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upPredStud.sifVU);
		FormField sifPredFF=new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, upPredStud.sifPred);
		FormField rbrIzvedbaFF=new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, upPredStud.rbrIzvedba);
		FormField rbrKompIzvPredFF=new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPredStud.rbrKompIzvPred);
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upPredStud.akGodina);
		FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(rbrElUstNastFF, upPredStud.rbrElUstNast);
		FormField JMBAGFF=new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upPredStud.JMBAG);
		FormField imeStudFF=new TextFormField("F.imeStud", "Ime", "", 14, this);
		addFormField(imeStudFF, upPredStud.studVU.stud.imeStud);
		FormField prezStudFF=new TextFormField("F.prezStud", "Prezime", "", 14, this);
		addFormField(prezStudFF, upPredStud.studVU.stud.prezStud);
		FormField centarVUIRazStudijFF=new TextFormField("F.centarVUIRazStudij", "Centar VU(način izvedbe)", "", 10, this);
		// Centre and mode of delivery share one column of width 10, bound to the single wrapper
		// field centriVUInacinIzvedbe.
		addFormField(centarVUIRazStudijFF, upPredStud.centriVUInacinIzvedbe);
	}
	
	@Override
	public void setLookup(boolean isLookup){
		super.setLookup(isLookup);
		// Checked after the superclass call, so it sees the new lookup flag. Multiple-interval
		// selection is only switched on here and is not reset when lookup is turned off.
		if(isLookup()){
			tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
	}
}
