/*
 * Lists ZabranaVS records in a grid. The wrapper is created without an expand constraint, and
 * setFetchFields names the wrapper and the related wrappers whose columns the fields read. Fields
 * carry full labels instead of the grouped rows of ZabranaVSForm, and this form adds an OIB field
 * after JMBAG. The class overrides neither beforeQuery nor isActionPermittedRoot, so it adds no
 * institution prefill and no action blocking of its own.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZabranaVSWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZabranaVSListaForm extends GridForm {
    protected ZabranaVSWrapper zabranaVS;

    public ZabranaVSListaForm(FormFrame frame) {
        super(frame);
        // This call must come before setDefaultFormFields, which dereferences zabranaVS and its
        // nested wrappers.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(
            zabranaVS = new ZabranaVSWrapper()
        );
        zabranaVS.setDefaultOrderBy();
        // The list names exactly the wrappers whose columns are bound below.
        // studVU.orgJed.genOrgJed is neither listed here nor used by any field.
        setFetchFields(new Object[] {
            zabranaVS, zabranaVS.studVU, zabranaVS.studVU.stud, zabranaVS.studVU.orgJed, zabranaVS.vrZabranaVS
        });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
        addFormField(sifVUFF, zabranaVS.sifVU);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv VU", "", 30, this);
        addFormField(nazOrgJedFF, zabranaVS.studVU.orgJed.nazOrgJed);
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, zabranaVS.JMBAG);
        FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        addFormField(oibFF, zabranaVS.studVU.stud.OIB);
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
        addFormField(imeStudFF, zabranaVS.studVU.stud.imeStud);
        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 20, this);
        addFormField(prezStudFF, zabranaVS.studVU.stud.prezStud);
        FormField sifVrZabranaVsFF = new TextFormField("F.sifVrZabranaVs", "Šifra vrste zabrane", "", 3, this);
        addFormField(sifVrZabranaVsFF, zabranaVS.sifVrZabranaVs);
        FormField vrZabranaVsNazVrZabranaVsFF = new TextFormField("F.vrZabranaVsNazVrZabranaVs", "Naziv vrste zabrane", "", 30, this);
        addFormField(vrZabranaVsNazVrZabranaVsFF, zabranaVS.vrZabranaVS.nazVrZabranaVs);
        
        final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // The two arrays pair by index: 'D' is stored and 'Da' is shown, and 'N' is stored and
        // 'Ne' is shown.
        String[] values = new String[]{
            "D", "N"
        };
        String[] displayValues = new String[]{
            "Da", "Ne"
        };
        FormField zabranaFF;
        // Version 1 gets a combo without icons. Other versions pass yesIcon and noIcon in the same
        // order as the values.
        if (GUIApplicationContext.getGuiVersion() == 1) {
	        zabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zabrana", "Postavljena", "", 3, values, displayValues, "D", false, this);
        } else {
	        zabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zabrana", "Postavljena", "", 3, values, displayValues, new Icon[] {
	            yesIcon, noIcon
	        }, "D", false, false, this);
        }
        addFormField(zabranaFF, zabranaVS.zabrana);
    }
}
