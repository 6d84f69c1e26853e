/*
 * Defines a query-only form over exam registrations (prijavaIspit), showing each registration
 * together with joined institution, course and student data. The constructor fixes the setup
 * order: it builds the wrapper first, then binds the form fields to its columns and to columns of
 * joined rows, then assembles the form. Insert, update and delete are refused. Before each query
 * the institution code and name are prefilled from Globals.temUstanova and focus moves to the
 * course code.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PrijavaIspitWrapper;

/** Tablica: prijavaIspit
 *   Opis: Prijava ispita
 *
 */

public class PrijavaIspitForm extends FreeForm {

    /**
     * Typed handle on the form's wrapper; it is assigned in setDefaultWrapper and read by every
     * binding in setDefaultFormFields.
     */
    protected PrijavaIspitWrapper prijavaIspit;

    /**
     * The call order matters: setDefaultFormFields dereferences prijavaIspit, which stays null
     * until setDefaultWrapper has run, and addToForm comes last so it sees every field added
     * before it.
     */
    public PrijavaIspitForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Three attach paths separated by | name the student row, the course's organisational unit
        // and that unit's generic unit, matching the stud, pred.orgJed and pred.orgJed.genOrgJed
        // values bound below.
        rwec.setAttachPattern("/prijavaIspit/stud|/prijavaIspit/pred/orgJed/genOrgJed|/prijavaIspit/pred/orgJed");
        // The assignment inside the call makes the prijavaIspit field and the form's wrapper the
        // same object.
        setWrapper(prijavaIspit = new PrijavaIspitWrapper(rwec));
        prijavaIspit.setDefaultOrderBy();
    }

    /**
     * Each simpleLayoutAddNewline call ends a layout row, and the unlabelled fields after a
     * labelled one show its name, abbreviation or related text. The F. names given here are the
     * keys beforeQuery uses to look fields up.
     */
    public void setDefaultFormFields() {

        // Identifikator 1
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5, this);
        // The institution code is bound to the course's sifVU (pred.sifVU), not to a column of the
        // registration row itself.
        addFormField(sifVUFF,prijavaIspit.pred.sifVU);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

        FormField orgJedNazOrgJedFF = new TextFormField("F.nazOrgJed","","",28, this);
        addFormField(orgJedNazOrgJedFF,prijavaIspit.pred.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",12, this);
        addFormField(orgJedNazGenOrgJedFF,prijavaIspit.pred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",5, this);
        addFormField(sifPredFF,prijavaIspit.sifPred);
        sifPredFF.setDefaultToolTip("Šifra predmeta");

        FormField nazPredFF = new TextFormField("F.nazPred","","",32, this);
        addFormField(nazPredFF,prijavaIspit.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv predmeta");

        FormField predKratPredFF = new TextFormField("F.predKratPred","","",8, this);
        addFormField(predKratPredFF,prijavaIspit.pred.kratPred);
        predKratPredFF.setDefaultToolTip("Kratica predmeta");

        simpleLayoutAddNewline();

        FormField datumRokFF = new TextFormField("F.datumRok","Datum roka","",8, this);
        addFormField(datumRokFF,prijavaIspit.datumRok);

        simpleLayoutAddSpaces(2);

        FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok","Vrsta roka","",2, this);
        addFormField(oznVrstaRokFF,prijavaIspit.oznVrstaRok);
        oznVrstaRokFF.setDefaultToolTip("Oznaka");
        oznVrstaRokFF.setUserDefinedReportLongName("Vrsta roka");

        simpleLayoutAddNewline();

        FormField rbrPrijavaFF = new TextFormField("F.rbrPrijava","Redni broj prijave","",8, this);
        addFormField(rbrPrijavaFF,prijavaIspit.rbrPrijava);

        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",8, this);
        addFormField(JMBAGFF,prijavaIspit.JMBAG);

        FormField studImeStudFF = new TextFormField("F.studImeStud","","" ,17, this);
        addFormField(studImeStudFF,prijavaIspit.stud.imeStud);

        FormField studPrezStudFF = new TextFormField("F.studPrezStud","","" ,20, this);
        addFormField(studPrezStudFF,prijavaIspit.stud.prezStud);

        simpleLayoutAddNewline();

        FormField loginPrijavaFF = new TextFormField("F.loginPrijava","Korisnik koji je prijavio ispit", "",8, this);
        addFormField(loginPrijavaFF,prijavaIspit.loginPrijava);

        FormField vrijemePrijavaFF = new TextFormField("F.vrijemePrijava","Vrijeme prijave", "",13, this);
        addFormField(vrijemePrijavaFF,prijavaIspit.vrijemePrijava);

        simpleLayoutAddNewline();

        FormField loginOdjavaFF = new TextFormField("F.loginOdjava","Korisnik koji je odjavio ispit", "",8, this);
        addFormField(loginOdjavaFF,prijavaIspit.loginOdjava);

        FormField vrijemeOdjavaFF = new TextFormField("F.vrijemeOdjava","Vrijeme odjave", "",13, this);
        addFormField(vrijemeOdjavaFF,prijavaIspit.vrijemeOdjava);

    }

    protected boolean isActionPermittedRoot(String action) {
        // Labels are compared as whole strings, key hint included, so only these exact texts are
        // refused; every other action falls through to the superclass rule.
        if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) return false;
        else return super.isActionPermittedRoot(action);
    }

    public void beforeQuery() {
        // These keys must stay in step with the names given in setDefaultFormFields, F.sifVU and
        // F.nazOrgJed.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        // Focus skips the prefilled institution fields and lands on the course code.
        moveFocus(getFormField("F.sifPred"));
    }

}
