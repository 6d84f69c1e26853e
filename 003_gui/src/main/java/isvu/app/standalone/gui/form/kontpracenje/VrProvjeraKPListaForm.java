/*
 * Maintains the check types attached to a continuous-assessment goal, with minimum points and
 * total points per type. After an update is committed, the izvPredSemAGVrProvjeraKPLista form in
 * the same frame is refetched. Before a row is deleted, the database is asked whether any checks
 * of that type exist for the same course execution. The total points field is added with different
 * flags when the parent frame is named konacniRezultatKP.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrProvjeraKPWrapper;

import java.sql.SQLException;

public class VrProvjeraKPListaForm extends GridForm {

	protected VrProvjeraKPWrapper vrProvjeraKP;

	public VrProvjeraKPListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}

	/**
	 * Both constructors build the wrapper before the form fields, which read its fields.
	 */
	public VrProvjeraKPListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the check type, for its description, and the goal row; both are also fetch
		// fields.
		rwec.setAttachPattern("/vrProvjeraKP|/vrProvjeraKP/vrProvjera|"
				+ "/vrProvjeraKP/izvPredSemAGCiljKP");
		vrProvjeraKP = new VrProvjeraKPWrapper(rwec);
		setWrapper(vrProvjeraKP);

		System.out.println(wrapper.getWrapperTree());

		vrProvjeraKP.setDefaultOrderBy();

		setFetchFields(new Object[] { vrProvjeraKP, vrProvjeraKP.vrProvjera,
				vrProvjeraKP.izvPredSemAGCiljKP });
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,
				this);
		addFormField(sifPredFF, vrProvjeraKP.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba",
				"", 2, this);
		addFormField(rbrIzvedbaFF, vrProvjeraKP.rbrIzvedba);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, vrProvjeraKP.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, vrProvjeraKP.akGodina);

		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera",
				"Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, vrProvjeraKP.sifVrProvjera);

		FormField vrProvjeraOpisVrProvjeraFF = new TextFormField(
				"F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30,
				this);
		addFormField(vrProvjeraOpisVrProvjeraFF,
				vrProvjeraKP.vrProvjera.opisVrProvjera);

		FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj", "", 4,
				this);
		addFormField(sifCiljKPFF, vrProvjeraKP.sifCiljKP);

		FormField minBrojBodFF = new TextFormField("F.minBrojBod",
				"Minimalni broj bodova", "", 10, this);
		addFormField(minBrojBodFF, vrProvjeraKP.minBrojBod);

		// Only the flags passed for the total points field depend on the parent frame's name; the
		// label, size and bound field are the same in both branches.
		String formName = getParentFrame().getName();
		if (formName.equals("konacniRezultatKP")) {
			FormField sumaBodProvjeraFF = new TextFormField("F.sumaBodProvjera",
					"Ukupan broj bodova", "", 15, this);
			addFormField(sumaBodProvjeraFF, vrProvjeraKP.sumaBodProvjera, true,
					true);
		} else {
			FormField sumaBodProvjeraFF = new TextFormField("F.sumaBodProvjera",
					"Ukupan broj bodova", "", 15, this);
			addFormField(sumaBodProvjeraFF, vrProvjeraKP.sumaBodProvjera, false,
					true);
		}
	}

	@Override
	public void afterUpdatePostCommit() {

		// The other list in this frame is refetched so it reflects the committed change; the frame
		// must hold a form by that name.
		GridForm izvPredSemAGVrProvjeraKPForma = (GridForm) frame
				.getForm("izvPredSemAGVrProvjeraKPLista");
		izvPredSemAGVrProvjeraKPForma.refetch();

	}

	@Override
	protected boolean beforeDeleteRowCheck() {
		
		// A row with no check type skips the check and may be deleted.
		if (!vrProvjeraKP.sifVrProvjera.isNull()) {
			// Counts checks that match the row's course, execution, semester, year and check type,
			// with each value inlined in quoted, formatted form.
			String upit = " SELECT COUNT(*) "
					+ "FROM provjeraKP " + "WHERE sifPred     = "
					+ vrProvjeraKP.sifPred.getQuotedFormatted()
					+ " AND rbrIzvedba    = "
					+ vrProvjeraKP.rbrIzvedba.getQuotedFormatted()
					+ " AND rbrElUstNast  = "
					+ vrProvjeraKP.rbrElUstNast.getQuotedFormatted()
					+ " AND akGodina      = "
					+ vrProvjeraKP.akGodina.getQuotedFormatted()
					+ " AND sifVrProvjera = "
					+ vrProvjeraKP.sifVrProvjera.getQuotedFormatted();

			IntegerField count = new IntegerField();
			try{
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
			} catch (SQLException e){
				// A failed query is reported to the user and printed; the decision then rests on
				// whatever value count holds.
				setMessage(e);
				e.printStackTrace();
			}
			
			// One or more matching checks, say 2, block the delete with a warning.
			if (count.getIntValue() > 0) {
				setMessage("Vrstu provjere ne možete obrisati\n"
						+ "ukoliko za nju imate definirane provjere!",
						Message.WARNING);
				return false;
			}
			
			// The checks list is refetched before the delete happens, and only when no checks of
			// this type were found.
			GridForm provjeraKPForma = (GridForm) frame
					.getForm("provjeraKPLista");
			provjeraKPForma.refetch();
		}
		return true;
	}

}
