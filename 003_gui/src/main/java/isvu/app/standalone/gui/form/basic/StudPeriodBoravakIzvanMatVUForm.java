/*
 * Shows one period a student spends outside the home institution as a free-layout form. Each
 * column of a StudPeriodBoravakIzvanMatVUWrapper row gets its own text field, and so do columns of
 * its nested studBoravakIzvanMatVU and rbrElUstNast records. The constructor builds the wrapper
 * first, then the fields, and calls addToForm last. This order must be kept because every field
 * holds a reference into that wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudPeriodBoravakIzvanMatVUWrapper;

public class StudPeriodBoravakIzvanMatVUForm extends FreeForm {
    /**
     * Wrapper that every form field is bound to. Replacing it later would leave the existing
     * fields bound to the old wrapper's field objects.
     */
    protected StudPeriodBoravakIzvanMatVUWrapper studPeriodBoravakIzvanMatVU;

    public StudPeriodBoravakIzvanMatVUForm(FormFrame frame)	{
        super(frame);
    	// setDefaultWrapper must run before setDefaultFormFields. Every addFormField call reads a
    	// field of studPeriodBoravakIzvanMatVU, which stays null until then.
    	setDefaultWrapper();
    	setDefaultFormFields();
    	// Runs only after all fields are registered, which completes construction.
    	addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the call makes the protected field and the form's wrapper the same
        // object. Unlike the list form, no expand constraint is passed, and the default ordering
        // is applied to this wrapper.
        setWrapper(studPeriodBoravakIzvanMatVU=new StudPeriodBoravakIzvanMatVUWrapper());
        studPeriodBoravakIzvanMatVU.setDefaultOrderBy(); 
    }

    public void setDefaultFormFields()	{
        // Each field is followed by simpleLayoutAddNewline, so the form shows one field per row in
        // the order they are added here. The F.-prefixed key is how code finds a field again
        // through getFormField.
        FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG", "", 7, this);
        addFormField(JMBAGFF, studPeriodBoravakIzvanMatVU.JMBAG );
        simpleLayoutAddNewline();
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 4, this);
        addFormField(sifVUFF, studPeriodBoravakIzvanMatVU.sifVU );
        simpleLayoutAddNewline();
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij", "", 2, this);
        addFormField(paralelniStudijFF, studPeriodBoravakIzvanMatVU.paralelniStudij );
        simpleLayoutAddNewline();
        FormField rbrBoravakFF = new TextFormField("F.rbrBoravak","Rbr. boravka", "", 2, this);
        addFormField(rbrBoravakFF, studPeriodBoravakIzvanMatVU.rbrBoravak );
        simpleLayoutAddNewline();
        FormField studBoravakIzvanMatVUSifOrgJedPartnerFF = new TextFormField("F.studBoravakIzvanMatVUSifOrgJedPartner","Partnerska  institucija", "", 4, this);
        // From here on, fields bind into the nested studBoravakIzvanMatVU record of the same
        // wrapper rather than into the period row's own columns.
        addFormField(studBoravakIzvanMatVUSifOrgJedPartnerFF, studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifOrgJedPartner );
        simpleLayoutAddNewline();
        FormField studBoravakIzvanMatVUSifProgramLLFF = new TextFormField("F.studBoravakIzvanMatVUSifProgramLL","Šifra programa", "", 2, this);
        addFormField(studBoravakIzvanMatVUSifProgramLLFF, studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifProgramLL );
        simpleLayoutAddNewline();
        FormField studBoravakIzvanMatVUDolazniOdlazniFF = new TextFormField("F.studBoravakIzvanMatVUDolazniOdlazni","Dolazni / Odlazni student", "", 2, this);
        addFormField(studBoravakIzvanMatVUDolazniOdlazniFF, studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.dolazniOdlazni );
        simpleLayoutAddNewline();
        FormField studBoravakIzvanMatVUDatumRjesenjeFF = new TextFormField("F.studBoravakIzvanMatVUDatumRjesenje","Datum", "", 7, this);
        addFormField(studBoravakIzvanMatVUDatumRjesenjeFF, studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.datumRjesenje );
        simpleLayoutAddNewline();
        FormField studBoravakIzvanMatVUBrojRjesenjeFF = new TextFormField("F.studBoravakIzvanMatVUBrojRjesenje","Rješenje", "", 30, this);
        addFormField(studBoravakIzvanMatVUBrojRjesenjeFF, studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.brojRjesenje );
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina","Ak. god.", "", 4, this);
        addFormField(akGodinaFF, studPeriodBoravakIzvanMatVU.akGodina );
        simpleLayoutAddNewline();
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast","Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, studPeriodBoravakIzvanMatVU.oznElUstNast );
        simpleLayoutAddNewline();
        // Bound to rbrElustNast (lower-case s), the period's own column. The field after it reads
        // nazRbrElUstNast from the nested rbrElUstNast record, and the two names differ only in
        // case.
        FormField rbrElustNastFF = new TextFormField("F.rbrElustNast","Redni broj elementa ustroja nastave", "", 2, this);
        addFormField(rbrElustNastFF, studPeriodBoravakIzvanMatVU.rbrElustNast );
        simpleLayoutAddNewline();
        // The label is empty, so this row shows only the name text read from the nested record.
        FormField rbrElUstNastNazRbrElUstNastFF = new TextFormField("F.rbrElUstNastNazRbrElUstNast","", "", 30, this);
        addFormField(rbrElUstNastNazRbrElUstNastFF, studPeriodBoravakIzvanMatVU.rbrElUstNast.nazRbrElUstNast );
        simpleLayoutAddNewline();
        FormField izvanSemestraFF = new TextFormField("F.izvanSemestra","Izvan semestra", "", 2, this);
        addFormField(izvanSemestraFF, studPeriodBoravakIzvanMatVU.izvanSemestra );
        simpleLayoutAddNewline();
        FormField datumOdFF = new TextFormField("F.datumOd","Boravi od", "", 7, this);
        addFormField(datumOdFF, studPeriodBoravakIzvanMatVU.datumOd );
        simpleLayoutAddNewline();
        FormField datumDoFF = new TextFormField("F.datumDo","Boravi do", "", 7, this);
        addFormField(datumDoFF, studPeriodBoravakIzvanMatVU.datumDo );
        simpleLayoutAddNewline();
    }
}
