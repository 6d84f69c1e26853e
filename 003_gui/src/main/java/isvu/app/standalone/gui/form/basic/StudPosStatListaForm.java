/*
 * Lists students' special statuses as a grid, one column per field, bound to a StudPosStatWrapper.
 * Its expand constraint detaches the subtrees below the orgJed, stud, smjer and posStat nodes. The
 * fetch fields add the student, institution and status records, so the name columns appear beside
 * the codes: institution name, OIB, first and last name, and status name.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudPosStatWrapper;

public class StudPosStatListaForm extends GridForm {
    protected StudPosStatWrapper studPosStat;

    public StudPosStatListaForm(FormFrame frame)	{
        super(frame);
	    setDefaultWrapper();
	    setDefaultFormFields();
	    addToForm();
    }

    public void setDefaultWrapper()	{
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Same patterns as the free form, minus mjestoRada.
        rwec.setDetachPattern("/studPosStat/studVU/orgJed/*|/studPosStat/studVU/stud/*|/studPosStat/studVU/smjer/*|/studPosStat/posStat/*");
        setWrapper(studPosStat=new StudPosStatWrapper(rwec));
        studPosStat.setDefaultOrderBy();
        // Each nested record that a column reads from is listed here: stud for OIB and names,
        // orgJed for nazOrgJed, and posStat for nazPosStat. smjer has no column and is not
        // fetched.
        setFetchFields(new Object[] {
            studPosStat,
            studPosStat.studVU.stud,
            studPosStat.studVU.orgJed,
            studPosStat.posStat
            });
    }

    public void setDefaultFormFields()	{
        // Columns appear in the order they are added. Unlike the free form, this grid makes no
        // simpleLayoutAddNewline calls.
        FormField sifVUFF = new TextFormField("F.sifVU","Šifra VU", "", 4, this);
        addFormField(sifVUFF, studPosStat.sifVU );

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Visoko učilište", "", 28, this);
        addFormField(orgJedNazOrgJedFF, studPosStat.studVU.orgJed.nazOrgJed );

        FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG", "", 15, this);
        addFormField(JMBAGFF, studPosStat.JMBAG );
        
        FormField oibFF = new TextFormField("F.OIB","OIB", "", 15, this);
        addFormField(oibFF, studPosStat.studVU.stud.OIB );

        FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta", "", 20, this);
        addFormField(imeStudFF, studPosStat.studVU.stud.imeStud );

        FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta", "", 20, this);
        addFormField(prezStudFF, studPosStat.studVU.stud.prezStud );

        FormField sifPosStatFF = new TextFormField("F.sifPosStat","Šifra pos. statusa", "", 4, this);
        addFormField(sifPosStatFF, studPosStat.sifPosStat );

        FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat","Poseban status", "", 30, this);
        addFormField(posStatNazPosStatFF, studPosStat.posStat.nazPosStat );

        FormField datPocPosStatFF = new TextFormField("F.datPocPosStat","Vrijedi od", "", 6, this);
        addFormField(datPocPosStatFF, studPosStat.datPocPosStat );
    }
}
