/*
 * Shows and edits one ZabranaVS record through a ZabranaVSWrapper that is built with an expand
 * pattern covering each nested wrapper the fields read. The constructor creates the wrapper, then
 * registers the fields, which reach columns through that wrapper's nested members, then calls
 * addToForm. Before each query, beforeQuery fills the three VU fields from Globals.temUstanova and
 * moves focus to JMBAG. Two actions, matched by their labels, are refused, and every other action
 * is left to FreeForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZabranaVSWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZabranaVSForm extends FreeForm {
    protected ZabranaVSWrapper zabranaVS;

    public ZabranaVSForm(FormFrame frame) {
        super(frame);
        // Order matters here: setDefaultFormFields dereferences zabranaVS and its nested wrappers,
        // which are null until setDefaultWrapper has run, so swapping these calls throws
        // NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern joins five paths with '|', one for each nested wrapper used below: studVU,
        // studVU.stud, studVU.orgJed, orgJed.genOrgJed and vrZabranaVS.
        rwec.setAttachPattern("/zabranaVs/studVU" + "|" + "/zabranaVs/studVU/stud" + "|" + "/zabranaVs/studVU/orgJed" + "|" + "/zabranaVs/studVU/orgJed/genOrgJed" + "|" + "/zabranaVs/vrZabranaVS");
        setWrapper(
            zabranaVS = new ZabranaVSWrapper(rwec)
        );
        zabranaVS.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // A field with an empty label follows the labelled field before it until the next
        // simpleLayoutAddNewline. This row holds the VU code, its unit name and the generic unit
        // name. The "F." ids are the keys that beforeQuery passes to getFormField, so renaming one
        // breaks that lookup.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, zabranaVS.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 25, this);
        addFormField(nazOrgJedFF, zabranaVS.studVU.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
        addFormField(orgJedNazGenOrgJedFF, zabranaVS.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        simpleLayoutAddNewline();
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(JMBAGFF, zabranaVS.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        FormField imeStudFF = new TextFormField("F.imeStud", "", "", 18, this);
        addFormField(imeStudFF, zabranaVS.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 18, this);
        addFormField(prezStudFF, zabranaVS.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();
        FormField sifVrZabranaVsFF = new TextFormField("F.sifVrZabranaVs", "Vrsta zabrane", "", 3, this);
        addFormField(sifVrZabranaVsFF, zabranaVS.sifVrZabranaVs);
        sifVrZabranaVsFF.setDefaultToolTip("Šifra");
        FormField vrZabranaVsNazVrZabranaVsFF = new TextFormField("F.vrZabranaVsNazVrZabranaVs", "", "", 26, this);
        addFormField(vrZabranaVsNazVrZabranaVsFF, zabranaVS.vrZabranaVS.nazVrZabranaVs);
        vrZabranaVsNazVrZabranaVsFF.setDefaultToolTip("Naziv");
        
        final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // Stored values and displayed texts pair by index: 'D' shows as 'Da' and 'N' shows as
        // 'Ne'.
        String[] valVrAlgoritam = new String[]{
            "D", "N"
        };
        String[] dispVrAlgoritam = new String[]{
            "Da", "Ne"
        };
        FormField zabranaFF;
        // Version 1 gets a plain combo. Any other version gets the same choices with yesIcon and
        // noIcon, paired by index with 'D' and 'N'.
        if (GUIApplicationContext.getGuiVersion() == 1) {
	        zabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zabrana", "      Postavljena", "", 3, valVrAlgoritam, dispVrAlgoritam, "D", false, this);
        } else {
	        zabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zabrana", "      Postavljena", "", 3, valVrAlgoritam, dispVrAlgoritam, new Icon[] {
	            yesIcon, noIcon
	        }, "D", false, false, this);
        }
        addFormField(zabranaFF, zabranaVS.zabrana);
        simpleLayoutAddNewline();
    }
    
    @Override
    public void beforeQuery()
    {
        // Globals.temUstanova and its genOrgJed must be non-null here, or these reads throw
        // NullPointerException. All three values are set before wrapperToForm runs.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        wrapperToForm();

        // Defaultno pozicioniraj kursor na polje za šifru studenta
        moveFocus(getFormField("F.JMBAG"));
    }
    
    @Override
    protected boolean isActionPermittedRoot(String name)
    {
        // The match is exact and case-sensitive, so a changed label text or shortcut suffix is no
        // longer refused. A null name throws NullPointerException.
        if ( name.equals("Obriši (F3)") ||
             name.equals("Unesi (F8)") )
            return false;
        else
            return super.isActionPermittedRoot(name);
    }
}
