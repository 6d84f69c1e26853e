/*
 * Builds a grid form listing TerminPismeniWrapper rows, with text-field columns for the row's own
 * members and two taken from its nested ispitGrupa wrapper. The constructor registers the wrapper
 * and its fetch list, then the columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminPismeniWrapper;

public class TerminPismeniListaForm extends GridForm {

    /**
     * Set in setDefaultWrapper; null until then, so setDefaultFormFields depends on running after
     * it.
     */
    protected TerminPismeniWrapper terminPismeni;

    /**
     * Order matters: setDefaultFormFields reads terminPismeni, which only setDefaultWrapper
     * assigns.
     */
    public TerminPismeniListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(terminPismeni = new TerminPismeniWrapper());
        terminPismeni.setDefaultOrderBy();
        
        // Only ispitGrupa is listed beside the main wrapper, because it is the only nested wrapper
        // whose members the columns below bind.
        setFetchFields(new Object[] {
            terminPismeni,
            terminPismeni.ispitGrupa
        });
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifTerminPismeniFF = new TextFormField("F.sifTerminPismeni", "Termin pismenog", "", 5, this);
        addFormField(sifTerminPismeniFF, terminPismeni.sifTerminPismeni);

        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminPismeni.sifIspitGrupa);

        // These two columns come from the nested ispitGrupa wrapper.
        FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
        addFormField(ispitGrupaVrstaIspitaFF, terminPismeni.ispitGrupa.vrstaIspita);
        
        FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objevljen raspored pismenog", "", 2, this);
        addFormField(ispitGrupaObjavRaspPismeniFF, terminPismeni.ispitGrupa.objavRaspPismeni);
        
        FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, terminPismeni.datumIspit);

        FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
        addFormField(satIspitOdFF, terminPismeni.satIspitOd);

        FormField satIspitDoFF = new TextFormField("F.satIspitDo", "Završetak ispita", "", 4, this);
        addFormField(satIspitDoFF, terminPismeni.satIspitDo);

        // Only the room code of the main row is shown; no dvorana columns are bound, matching the
        // shorter fetch list.
        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, terminPismeni.sifDvorana);

        FormField opisMjestoPismeniFF = new TextFormField("F.opisMjestoPismeni", "Opis", "", 30, this);
        addFormField(opisMjestoPismeniFF, terminPismeni.opisMjestoPismeni);
    }
}
