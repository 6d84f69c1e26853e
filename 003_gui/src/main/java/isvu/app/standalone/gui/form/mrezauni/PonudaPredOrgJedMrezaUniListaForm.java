/*
 * Lists and edits offers of subjects by organizational units within a university network in a
 * grid, each row backed by one PonudaPredOrgJedMrezaUniWrapper. The constructor builds the
 * wrapper, then binds form fields to its columns, then sets up the check-area tree. While sifPred
 * is being edited, a snapshot taken before the insert is compared with the value after it, and a
 * change makes a stored procedure refill rbrPonudaPred. Insert, update and delete are refused for
 * rows whose sifVU and sifOrgJed differ.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.mrezauni.PonudaPredOrgJedMrezaUniWrapper;

import java.sql.SQLException;

public class PonudaPredOrgJedMrezaUniListaForm extends GridForm    {
    protected PonudaPredOrgJedMrezaUniWrapper ponudaPredOrgJedMrezaUni;
    /**
     * Holds the sifPred value captured by beforeFieldInsert so afterFieldInsert can tell whether
     * the user changed it.
     */
    private WrapperField saveSifPred = new IntegerField();


    public PonudaPredOrgJedMrezaUniListaForm(FormFrame frame, String title) {
        super(frame, title);
        // The wrapper must exist before setDefaultFormFields, because every field binding reads
        // columns of ponudaPredOrgJedMrezaUni.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
        // The academic-year node of the check-area tree is switched off, so that branch of the
        // attach pattern is turned off at start.
        disableCheckAreaNode ("/ponudaPredOrgJedMrezaUni/ponudaPredOrgJedMrezaUniAkGod");
    }

    public PonudaPredOrgJedMrezaUniListaForm(FormFrame frame) {
        this(frame, null);
    }

    public void setDefaultWrapper () {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Alternatives separated by "|" name the related paths that are attached to each row,
        // including pred, which supplies nazPred.
        rwec.setAttachPattern("/ponudaPredOrgJedMrezaUni/orgJedVUMrezaUni|/ponudaPredOrgJedMrezaUni/orgJedMrezaUni|/ponudaPredOrgJedMrezaUni/ponudaPredOrgJedMrezaUniAkGod|/ponudaPredOrgJedMrezaUni/pred");
        setWrapper(ponudaPredOrgJedMrezaUni = new PonudaPredOrgJedMrezaUniWrapper(rwec));
        ponudaPredOrgJedMrezaUni.setDefaultOrderBy();
        // The subject name from the attached pred row is fetched along with the main wrapper so
        // the "Naziv predmeta" column can be filled.
        setFetchFields(new Object []{ponudaPredOrgJedMrezaUni, ponudaPredOrgJedMrezaUni.pred.nazPred});
    }

    public void setDefaultFormFields () {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, ponudaPredOrgJedMrezaUni.sifVU);

        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište koje izvodi predmet", "", 5, this);
        addFormField(sifOrgJedFF, ponudaPredOrgJedMrezaUni.sifOrgJed);

        FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Šifra mreže sveučilišta", "", 4, this);
        addFormField(sifMrezaUniFF, ponudaPredOrgJedMrezaUni.sifMrezaUni);

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 5, this);
        addFormField(sifPredFF, ponudaPredOrgJedMrezaUni.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 5, this);
        addFormField(nazPredFF, ponudaPredOrgJedMrezaUni.pred.nazPred);

        FormField rbrPonudaPredFF = new TextFormField("F.rbrPonudaPred", "Redni broj ponude predmeta", "", 5, this);
        addFormField(rbrPonudaPredFF, ponudaPredOrgJedMrezaUni.rbrPonudaPred);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, ponudaPredOrgJedMrezaUni.akGodina);

        // Stored codes "1" and "2" are shown as "Zimski" and "Ljetni", with "1" as the default.
        String [] valuesS = {"1", "2"};
        String [] displayValuesS = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "", 4, valuesS, displayValuesS, "1", false, this);
        addFormField(rbrElUstNastFF, ponudaPredOrgJedMrezaUni.rbrElUstNast);

        FormField datumOdFF = new TextFormField("F.datumOd", "Početak izvođenja predmeta", "", 8, this);
        addFormField(datumOdFF, ponudaPredOrgJedMrezaUni.datumOd);

        FormField datumDoFF = new TextFormField("F.datumDo", "Kraj izvođenja predmeta", "", 8, this);
        addFormField(datumDoFF, ponudaPredOrgJedMrezaUni.datumDo);

        FormField maxBrStudFF = new TextFormField("F.maxBrStud", "Maksimalan broj studenata", "", 8, this);
        addFormField(maxBrStudFF, ponudaPredOrgJedMrezaUni.maxBrStud);

        FormField sifPredMrezaUniFF = new TextFormField("F.sifPredMrezaUni", "Šifra predmeta u mreži sveučilišta", "", 8, this);
        addFormField(sifPredMrezaUniFF, ponudaPredOrgJedMrezaUni.sifPredMrezaUni);

        // This code cannot be typed by the user on insert or on update.
        sifPredMrezaUniFF.setInputEnabled(false);
        sifPredMrezaUniFF.setUpdateEnabled(false);
    }

    @Override
    public void beforeFieldInsert () {
        // Only the focused sifPred field is snapshotted, so edits to other fields never trigger
        // the renumbering below.
        if(isFocusedField("F.sifPred"))  saveSifPred.setValue(ponudaPredOrgJedMrezaUni.sifPred.getValue());
    }

    @Override
    public void afterFieldInsert () {
        // The comparison is null-aware: saved 101 and new 102 differ, saved 101 and new null
        // differ, and both null count as unchanged.
        if(isFocusedField("F.sifPred") && (ponudaPredOrgJedMrezaUni.sifPred.getValue() == null
                ? saveSifPred.getValue() != null
                : !ponudaPredOrgJedMrezaUni.sifPred.getValue().equals(saveSifPred.getValue())))  {

            try {
                // The old sequence number is cleared first, so a cleared sifPred leaves
                // rbrPonudaPred null and makes no procedure call.
                ponudaPredOrgJedMrezaUni.rbrPonudaPred.setNull();
                // The procedure gets sifOrgJed, sifMrezaUni and sifPred as quoted literals and
                // writes its single result into rbrPonudaPred. A SQLException is shown as a form
                // message instead of being thrown.
                if(!ponudaPredOrgJedMrezaUni.sifPred.isNull())
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbPonudaPredMrezaUni ("
                            + ponudaPredOrgJedMrezaUni.sifOrgJed.getQuotedFormatted() + ", "
                            + ponudaPredOrgJedMrezaUni.sifMrezaUni.getQuotedFormatted() + ", "
                            + ponudaPredOrgJedMrezaUni.sifPred.getQuotedFormatted() + ") ",
                            new WrapperField [] {ponudaPredOrgJedMrezaUni.rbrPonudaPred});


            } catch(SQLException e) { setMessage(e); }

        }
    }

    @Override
    protected boolean isActionPermittedMD(String action) {
        // With sifVU 5 and sifOrgJed 7, "Unesi (F8)", "Izmijeni (F9)" and "Obriši (F3)" return
        // false. Every other action, and every row whose two codes match, falls through to the
        // superclass check.
        if(ponudaPredOrgJedMrezaUni.sifVU.getIntValue() != ponudaPredOrgJedMrezaUni.sifOrgJed.getIntValue()
            && (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)") ))
            return false;

        return super.isActionPermittedMD(action);
    }
}
