/*
 * Builds a grid listing of IspisPrivrLozinkiStud2 rows together with columns from the joined
 * smjer, its tipSmjer, razStudij and vrStudij, and from ispisPrivrLozinkiStud1. The constructor
 * runs in a fixed order. setDefaultWrapper builds the wrapper and its join tree,
 * setDefaultFormFields binds each text column to a field of that tree, and addToForm creates the
 * visual components. The isActionPermittedMD override refuses four actions by their exact labels
 * and passes every other action to GridForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.IspisPrivrLozinkiStud2Wrapper;

public class IspisPrivrLozinkiStud2ListaForm extends GridForm {
	/**
	 * Root wrapper created in setDefaultWrapper. Every form field binds to it or to one of its
	 * nested wrappers, so it must exist before setDefaultFormFields runs.
	 */
	protected IspisPrivrLozinkiStud2Wrapper ispisPrivrLozinkiStud2;

	/**
	 * An IspisPrivrLozinkiStud2 form with no title.
	 * @param frame The IspisPrivrLozinkiStud2 form's frame.
	 */
	public IspisPrivrLozinkiStud2ListaForm(FormFrame frame) {
		// Delegates with a null title, so both constructors share one initialisation path.
		this(frame,null);
	}

	/**
	 * An IspisPrivrLozinkiStud2 form with a title.
	 * @param frame The IspisPrivrLozinkiStud2 form's frame.
	 * @param title The IspisPrivrLozinkiStud2 form's title.
	 */
	public IspisPrivrLozinkiStud2ListaForm(FormFrame frame,String title) {
		super(frame,title);

		// Default wrapper must be set first...
		setDefaultWrapper();

		// ... then default fields will know their wrapper fields.
		setDefaultFormFields();

		// Runs last because the visual components are built from the form fields registered just
		// before.
		addToForm();

		// Changes the wrapper's long name only after the form is fully built.
		ispisPrivrLozinkiStud2.setLongName("Godina");
	}

	/**
	 * Creates default wrapper and an SQL Join table tree.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Four '|'-separated paths from the root wrapper, each naming a chain of nested wrappers
		// to join. The deepest path, down to vrStudij, also brings in smjer and razStudij. The
		// orgJed branch is attached here but is not listed in the fetch fields below.
		rwec.setAttachPattern(
			"/ispisPrivrLozinkiStud2/smjer/razStudij/vrStudij|" +
			"/ispisPrivrLozinkiStud2/smjer/orgJed|" +
			"/ispisPrivrLozinkiStud2/smjer/tipSmjer|" +
			"/ispisPrivrLozinkiStud2/ispisPrivrLozinkiStud1"
		);
		setWrapper(
			ispisPrivrLozinkiStud2 = new IspisPrivrLozinkiStud2Wrapper(rwec)
		);
		ispisPrivrLozinkiStud2.setDefaultOrderBy();

		// Lists the wrappers whose columns are fetched. Each nested wrapper referenced by a form
		// field below appears here, from the root down to smjer.razStudij.vrStudij.
		setFetchFields(
			new Object[] {
				ispisPrivrLozinkiStud2,
				ispisPrivrLozinkiStud2.ispisPrivrLozinkiStud1,
				ispisPrivrLozinkiStud2.smjer,
				ispisPrivrLozinkiStud2.smjer.tipSmjer,
				ispisPrivrLozinkiStud2.smjer.razStudij,
				ispisPrivrLozinkiStud2.smjer.razStudij.vrStudij
			}
		);
	}

	/**
	 * Creates default instances of IspisPrivrLozinkiStud2 form fields.
	 */
	public void setDefaultFormFields() {
		
		FormField sifUpGodFF =
			new TextFormField("F.sifUpGod","Šifra upisa godine","", 4, this);
		addFormField(sifUpGodFF,ispisPrivrLozinkiStud2.sifUpGod,false,true);
		
		FormField upisGodineSifVUFF =
			new TextFormField("F.upisGodineSifVU", "Šifra VU", "", 4, this);
		// This value comes from the joined ispisPrivrLozinkiStud1 wrapper, so it depends on the
		// last attach path.
		addFormField(
			upisGodineSifVUFF, ispisPrivrLozinkiStud2.ispisPrivrLozinkiStud1.sifVU, false, true
		);
		
		FormField sifSmjerFF =
			new TextFormField("F.sifSmjer","Element strukture studija (ESS)","", 4, this);
		addFormField(
			sifSmjerFF, ispisPrivrLozinkiStud2.sifSmjer
		);
		// Overrides the label shown in user-defined reports. The on-screen label stays as passed
		// to the constructor.
		sifSmjerFF.setUserDefinedReportLongName("Šifra smjera");
		
		FormField smjerKratSmjerFF =
			new TextFormField("F.smjerKratSmjer", "Kratica ESS-a", "", 10, this);
		addFormField(smjerKratSmjerFF, ispisPrivrLozinkiStud2.smjer.kratSmjer);

		FormField smjerNazSmjerFF =
			new TextFormField("F.smjerNazSmjer", "Naziv ESS-a", "", 12, this);
		addFormField(smjerNazSmjerFF, ispisPrivrLozinkiStud2.smjer.nazSmjer);

		FormField smjerSifTipSmjerFF =
			new TextFormField("F.smjerSifTipSmjer", "Tip ESS-a", "", 2, this);
		addFormField(smjerSifTipSmjerFF, ispisPrivrLozinkiStud2.smjer.sifTipSmjer);

		FormField smjerNazTipSmjerFF =
			new TextFormField("F.smjerNazTipSmjer", "Naziv tipa ESS-a", "", 2, this);
		addFormField(
			smjerNazTipSmjerFF,
			ispisPrivrLozinkiStud2.smjer.tipSmjer.nazTipSmjer
		);

		FormField sifRazStudijFF =
			new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(
			sifRazStudijFF, ispisPrivrLozinkiStud2.smjer.sifRazStudij
		);

		FormField nazRazStudijFF =
			new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		// Reached through smjer.razStudij, which is joined by the first attach path.
		addFormField(
			nazRazStudijFF,
			ispisPrivrLozinkiStud2.smjer.razStudij.nazRazStudij
		);

		FormField nazVrStudijFF =
			new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(
			nazVrStudijFF,
			ispisPrivrLozinkiStud2.smjer.razStudij.vrStudij.nazVrStudij
		);
	}

	@Override
	protected boolean isActionPermittedMD(String action) {
		// Matches are exact string comparisons that include the function-key hint, so a renamed
		// action label would no longer be blocked. The action must be non-null because equals is
		// called on it.
		if (
			action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)")||
			action.equals("Obriši (F3)")||
			action.equals("Dohvati (F7)")
		)
			return false;
		else
			return super.isActionPermittedMD(action);
	}
	
}
