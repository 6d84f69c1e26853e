/*
 * Shows a read-only grid of teaching groups, built in a fixed constructor sequence. First it
 * configures a GrupaZaNastPred2Wrapper with joined paths, sort order and fetch fields. Then it
 * binds text fields to that wrapper's columns, adds them to the form and initialises the area
 * tree. isActionPermittedRoot refuses the insert, fetch, update and delete captions and leaves
 * every other action to GridForm.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.GrupaZaNastPred2Wrapper;

public class RezultatKPGrupaZaNastPred2MLListaForm extends GridForm
{
    String wherePart;
    private static final String TABLE = "grupaZaNastPred";
    protected GrupaZaNastPred2Wrapper grupaZaNastPred2;
    protected FormFrame rezultatKPMDFrame;

    protected RezultatProvjeraKPTempListaForm rezultatProvjeraKPTemp;


    /**
     * The order matters: setDefaultFormFields reads columns of grupaZaNastPred2, so the wrapper
     * must be built first, and addToForm must run only after the fields have been registered.
     */
    public RezultatKPGrupaZaNastPred2MLListaForm(FormFrame frame)
    {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
    }

    public void setDefaultWrapper() {
        setWrapper(grupaZaNastPred2 = new GrupaZaNastPred2Wrapper());
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The paths are joined with "|". The vrNastVU path is the one that makes rbrVrNast
        // available to the sort order and fetch fields below.
        rwec.setAttachPattern("/grupaZaNastPred2/grupaZaNastPredNad|" +
                 "/grupaZaNastPred2/optKompIzvPred/optPred/vrNastVU|" +
                 "/grupaZaNastPred2/grupaZaNastPredGlava");
        grupaZaNastPred2 = new GrupaZaNastPred2Wrapper(rwec);
        setWrapper(grupaZaNastPred2);
        // Rows sort by institution, subject, performance number, component number, the teaching
        // type's ordinal, and finally group label.
        grupaZaNastPred2.setOrderBy(new WrapperField[]{
            grupaZaNastPred2.sifVU, grupaZaNastPred2.sifPred,
            grupaZaNastPred2.rbrIzvedba, grupaZaNastPred2.rbrKompIzvPred,
            grupaZaNastPred2.optKompIzvPred.optPred.vrNastVU.rbrVrNast,
            grupaZaNastPred2.oznGrupa});
        // The nested rbrVrNast column is listed next to the whole wrapper so that it is fetched
        // together with the row.
        setFetchFields(new Object[] {grupaZaNastPred2,
            grupaZaNastPred2.optKompIzvPred.optPred.vrNastVU.rbrVrNast});
    }


    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, grupaZaNastPred2.sifVU, false, true);
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, grupaZaNastPred2.sifPred, false, true);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
        addFormField(rbrIzvedbaFF, grupaZaNastPred2.rbrIzvedba, false, true);
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
        addFormField(rbrKompIzvPredFF, grupaZaNastPred2.rbrKompIzvPred, false, true);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, grupaZaNastPred2.akGodina, false, true);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
        addFormField(rbrElUstNastFF, grupaZaNastPred2.rbrElUstNast, false, true);
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
        addFormField(oznVrNastFF, grupaZaNastPred2.oznVrNast, false, true);
        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
        addFormField(oznGrupaFF, grupaZaNastPred2.oznGrupa);
    }


    // Insert, fetch, update and delete are not allowed on this list
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // The match is on the exact caption, including the function-key suffix. A caption that
        // differs in any character is not caught here and goes to the superclass.
        if(action.equals("Unesi (F8)") || action.equals("Dohvati (F7)") ||
           action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
        }

    /**
     * Returns wherePart as stored, which is null until something assigns it.
     */
    public String getWherePart() {
        return wherePart;
    }


}
