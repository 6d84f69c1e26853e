/*
 * Edits one student's special status in a free-layout form. The institution code, JMBAG, status
 * code and start date are bound to text fields, with names from nested records shown beside the
 * codes. Before an insert and before a query, the institution code and name are filled from
 * Globals.temUstanova and focus moves to JMBAG. afterFieldInput refreshes the fields from the
 * wrapper while the institution is set but the student is still empty.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudPosStatWrapper;

public class StudPosStatForm extends FreeForm {
    protected StudPosStatWrapper studPosStat;

    public StudPosStatForm(FormFrame frame)	{
        super(frame);
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }

    public void setDefaultWrapper()	{
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/studPosStat/studVU/orgJed/*|/studPosStat/studVU/mjestoRada/*|/studPosStat/studVU/stud/*|/studPosStat/studVU/smjer/*|/studPosStat/posStat/*");
        setWrapper(studPosStat = new StudPosStatWrapper(rwec));
        studPosStat.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields()	{
        // Fields fill four rows: institution code and name; JMBAG with first and last name; status
        // code and name; and the start date alone.
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 6, this);
        addFormField(sifVUFF, studPosStat.sifVU );
        // The institution code can't be edited on an existing record. New records get it from
        // beforeInsert.
        sifVUFF.setUpdateEnabled(false);
        sifVUFF.setDefaultToolTip("Šifra");

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","", "", 29, this);
        addFormField(orgJedNazOrgJedFF, studPosStat.studVU.orgJed.nazOrgJed );
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        
        FormField JMBAGFF = new TextFormField("F.JMBAG","Student", "", 8, this);
        addFormField(JMBAGFF, studPosStat.JMBAG );
        JMBAGFF.setDefaultToolTip("JMBAG");

        FormField imeStudFF = new TextFormField("F.imeStud","", "", 12, this);
        addFormField(imeStudFF, studPosStat.studVU.stud.imeStud );
        imeStudFF.setDefaultToolTip("Ime");

        FormField prezStudFF = new TextFormField("F.prezStud","", "", 14, this);
        addFormField(prezStudFF, studPosStat.studVU.stud.prezStud );
        prezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();

        FormField sifPosStatFF = new TextFormField("F.sifPosStat","Poseban status", "", 3, this);
        addFormField(sifPosStatFF, studPosStat.sifPosStat );

        FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat","", "", 32, this);
        addFormField(posStatNazPosStatFF, studPosStat.posStat.nazPosStat );
        simpleLayoutAddNewline();

        FormField datPocPosStatFF = new TextFormField("F.datPocPosStat","Poseban status vrijedi od", "", 7, this);
        addFormField(datPocPosStatFF, studPosStat.datPocPosStat );
    }

    @Override
    public void beforeInsert()	{
    	// The orgJed node is disabled for area checks only around the presets and the focus move,
    	// and it is re-enabled at the end. Any step added before the enable call runs with that
    	// node disabled.
    	disableCheckAreaNode("/studPosStat/studVU/orgJed");
    	this.setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
        this.setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
        // Copies the preset values from the wrapper into the visible fields before focus moves on.
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
        enableCheckAreaNode("/studPosStat/studVU/orgJed");
    }

    @Override
    public void beforeQuery() {
        // Sets the same presets as beforeInsert, but without disabling the orgJed node, so a query
        // starts from the current institution.
        this.setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
        this.setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
    }
    
    public void afterFieldInput()	{
        // Refreshes only while focus is on JMBAG or sifVU, JMBAG is empty and sifVU is set. For
        // example, sifVU is filled but no student is entered yet. Once JMBAG holds a value, this
        // method does nothing.
        if ( (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU"))
                && studPosStat.JMBAG.isNull()
                && !studPosStat.sifVU.isNull() ) {
            wrapperToForm();
        }
    }
}
