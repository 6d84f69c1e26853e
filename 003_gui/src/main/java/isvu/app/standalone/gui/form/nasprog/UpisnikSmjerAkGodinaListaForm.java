/*
 * A list grid of upisnikSmjerAkGodina rows, each joined with its smjer row so the element name
 * appears next to its code along with a validity range of academic years. The constructor sets up
 * the wrapper, ordering and fetch set before binding fields, since every binding reads the
 * wrapper. The grid is view-only: isActionPermittedMD refuses the insert, update and delete
 * actions by their exact labels and leaves the rest to the parent.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.UpisnikSmjerAkGodinaWrapper;

public class UpisnikSmjerAkGodinaListaForm extends GridForm {
	
	/**
	 * Created in setDefaultWrapper and used by setDefaultFormFields, so that method must run
	 * first.
	 */
	protected UpisnikSmjerAkGodinaWrapper upisnikSmjerAkGodina;
	
	/***************************************************************************
		Constructors
	***************************************************************************/
	public UpisnikSmjerAkGodinaListaForm(FormFrame frame) {
		// Delegates with a null title.
		this(frame, null);		
	}
	
	public UpisnikSmjerAkGodinaListaForm(FormFrame frame, String title) {
		// create form properties
		super(frame, title);	
		
		// set default behaviour
		setDefaultWrapper();
		setDefaultFormFields();
		
		// add fields of the form to content panel
		addToForm();
	}
	
	/***************************************************************************
		setDefaultWrapper
	***************************************************************************/
	public void setDefaultWrapper() {
	
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Joins smjer. The same smjer object is listed in setFetchFields below, so nazSmjer can be
		// filled from the joined row.
		rwec.setAttachPattern("/upisnikSmjerAkGodina/smjer");
		// Stores the wrapper in the field and registers it as the grid's data source in one step.
		setWrapper(upisnikSmjerAkGodina = new UpisnikSmjerAkGodinaWrapper(rwec));
		
		// order form
		upisnikSmjerAkGodina.setDefaultOrderBy();
		
		// fetch fields
		setFetchFields(new Object[] {
			upisnikSmjerAkGodina, 
			upisnikSmjerAkGodina.smjer
		});
	}
	
	/***************************************************************************
		setDefaultFormFields
	***************************************************************************/
	public void setDefaultFormFields() {
		
  	FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this);
		// Only sifStudProgUpisnik and sifVU pass the extra false argument; the other fields use
		// the two-argument binding.
		addFormField(sifStudProgUpisnikFF, upisnikSmjerAkGodina.sifStudProgUpisnik, false);

  	FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upisnikSmjerAkGodina.akGodina);

  	FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, upisnikSmjerAkGodina.sifVU, false);

  	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Elementa strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, upisnikSmjerAkGodina.sifSmjer);

  	FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. strukt. studija", "", 8, this);
		// Comes from the joined smjer row, not from upisnikSmjerAkGodina itself.
		addFormField(nazSmjerFF, upisnikSmjerAkGodina.smjer.nazSmjer);

  	FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		// akGodinaOd and akGodinaDo are shown as stored, with no check here that one precedes the
		// other.
		addFormField(akGodinaOdFF, upisnikSmjerAkGodina.akGodinaOd);

  	FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(akGodinaDoFF, upisnikSmjerAkGodina.akGodinaDo);
		
	}

	/***************************************************************************
		isActionPermittedMD
	***************************************************************************/
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The labels must match exactly. A relabelled insert, update or delete action would no
		// longer be blocked here and would go to the parent.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

} // class UpisnikSmjerAkGodinaListaForm
