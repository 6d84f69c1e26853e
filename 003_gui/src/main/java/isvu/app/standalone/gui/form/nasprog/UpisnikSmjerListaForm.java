/*
 * A view-only grid of upisnikSmjer rows, each joined with its smjer row to show the element name
 * beside its code, with the starting academic year and the registry code. The constructor creates
 * the wrapper, ordering and fetch set, then binds fields to that wrapper and lays them out. The
 * order matters, since each binding reads the wrapper. isActionPermittedMD refuses insert, update
 * and delete by their exact labels.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UpisnikSmjerWrapper;

public class UpisnikSmjerListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper; null until then, so field setup must follow it.
	 */
	protected UpisnikSmjerWrapper upisnikSmjer;

	/***************************************************************************
		Constructors
	***************************************************************************/
	public UpisnikSmjerListaForm(FormFrame frame) {
		// Passes a null title to the full constructor.
		this(frame, null);		
	}
	
	public UpisnikSmjerListaForm(FormFrame frame, String title) {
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
		// The smjer join here matches the smjer object passed to setFetchFields below, which
		// supplies nazSmjer.
		rwec.setAttachPattern("/upisnikSmjer/smjer");
		setWrapper(upisnikSmjer = new UpisnikSmjerWrapper(rwec));
		
		// order form
		upisnikSmjer.setDefaultOrderBy();
		
		// fetch fields
		setFetchFields(new Object[] {
			upisnikSmjer, 
			upisnikSmjer.smjer
		});
	}
	
	/***************************************************************************
		setDefaultFormFields
	***************************************************************************/
	public void setDefaultFormFields() {
		
  	FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		// This and sifStudProgUpisnik are bound with an extra false argument; the others use the
		// plain binding.
		addFormField(sifVUFF, upisnikSmjer.sifVU, false);

  	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Elementa strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, upisnikSmjer.sifSmjer);

  	FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. strukt. studija", "", 8, this);
		// Read through the joined smjer row.
		addFormField(nazSmjerFF, upisnikSmjer.smjer.nazSmjer);

  	FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, upisnikSmjer.akGodinaOd);

  	FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this);
		addFormField(sifStudProgUpisnikFF, upisnikSmjer.sifStudProgUpisnik, false);
		
	}

	/***************************************************************************
		isActionPermittedMD
	***************************************************************************/
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Uses exact string equality, so only these three labels are blocked; anything else goes
		// to the parent.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

} // class UpisnikSmjerListaForm
