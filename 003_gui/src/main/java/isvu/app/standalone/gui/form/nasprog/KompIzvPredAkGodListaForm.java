/*
 * Lists planned course-component deliveries per academic year (KompIzvPredAkGod2Wrapper rows, with
 * their pred data) for one value of the jeKIPuNP flag. The constructor builds the wrapper first,
 * then the fields, then a predefined where part that keeps only rows whose kompIzvPredUNP equals
 * the flag, and only then adds the form. When a master form is bound, setQbeStringsFromMaster sets
 * a new where part that also limits rows to the master's oznElUstNast and sifVU. Typing sifPred
 * and rbrIzvedba calls a stored procedure that fills in opterecenje. With flag "D" the delete,
 * insert and update actions are refused; with "N" the form gets a different name.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.KompIzvPredAkGod2Wrapper;
import isvu.db.wrapper.nasprog.KompIzvPredAkGodGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class KompIzvPredAkGodListaForm extends GridForm{
	// wrapper za instancu forme
	protected KompIzvPredAkGod2Wrapper kompIzvPredAkGod2;
	
	/**
	 * Flag compared against "D" and "N". It is pasted between single quotes into both where
	 * clauses and is copied into kompIzvPredUNP of every new row.
	 */
	private String jeKIPuNP;
	
	public KompIzvPredAkGodListaForm(FormFrame frame, String jeKIPuNP) {
		this(frame, jeKIPuNP, null);
	}

	public KompIzvPredAkGodListaForm(FormFrame frame, String jeKIPuNP, String title) {		
		super(frame, title);
		
		this.jeKIPuNP = jeKIPuNP;
		// Only "N" renames the form; any other value, null included, keeps the default name.
		if("N".equals(jeKIPuNP)) {
			modifyName("kompIzvPredAkGodIzvNP");
		}
		
		// Order matters: the fields bind to the WrapperFields of kompIzvPred2, and the filter
		// below calls getWrapper(), so the wrapper must exist before either step.
		setDefaultWrapper();
		setDefaultFormFields();

		// postavlja uvjet po kojem se filtrira na predmete za koje vrijedi jeKIPuNP
		getWrapper().getQBEManager().setPredefinedWherePart(" --table--.kompIzvPredUNP = '"+ jeKIPuNP + "' ");
		
		addToForm();
	}

	// uvjet se dodatno suzava na oznElUstNast i sifVU iz master forme
	@Override
	protected void setQbeStringsFromMaster(ClassicForm parentForm) {

		// The parent setup runs first, so the where part set at the end of this method is the last
		// one applied. Example for flag "D": kompIzvPredUNP = 'D' AND EXISTS (a row in
		// izvPred/pred with this sifPred and rbrIzvedba, the master's oznElUstNast and the
		// master's sifVU).
		super.setQbeStringsFromMaster(parentForm);

		// The master form's wrapper must be a KompIzvPredAkGodGlavaWrapper; any other master type
		// fails this cast with a ClassCastException.
		KompIzvPredAkGodGlavaWrapper agGlavaRw = (KompIzvPredAkGodGlavaWrapper) getMasterForm().getWrapper();

		// The subquery joins izvPred on sifPred plus rbrIzvedba, and pred on sifPred. The master
		// values are inlined as quoted literals through getQuotedFormatted.
		String dodatniUvjet =
			" --table--.kompIzvPredUNP = '" + jeKIPuNP + "' AND EXISTS " +
			"(SELECT * " +
			  "FROM izvPred, pred " +
			  "WHERE --table--.sifPred = izvPred.sifPred " +
			  "AND --table--.rbrIzvedba = izvPred.rbrIzvedba " +
			  "AND izvPred.sifPred = pred.sifPred " +
			  "AND izvPred.oznElUstNast = " + agGlavaRw.oznElUstNast.getQuotedFormatted() +
			  " AND pred.sifVU = " + agGlavaRw.sifVU.getQuotedFormatted() +
			 ")";

		wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the three listed paths are attached: the row itself, its kompIzvPred, and its pred.
		rwec.setAttachPattern("/kompIzvPredAkGod|/kompIzvPredAkGod/kompIzvPred|/kompIzvPredAkGod/pred");

		setWrapper(kompIzvPredAkGod2 = new KompIzvPredAkGod2Wrapper(rwec));
		
		// Prints the wrapper tree to standard output each time a form is built.
		System.out.println(this.getWrapper().getWrapperTree());
		
		kompIzvPredAkGod2.setDefaultOrderBy();

		// Reading pred together with the main wrapper is what fills the nazPred and kratPred
		// columns.
		setFetchFields(new Object[]{
			// wrapperi koji ce se citati
			kompIzvPredAkGod2,
			kompIzvPredAkGod2.pred
		});

	}

	public void setDefaultFormFields(){

		// podaci o predmetu
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, kompIzvPredAkGod2.sifPred, true, true);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
		addFormField(nazPredFF, kompIzvPredAkGod2.pred.nazPred);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 4, this);
		addFormField(kratPredFF, kompIzvPredAkGod2.pred.kratPred);

		// izvedba predmeta
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, kompIzvPredAkGod2.rbrIzvedba, true, true);

		// rbr komponente koja se predaje
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, kompIzvPredAkGod2.rbrKompIzvPred, true, true);

		// akademska godina za koju je planirano predavanje
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, kompIzvPredAkGod2.akGodina, false, true);

		// rbrElUstNast (semestar u kojem se predaje)
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar predavanja", "", 1, this);
		addFormField(rbrElUstNastFF, kompIzvPredAkGod2.rbrElUstNast, false, true);

		// je li komponenta u nastavnom programu
		FormField kompIzvPredUNPFF = new TextFormField("F.kompIzvPredUNP", "Predmet u nastavnom programu", "", 2, this);
		addFormField(kompIzvPredUNPFF, kompIzvPredAkGod2.kompIzvPredUNP, false, true);

		FormField opterecenjeFF = new TextFormField("F.opterecenje", "Opterećenje", "", 6, this);
		addFormField(opterecenjeFF, kompIzvPredAkGod2.opterecenje, true, false);

		// Runs last, so the optional predajeSe and nositelji columns come after the fixed ones.
		addOrRemoveFields();
	}
	
	// dodaje ili uklanja polja predajeSe i nositelji ovisno o postavkama wrappera
	public void addOrRemoveFields() {
		
		// Sets the fetch list to inputWrapperFields before any optional field is added or removed.
		setFetchFields(inputWrapperFields);
		
		// PRIKAZI_PREDAJE_SE
		if(KompIzvPredAkGod2Wrapper.PRIKAZI_PREDAJE_SE &&
		   (getFormField("F.predajeSe") == null)
		   ) {
			FormField predajeSeFF;

			// ako je guiVersion 1, koristi se tekstualno polje (D/N)
			if(GUIApplicationContext.getGuiVersion() == 1){
				predajeSeFF = new TextFormField("F.predajeSe", "Predaje se", "", 6, this);
			}

			// inace se koristi combo box s ikonama
			else{
				String[] values = {"D", "N"};
				String[] displayValues = {"Da", "Ne"};
				ImageIcon yesIcon =
					GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
				ImageIcon noIcon =
					GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
				Icon[] displayIcons = {yesIcon, noIcon};
				
				predajeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.predajeSe", "Predaje se", "", 3, values, displayValues, displayIcons,
					null, false, false, this
				);
			}
			
			if("D".equals(jeKIPuNP)) { // ako se odabrala komponenta predaje koja je UNP
				addFormField(predajeSeFF, kompIzvPredAkGod2.predajeSe, true, false);
			} else {
				addFormField(predajeSeFF, kompIzvPredAkGod2.predajeSe, false, true);
			}
			// Input, update and query are all switched off, so this column is display-only in
			// every flag case.
			predajeSeFF.setInputEnabled(false);
			predajeSeFF.setUpdateEnabled(false);
			predajeSeFF.setQueryEnabled(false);
		}
		else if(!KompIzvPredAkGod2Wrapper.PRIKAZI_PREDAJE_SE &&
			(getFormField("F.predajeSe") != null)
			) {
			removeFormFieldFromFormFields(getFormField("F.predajeSe"));
		}

		
		// PRIKAZI_NOSITELJI
		if(KompIzvPredAkGod2Wrapper.PRIKAZI_NOSITELJI &&
		  (getFormField("F.nositelji") == null)) {
			FormField nositeljiFF = new TextFormField("F.nositelji", "Nositelj(i)", "", 30, this);
			if("D".equals(jeKIPuNP)) { // ako se odabrala komponenta predaje koja je UNP
				addFormField(nositeljiFF, kompIzvPredAkGod2.nositelji, true, false);
			} else {
				addFormField(nositeljiFF, kompIzvPredAkGod2.nositelji, false, true);
			}
			nositeljiFF.setInputEnabled(false);
			nositeljiFF.setUpdateEnabled(false);
			nositeljiFF.setQueryEnabled(false);	
		}
		else if (!KompIzvPredAkGod2Wrapper.PRIKAZI_NOSITELJI &&
			(getFormField("F.nositelji") != null)) {
		
			removeFormFieldFromFormFields(getFormField("F.nositelji"));
		}

		// Re-initialises the columns so a table that already exists reflects the fields added or
		// removed above.
		initColumnsIfTableModelExists();
	}

	@Override
	protected void beforeInsertRow() {
		// A new row gets the form's flag, izvedba 1 and komponenta 1. wrapperToForm then shows
		// these values in the fields. With flag "D" the insert action is refused in
		// isActionPermittedMD.
		setValue(getFormField("F.kompIzvPredUNP"), jeKIPuNP);

		setValue(getFormField("F.rbrIzvedba"), 1);
		setValue(getFormField("F.rbrKompIzvPred"), 1);
		wrapperToForm();
	}

	public void afterFieldInput() {
		// Fires only while focus is on sifPred or rbrIzvedba and both wrapper values are non-null,
		// so the procedure never runs with a missing key.
		if(
			(
				isFocusedField("F.sifPred") ||
				isFocusedField("F.rbrIzvedba")
			) &&
			!kompIzvPredAkGod2.sifPred.isNull() &&
			!kompIzvPredAkGod2.rbrIzvedba.isNull()
		) {
			try {
				// Assumes the master is a FreeForm that has an F.sifVU field; sifVU is read from
				// there, not from this row.
				FreeForm glavaForm = (FreeForm) getMasterForm();
				
				// Builds "EXECUTE PROCEDURE optIzvPredString (sifVU, sifPred, rbrIzvedba) " with
				// each argument quoted. Its single character result goes into F.opterecenje.
				String ex = "EXECUTE PROCEDURE optIzvPredString ";
				ex += "(";
					ex += glavaForm.getFormField("F.sifVU").
							getWrapperField().getQuotedFormatted() + ", ";
					ex += kompIzvPredAkGod2.sifPred.getQuotedFormatted() + ", ";
					ex += kompIzvPredAkGod2.rbrIzvedba.getQuotedFormatted() + ") ";
				
				CharField optString = new CharField();
				DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[]{optString});
				setValue(getFormField("F.opterecenje"), optString);
			} catch (SQLException e) {
				setMessage(e);
				
				if(isFocusedField("F.sifPred"))
					moveFocus(getFormField("F.sifPred"));
				else
					moveFocus(getFormField("F.rbrIzvedba"));
			}
		}
	}

	@Override
	protected boolean isActionPermittedMD(String action) {
		// Actions are matched by their exact label text, key hint included. For flag "D" these
		// three labels return false before the parent is consulted.
		if("D".equals(jeKIPuNP) && // ako je NP onda ne dopusta brisanje, unos ni izmjenu
			(
				action.equals("Obriši (F3)") ||
				action.equals("Unesi (F8)") ||
				action.equals("Izmijeni (F9)")
			)
		)
		{
			return false;
		}
		
		return super.isActionPermittedMD(action);
	}
}
