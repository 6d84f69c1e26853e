/*
 * A grid listing of the same additional enrolment data as DodPodUpisGodinePForm, with one row per
 * record and the same fields in the same order. The constructor must build the wrapper before
 * binding columns and adding them to the grid. The related studVU record is fetched with each row
 * so its columns can be shown beside the row's own counters.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DodPodUpisGodinePWrapper;

public class DodPodUpisGodinePListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper and read by setDefaultFormFields, so the call order in the
     * constructor matters.
     */
    protected DodPodUpisGodinePWrapper dodPodUpisGodineP;

    public DodPodUpisGodinePListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(dodPodUpisGodineP = new DodPodUpisGodinePWrapper());
        dodPodUpisGodineP.setDefaultOrderBy();
        // Fetches studVU together with each row. Without it, the studVU columns bound below would
        // have nothing loaded to display.
        setFetchFields(new Object[] { dodPodUpisGodineP, dodPodUpisGodineP.studVU });
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        // No newline calls appear here, unlike the single-record form, so each field becomes a
        // column of the grid.
        addFormField(JMBAGFF, dodPodUpisGodineP.JMBAG);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, dodPodUpisGodineP.sifVU);

        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
        // The studVU columns use the same field names as the single-record form, so the two forms
        // can be used the same way by name.
        addFormField(studVURbrMatKnjFF, dodPodUpisGodineP.studVU.rbrMatKnj);

        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
        addFormField(studVUDatUpisFF, dodPodUpisGodineP.studVU.datUpis);

        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
        addFormField(studVUOznDijasporaFF, dodPodUpisGodineP.studVU.oznDijaspora);

        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
        addFormField(studVUDatIspisFF, dodPodUpisGodineP.studVU.datIspis);

        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
        addFormField(studVUDatPodDokFF, dodPodUpisGodineP.studVU.datPodDok);

        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
        addFormField(studVUBrKopIndexFF, dodPodUpisGodineP.studVU.brKopIndex);

        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this);
        addFormField(studVUEMailStudFF, dodPodUpisGodineP.studVU.eMailStud);

        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
        addFormField(studVUMbrStudStariFF, dodPodUpisGodineP.studVU.mbrStudStari);

        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
        addFormField(studVUSifRazlPrestPravaFF, dodPodUpisGodineP.studVU.sifRazlPrestPrava);

        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
        addFormField(studVUPotpunoUISVUFF, dodPodUpisGodineP.studVU.potpunoUISVU);

        // The row's own semester counter, shown after all the studVU columns, together with the
        // repeat count.
        FormField potrosioSemNaTeretMZTFF = new TextFormField("F.potrosioSemNaTeretMZT", "Koliko semestara je potosio na teret Ministarstva", "", 2, this);
        addFormField(potrosioSemNaTeretMZTFF, dodPodUpisGodineP.potrosioSemNaTeretMZT);

        FormField brPonRacunaSeFF = new TextFormField("F.brPonRacunaSe", "Broj ponavljanja koji se računaju", "", 2, this);
        addFormField(brPonRacunaSeFF, dodPodUpisGodineP.brPonRacunaSe);
    }
}
