/*
 * Builds a free-layout form over one TerminPismeniWrapper with nine text fields, each added and
 * then followed by a simpleLayoutAddNewline call. The constructor sets up the wrapper, then the
 * fields, then calls addToForm. Unlike the list form for the same wrapper, no fetch fields are set
 * here, although two fields read the nested ispitGrupa wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminPismeniWrapper;

public class TerminPismeniForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper and required to be non-null by every addFormField call in
     * setDefaultFormFields.
     */
    protected TerminPismeniWrapper terminPismeni;

    /**
     * setDefaultWrapper must run before setDefaultFormFields, which dereferences terminPismeni;
     * addToForm comes after both.
     */
    public TerminPismeniForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(terminPismeni = new TerminPismeniWrapper());
        terminPismeni.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        // Placement follows call order: each field is added and then followed by its own
        // simpleLayoutAddNewline, so moving a block moves the field together with its newline
        // call.
        FormField sifTerminPismeniFF = new TextFormField("F.sifTerminPismeni", "Termin pismenog", "", 5, this);
        addFormField(sifTerminPismeniFF, terminPismeni.sifTerminPismeni);
        simpleLayoutAddNewline();

        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminPismeni.sifIspitGrupa);
        simpleLayoutAddNewline();

        // This and the next field read the nested ispitGrupa wrapper rather than a member of the
        // main row.
        FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
        addFormField(ispitGrupaVrstaIspitaFF, terminPismeni.ispitGrupa.vrstaIspita);
        simpleLayoutAddNewline();

        FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objevljen raspored pismenog", "", 2, this);
        addFormField(ispitGrupaObjavRaspPismeniFF, terminPismeni.ispitGrupa.objavRaspPismeni);
        simpleLayoutAddNewline();

        FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, terminPismeni.datumIspit);
        simpleLayoutAddNewline();

        FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
        addFormField(satIspitOdFF, terminPismeni.satIspitOd);
        simpleLayoutAddNewline();

        FormField satIspitDoFF = new TextFormField("F.satIspitDo", "Završetak ispita", "", 4, this);
        addFormField(satIspitDoFF, terminPismeni.satIspitDo);
        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, terminPismeni.sifDvorana);
        simpleLayoutAddNewline();

        FormField opisMjestoPismeniFF = new TextFormField("F.opisMjestoPismeni", "Opis", "", 30, this);
        addFormField(opisMjestoPismeniFF, terminPismeni.opisMjestoPismeni);
        simpleLayoutAddNewline();
    }

}
