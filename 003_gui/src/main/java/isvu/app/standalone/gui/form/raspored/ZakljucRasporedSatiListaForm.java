/*
 * Lists timetable publication records in a grid. The constructor creates and registers the wrapper
 * with fetch fields for itself, elUstNastVU, the semester number and its wrapper, and the
 * institution name. It then binds one field per column and lays the form out. The lock-flag combo
 * box matches ZakljucRasporedSatiForm's and is chosen by GUI version in the same way, but it
 * passes true where that form passes false for the flag after the default. No action check is
 * overridden, so GridForm alone decides which actions are allowed.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.raspored.ObjavaRasporedaSatiWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZakljucRasporedSatiListaForm extends GridForm {

        /**
         * Created in setDefaultWrapper; it must be set before setDefaultFormFields runs, because
         * every field binds to one of its members.
         */
        protected ObjavaRasporedaSatiWrapper objavaRasporedaSati;

        
    public ZakljucRasporedSatiListaForm(FormFrame frame) {
        super(frame);
        // The wrapper comes first, then the field bindings that dereference it, then addToForm
        // over the finished field list.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    

    public void setDefaultWrapper() {
    	
    	setWrapper( objavaRasporedaSati = new ObjavaRasporedaSatiWrapper() );
        objavaRasporedaSati.setDefaultOrderBy();
        // The fetch list covers the nested wrappers behind the institution name column
        // elUstNastVU.orgJed.nazOrgJed, plus the semester number and rbrElUstNastWrapper.
        setFetchFields(new Object[]{objavaRasporedaSati,
                                    objavaRasporedaSati.elUstNastVU,
                                    objavaRasporedaSati.rbrElUstNast,
                                    objavaRasporedaSati.rbrElUstNastWrapper,
                                    objavaRasporedaSati.elUstNastVU.orgJed.nazOrgJed});
        
    }

    public void setDefaultFormFields() {
    	
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, objavaRasporedaSati.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
        addFormField(orgJedNazOrgJedFF, objavaRasporedaSati.elUstNastVU.orgJed.nazOrgJed);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, objavaRasporedaSati.akGodina);
        
        // Semester gets width 1 here, against 2 in the single-record form, and the grid has no
        // akGodina2 column, only the first academic year.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, objavaRasporedaSati.rbrElUstNast);
        
        FormField datumZadnjeObjaveFF = new TextFormField("F.datumZadnjeObjave", "Datum zadnje objave", "", 12, this);
        addFormField(datumZadnjeObjaveFF, objavaRasporedaSati.datumZadnjeObjave);
        
        String[] values = new String[] { "D", "N" };
        String[] dispValues = new String[] { "Da", "Ne" };
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // Version 1 uses the plain combo. Other versions use the icon combo with icons in the
        // order of values, so "D" shows the accept icon and "N" the error icon.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField zakljucanRasporedFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanRaspored",
                                                                 "Raspored zaključan",
                                                                 "",
                                                                 2,
                                                                 values,
                                                                 dispValues,
                                                                 "N",
                                                                 true,
                                                                 this);
            addFormField(zakljucanRasporedFF, objavaRasporedaSati.zakljucanRaspored);
        } else {
            FormField zakljucanRasporedFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanRaspored",
                                                                 "Raspored zaključan",
                                                                 "",
                                                                 3,
                                                                 values,
                                                                 dispValues,
                                                                 new Icon[] { yesIcon, noIcon },
                                                                 "N",
                                                                 true,
                                                                 false,
                                                                 this);
            addFormField(zakljucanRasporedFF, objavaRasporedaSati.zakljucanRaspored);
        }
    }
}
