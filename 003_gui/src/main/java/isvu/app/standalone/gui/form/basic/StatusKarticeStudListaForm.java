/*
 * Builds a grid listing of StatusKarticeStudWrapper rows with institution, student and card-status
 * columns. setDefaultWrapper first builds an expand constraint and passes it to the wrapper
 * constructor, then sets a three-key order and the fetch list. setDefaultFormFields then binds
 * columns to fields of that wrapper. The constructor must therefore call them in this order,
 * before addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StatusKarticeStudWrapper;

public class StatusKarticeStudListaForm extends GridForm {
    
    protected StatusKarticeStudWrapper statusKarticeStud;

    public StatusKarticeStudListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec =
            new RowWrapperExpandConstraint();
        rwec.setDetachPattern(
            "/statusKarticeStud/studVU/orgJed/*|" +
            "/statusKarticeStud/studVU/stud/*|" +
            "/statusKarticeStud/studVU/smjer|" +
            "/statusKarticeStud/studVU/razlPrestPrava"
        );
        // The constraint must be ready before the wrapper is built, since it is handed to the
        // constructor rather than set afterwards.
        setWrapper(statusKarticeStud = new StatusKarticeStudWrapper(rwec));
        // Rows sort by institution name, then surname, then first name, so two students of one
        // institution with equal surnames are ordered by imeStud.
        statusKarticeStud.setOrderBy(
            new WrapperField[] {
                statusKarticeStud.studVU.orgJed.nazOrgJed,
                statusKarticeStud.studVU.stud.prezStud,
                statusKarticeStud.studVU.stud.imeStud
            }
        );
        // Besides the root and statusKartice wrappers, the fetch list names the individual studVU,
        // orgJed and stud columns that the grid and its ordering use.
        setFetchFields(new Object[] {
            statusKarticeStud,
            statusKarticeStud.studVU.sifVU,
            statusKarticeStud.studVU.orgJed.nazOrgJed,
            statusKarticeStud.studVU.stud.OIB,
            statusKarticeStud.studVU.stud.prezStud,
            statusKarticeStud.studVU.stud.imeStud,
            statusKarticeStud.statusKartice
        });
    }
    
    public void setDefaultFormFields() {

        // studVU.sifVU
        FormField sifVUFF =
            new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, statusKarticeStud.studVU.sifVU);

        // studVU.orgJed.nazOrgJed
        FormField nazVUFF =
            new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 29, this);
        addFormField(nazVUFF, statusKarticeStud.studVU.orgJed.nazOrgJed);

        // JMBAG
        FormField JMBAGFF =
            new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, statusKarticeStud.JMBAG);

        // studVU.stud.OIB
        FormField studOibFF =
            new TextFormField("F.studOIB", "OIB", "", 15, this);
        addFormField(studOibFF, statusKarticeStud.studVU.stud.OIB);

        // studVU.stud.prezStud
        FormField studPrezStudFF =
            new TextFormField("F.studPrezStud", "Prezime", "", 20, this);
        addFormField(studPrezStudFF, statusKarticeStud.studVU.stud.prezStud);

        // studVU.stud.imeStud
        FormField studImeStudFF =
            new TextFormField("F.studImeStud", "Ime", "", 20, this);
        addFormField(studImeStudFF, statusKarticeStud.studVU.stud.imeStud);

        // sifStatusaKartice
        FormField sifStatusaKarticeFF =
                new TextFormField("F.sifStatusaKartice", "Šifra statusa", "", 2, this);
        // Only the status code uses the overload with an extra false argument, and the status name
        // next to it is read through the statusKartice wrapper in the fetch list.
        addFormField(sifStatusaKarticeFF, statusKarticeStud.sifStatusaKartice, false);

        // statusKartice.nazStatusaKartice
        FormField statusKarticeNazStatusaKarticeFF =
            new TextFormField("F.statusKarticeNazStatusaKartice", "Status kartice", "", 30, this);
        addFormField(statusKarticeNazStatusaKarticeFF, statusKarticeStud.statusKartice.nazStatusaKartice);

        // datValjanosti
        FormField datValjanostiFF =
            new TextFormField("F.datValjanosti", "Vrijedi do", "", 10, this);
        addFormField(datValjanostiFF, statusKarticeStud.datValjanosti);
    }
    
}
