/*
 * Lists SmjerPPG rows, each linking a study element to a scientific area by code and by a range of
 * academic years. It joins in the area's name, mark, kind and validity dates. Setup follows the
 * usual order: wrapper, then columns bound to its nested fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SmjerPPGWrapper;

public class SmjerPPGListaForm extends GridForm {
	protected SmjerPPGWrapper smjerPPG;

	/**
	 * Passes a null title to the two-argument constructor, so both constructors run the same
	 * setup.
	 */
	public SmjerPPGListaForm(FormFrame frame) {
		this(frame, null);
	}

	public SmjerPPGListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// This form uses an attach pattern, not a detach pattern. Three paths (smjer,
		// znanstvenoPodrucje and its vrZnanstvenoPodrucje) are concatenated into one '|'-separated
		// string, so every piece except the first must begin with '|'.
		rwec.setAttachPattern("/smjerPPG/smjer|/smjerPPG/znanstvenoPodrucje" +
				"|/smjerPPG/znanstvenoPodrucje/vrZnanstvenoPodrucje");
		setWrapper(smjerPPG = new SmjerPPGWrapper(rwec));
		smjerPPG.setDefaultOrderBy();
		// Lists every wrapper reached by a column below, including the two-level
		// znanstvenoPodrucje.vrZnanstvenoPodrucje that the kind column reads.
		setFetchFields(new Object[] {
				smjerPPG,
				smjerPPG.znanstvenoPodrucje,
				smjerPPG.znanstvenoPodrucje.vrZnanstvenoPodrucje,
				smjerPPG.smjer,
		});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, smjerPPG.sifVU);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa strukture studija", "", 4, this);
		addFormField(sifSmjerFF, smjerPPG.sifSmjer);

		FormField sifZnanstvenoPodrucjeFF =
			new TextFormField("F.sifZnanstvenoPodrucje", "Šifra PPG", "", 18, this);
		addFormField(sifZnanstvenoPodrucjeFF, smjerPPG.sifZnanstvenoPodrucje);

		FormField nazZnanstvenoPodrucjeFF =
			new TextFormField("F.nazZnanstvenoPodrucje", "Naziv PPG", "", 70, this);
		addFormField(nazZnanstvenoPodrucjeFF, smjerPPG.znanstvenoPodrucje.nazZnanstvenoPodrucje);
		// The report name is set to the same text as the column label, and the two columns below
		// do the same.
		nazZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Naziv PPG");

		FormField oznZnanstvenoPodrucjeFF =
			new TextFormField("F.oznZnanstvenoPodrucje", "Oznaka PPG", "", 15, this);
		addFormField(oznZnanstvenoPodrucjeFF, smjerPPG.znanstvenoPodrucje.oznZnanstvenoPodrucje);
		oznZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Oznaka PPG");

		FormField sifVrZnanstvenoPodrucjeFF =
			new TextFormField("F.sifVrZnanstvenoPodrucje", "Vrsta PPG", "", 6, this);
		// Despite the sif prefix in the control's name, this column is bound to
		// nazVrZnanstvenoPodrucje, the kind's name.
		addFormField(sifVrZnanstvenoPodrucjeFF,
				smjerPPG.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje);
		sifVrZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Vrsta PPG");

		FormField vrijediOdFF = new TextFormField("F.vrijediOd", "PPG vrijedi od", "", 20, this);
		// Both validity dates are bound with two extra false arguments, unlike every other column
		// in this form.
		addFormField(vrijediOdFF, smjerPPG.znanstvenoPodrucje.vrijediOd, false, false);

		FormField vrijediDoFF = new TextFormField("F.vrijediDo", "PPG vrijedi do", "", 20, this);
		addFormField(vrijediDoFF, smjerPPG.znanstvenoPodrucje.vrijediDo, false, false);

		FormField akGodinaOdFF =
			new TextFormField("F.akGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(akGodinaOdFF, smjerPPG.akGodinaOd);

		FormField akGodinaDoFF =
			new TextFormField("F.akGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(akGodinaDoFF, smjerPPG.akGodinaDo);
	}
}
