/*
 * Builds a grid (list) form over DiplRokVrDanWrapper rows. It shows the same seven columns as
 * DiplRokVrDanForm, but without line breaks, and it attaches and fetches the related diplRok and
 * diplVrDan rows. Both constructors run the same three steps in the same order: wrapper first,
 * then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplRokVrDanWrapper;

public class DiplRokVrDanListaForm extends GridForm {

    protected DiplRokVrDanWrapper diplRokVrDan;

    public DiplRokVrDanListaForm(FormFrame frame) {
	super(frame);
	setDefaultWrapper();
	setDefaultFormFields();

	addToForm();
    }

    /**
     * Same setup as the one-argument constructor; frameTitle is only handed on to GridForm.
     */
    public DiplRokVrDanListaForm(FormFrame frame, String frameTitle) {
	super(frame, frameTitle);
	setDefaultWrapper();
	setDefaultFormFields();

	addToForm();
    }

    public void setDefaultWrapper() {
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	// Attaches the two related paths whose wrappers appear in the fetch list below; the
	// opisDiplVrDan column is shown through diplVrDan.
	rwec.setAttachPattern("/diplRokVrDan/diplRok|/diplRokVrDan/diplVrDan");
	diplRokVrDan = new DiplRokVrDanWrapper(rwec);
	setWrapper(diplRokVrDan);

	diplRokVrDan.setDefaultOrderBy();

	// Fetches the row wrapper together with both attached related wrappers as whole objects.
	setFetchFields(new Object[] { diplRokVrDan, diplRokVrDan.diplRok,
		diplRokVrDan.diplVrDan });
    }

    public void setDefaultFormFields() {
	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
		4, this);
	addFormField(sifVUFF, diplRokVrDan.sifVU);

	FormField sifSmjerFF = new TextFormField("F.sifSmjer",
		"Element strukt. studija", "", 4, this);
	addFormField(sifSmjerFF, diplRokVrDan.sifSmjer);

	FormField datumDiplRokFF = new TextFormField("F.datumDiplRok",
		"Datum roka", "", 7, this);
	addFormField(datumDiplRokFF, diplRokVrDan.datumDiplRok);

	FormField sifDiplVrDanFF = new TextFormField("F.sifDiplVrDan",
		"Vrsta dana", "", 2, this);
	addFormField(sifDiplVrDanFF, diplRokVrDan.sifDiplVrDan);

	FormField diplVrDanOpisDiplVrDanFF = new TextFormField(
		"F.diplVrDanOpisDiplVrDan", "Opis vrste dana", "", 30, this);
	addFormField(diplVrDanOpisDiplVrDanFF,
		diplRokVrDan.diplVrDan.opisDiplVrDan);

	FormField datumDiplVrDanFF = new TextFormField("F.datumDiplVrDan",
		"Datum", "", 7, this);
	addFormField(datumDiplVrDanFF, diplRokVrDan.datumDiplVrDan);

	FormField vrijemeDiplVrDanFF = new TextFormField("F.vrijemeDiplVrDan",
		"Vrijeme", "", 4, this);
	addFormField(vrijemeDiplVrDanFF, diplRokVrDan.vrijemeDiplVrDan);
    }

}
