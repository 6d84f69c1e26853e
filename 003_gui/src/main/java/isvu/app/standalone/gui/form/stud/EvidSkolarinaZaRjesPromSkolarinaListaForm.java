/*
 * Lists evidSkolarinaZaRjesPromSkolarina rows in a grid, with the linked evidSkolarina row
 * attached so that its transaction type and date can be shown. The constructor builds the wrapper,
 * then binds the fields, then calls addToForm. setDefaultFormFields reads the wrapper field, so it
 * cannot run before setDefaultWrapper. Most columns come from the row itself; vrTran and datTran
 * are read through the attached evidSkolarina row.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.EvidSkolarinaZaRjesPromSkolarinaWrapper;

public class EvidSkolarinaZaRjesPromSkolarinaListaForm extends GridForm {

	protected EvidSkolarinaZaRjesPromSkolarinaWrapper evidSkolarinaZaRjesPromSkolarina;
	
	public EvidSkolarinaZaRjesPromSkolarinaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching evidSkolarina is what lets vrTran and datTran be read through
		// evidSkolarinaZaRjesPromSkolarina.evidSkolarina in setDefaultFormFields.
		rwec.setAttachPattern(
				"/evidSkolarinaZaRjesPromSkolarina/evidSkolarina" + "|" +
				"/evidSkolarinaZaRjesPromSkolarina/rjesPromSkolarina"
		);
		setWrapper(evidSkolarinaZaRjesPromSkolarina = new EvidSkolarinaZaRjesPromSkolarinaWrapper(rwec));

		evidSkolarinaZaRjesPromSkolarina.setDefaultOrderBy();
		setFetchFields(new Object[] {
			evidSkolarinaZaRjesPromSkolarina,
			evidSkolarinaZaRjesPromSkolarina,
			evidSkolarinaZaRjesPromSkolarina.evidSkolarina
		});
	}
	
	/**
	 * Must run after setDefaultWrapper, because every binding here reads the wrapper field
	 * assigned there.
	 */
	public void setDefaultFormFields() {

		FormField JMBAGFF = new TextFormField(
				"F.JMBAG", "Student", "", 7, this
			);
			addFormField(JMBAGFF, evidSkolarinaZaRjesPromSkolarina.JMBAG);

			FormField sifVUFF = new TextFormField(
					"F.sifVU", "Visoko učilište", "", 4, this
				);
				addFormField(sifVUFF, evidSkolarinaZaRjesPromSkolarina.sifVU);

			FormField akGodinaFF = new TextFormField(
					"F.akGodina", "Akademska godina", "", 4, this
				);
				addFormField(akGodinaFF, evidSkolarinaZaRjesPromSkolarina.akGodina);

				FormField nastGodinaFF = new TextFormField(
						"F.nastGodina", "Nastavna godina", "", 2, this
					);
					addFormField(nastGodinaFF, evidSkolarinaZaRjesPromSkolarina.nastGodina);

					FormField paralelniStudijFF = new TextFormField(
							"F.paralelniStudij", "Paralelni studij", "", 2, this
						);
						addFormField(paralelniStudijFF, evidSkolarinaZaRjesPromSkolarina.paralelniStudij);

					FormField datumRjesenjeFF = new TextFormField(
									"F.datumRjesenje", "Datum rješenja", "", 7, this
								);
					addFormField(datumRjesenjeFF, evidSkolarinaZaRjesPromSkolarina.datumRjesenje);

					FormField sifTranFF = new TextFormField(
										"F.sifTran", "Šifra transakcije", "", 4, this
									);
					addFormField(sifTranFF, evidSkolarinaZaRjesPromSkolarina.sifTran);
																
										String[] values = {"Z", "O"};
										String[] displayValues = {"Zaduženje", "Odobrenje"};
										// The combo maps "Z" to "Zaduženje" and "O" to
										// "Odobrenje", with "Z" preselected, and it binds to the
										// attached evidSkolarina row rather than to this form's
										// own row.
										addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
											"F.vrTran", "Vrsta transakcije", "", 5, values, displayValues, "Z", true, this
										), evidSkolarinaZaRjesPromSkolarina.evidSkolarina.vrTran);
																
										FormField datTranFF = new TextFormField(
												"F.datTran", "Datum transakcije", "", 7, this
												);
							// Also bound to the attached evidSkolarina row, so the value appears
							// only while evidSkolarina stays in both the attach pattern and the
							// fetch fields.
							addFormField(datTranFF, evidSkolarinaZaRjesPromSkolarina.evidSkolarina.datTran);
	}
}
