/*
 * Builds a grid list form over records holding a count of additional exam sittings with a decision
 * number and date per student, year and course. It sets up a RjesBrojIspitWrapper that attaches
 * the student's institution record, its organisational unit and student rows and the course row,
 * fetches them, and binds one field to each shown value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.RjesBrojIspitWrapper;

public class RjesBrojIspitListaForm extends GridForm {
    
    protected RjesBrojIspitWrapper rjesBrojIspitWrapper;

    /**
     * setDefaultWrapper must run first; until then rjesBrojIspitWrapper is null and
     * setDefaultFormFields would throw a NullPointerException.
     */
    public RjesBrojIspitListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Four '|'-separated paths: studVU and pred hang directly off the record, while orgJed and
        // stud are reached through studVU.
        rwec.setAttachPattern("/rjesBrojIspit/studVU|/rjesBrojIspit/pred|"
                + "/rjesBrojIspit/studVU/orgJed|/rjesBrojIspit/studVU/stud");
        setWrapper(rjesBrojIspitWrapper = new RjesBrojIspitWrapper(rwec));
        rjesBrojIspitWrapper.setDefaultOrderBy();
        // Every related row is requested as its whole wrapper rather than as single columns, and
        // each matches one attach path above.
        setFetchFields(new Object[]{
                rjesBrojIspitWrapper,
                rjesBrojIspitWrapper.studVU,
                rjesBrojIspitWrapper.studVU.orgJed,
                rjesBrojIspitWrapper.studVU.stud,
                rjesBrojIspitWrapper.pred});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
        addFormField(sifVUFF, rjesBrojIspitWrapper.sifVU);
        // The name comes through studVU.orgJed, and OIB, first and last name through studVU.stud,
        // while sifVU, JMBAG and akGodina are columns of the record itself.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 26, this);
        addFormField(orgJedNazOrgJedFF, rjesBrojIspitWrapper.studVU.orgJed.nazOrgJed);
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, rjesBrojIspitWrapper.JMBAG);
        FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        addFormField(oibFF, rjesBrojIspitWrapper.studVU.stud.OIB);
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
        addFormField(imeStudFF, rjesBrojIspitWrapper.studVU.stud.imeStud);
        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
        addFormField(prezStudFF, rjesBrojIspitWrapper.studVU.stud.prezStud);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rjesBrojIspitWrapper.akGodina);
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, rjesBrojIspitWrapper.pred.sifPred);
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
        addFormField(nazPredFF, rjesBrojIspitWrapper.pred.nazPred);

        // Codes and labels are in matching order: V and R both name the institution as the
        // requester and S the student, and S is also passed as the default.
        String[] valuesRPP = {"V", "S", "R"};
        String[] displayValuesRPP = {"Visokog učilišta (prilikom upisa predmeta)", "Studenta (prema pravilu za ispit pred povjerenstvom)", "Visokog učilišta (slobodan unos)"};
        FormField oznRazlogFF = ComboBoxFormFieldFactory.createComboBoxFormField
                ("F.oznRazlog", "Na zahtjev", "", 15, valuesRPP, displayValuesRPP, "S", false, this);
        addFormField(oznRazlogFF, rjesBrojIspitWrapper.oznRazlog);

        FormField brojIspitFF = new TextFormField("F.brojIspit", "Broj dodatnih izlazaka", "", 4, this);
        addFormField(brojIspitFF, rjesBrojIspitWrapper.brojIspit);
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        addFormField(datumRjesenjeFF, rjesBrojIspitWrapper.datumRjesenje);
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(brojRjesenjeFF, rjesBrojIspitWrapper.brojRjesenje);
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        addFormField(genBrojRjesenjeFF, rjesBrojIspitWrapper.genBrojRjesenje);
    }
}
