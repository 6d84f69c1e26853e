/*
 * A single-record form for a student's additional enrolment data. It edits two counters of its own
 * and shows many columns of the related studVU record, keyed by JMBAG and institution code. The
 * constructor must create the wrapper before binding the fields, because each addFormField call
 * reads a column from dodPodUpisGodineP. The wrapper supplies its own default ordering, and each
 * field is placed on its own layout line.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DodPodUpisGodinePWrapper;

public class DodPodUpisGodinePForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and bound by setDefaultFormFields. It must exist before the
     * fields are added.
     */
    protected DodPodUpisGodinePWrapper dodPodUpisGodineP;

    public DodPodUpisGodinePForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(dodPodUpisGodineP = new DodPodUpisGodinePWrapper());
        // Uses the wrapper's built-in ordering rather than listing sort columns here.
        dodPodUpisGodineP.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, dodPodUpisGodineP.JMBAG);
        // Each field is followed by a newline, so the layout becomes one labelled field per row.
        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, dodPodUpisGodineP.sifVU);
        simpleLayoutAddNewline();

        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
        // From here on the fields bind to columns of the related studVU record, reached through
        // the wrapper's studVU member.
        addFormField(studVURbrMatKnjFF, dodPodUpisGodineP.studVU.rbrMatKnj);
        simpleLayoutAddNewline();

        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
        addFormField(studVUDatUpisFF, dodPodUpisGodineP.studVU.datUpis);
        simpleLayoutAddNewline();

        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
        addFormField(studVUOznDijasporaFF, dodPodUpisGodineP.studVU.oznDijaspora);
        simpleLayoutAddNewline();

        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
        addFormField(studVUDatIspisFF, dodPodUpisGodineP.studVU.datIspis);
        simpleLayoutAddNewline();

        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
        addFormField(studVUDatPodDokFF, dodPodUpisGodineP.studVU.datPodDok);
        simpleLayoutAddNewline();

        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
        addFormField(studVUBrKopIndexFF, dodPodUpisGodineP.studVU.brKopIndex);
        simpleLayoutAddNewline();

        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this);
        addFormField(studVUEMailStudFF, dodPodUpisGodineP.studVU.eMailStud);
        simpleLayoutAddNewline();

        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
        addFormField(studVUMbrStudStariFF, dodPodUpisGodineP.studVU.mbrStudStari);
        simpleLayoutAddNewline();

        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
        addFormField(studVUSifRazlPrestPravaFF, dodPodUpisGodineP.studVU.sifRazlPrestPrava);
        simpleLayoutAddNewline();

        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
        addFormField(studVUPotpunoUISVUFF, dodPodUpisGodineP.studVU.potpunoUISVU);
        simpleLayoutAddNewline();

        // One of the two counters stored in this table itself; the other is the repeat count
        // below.
        FormField potrosioSemNaTeretMZTFF = new TextFormField("F.potrosioSemNaTeretMZT", "Koliko semestara je potosio na teret Ministarstva", "", 2, this);
        addFormField(potrosioSemNaTeretMZTFF, dodPodUpisGodineP.potrosioSemNaTeretMZT);
        simpleLayoutAddNewline();

        // The number of repeats that are counted. It is stored with the row, not taken from
        // studVU.
        FormField brPonRacunaSeFF = new TextFormField("F.brPonRacunaSe", "Broj ponavljanja koji se računaju", "", 2, this);
        addFormField(brPonRacunaSeFF, dodPodUpisGodineP.brPonRacunaSe);
        simpleLayoutAddNewline();
    }
}
