/*
 * Builds the free-layout edit form for PotvrdaVUWrapper rows, which link a potvrda to an orgJed.
 * The constructor creates the wrapper, then binds each field to one of its columns, then calls
 * addToForm. The bindings dereference potvrdaVU, so that order must hold. Before a query or an
 * insert, the three VU fields are filled from Globals.temUstanova and focus moves to the
 * certificate code.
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
import isvu.db.wrapper.basic.PotvrdaVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma koja sadrži edite polja za PotvrdaVU tablicu.
 */
public class PotvrdaVUForm extends FreeForm {
    
    /**
     * Null until setDefaultWrapper assigns it, and every addFormField binding reads columns
     * through it.
     */
    protected PotvrdaVUWrapper potvrdaVU;
    
    /**
     * Kreira novu instancu PotvrdaVUForm i postavlja je u FormFrame.
     */
    public PotvrdaVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern joins paths with '|'. It names potvrda, orgJed and the mjesto, genOrgJed and
        // vrOrgJed subtrees under orgJed, which cover the potvrda.* and orgJed.genOrgJed.* columns
        // bound below.
        rwec.setAttachPattern("/potvrdaVU/potvrda|/potvrdaVU/orgJed|/potvrdaVU/orgJed/mjesto/*|/potvrdaVU/orgJed/genOrgJed/*|/potvrdaVU/orgJed/vrOrgJed/*");
        
        // The assignment inside the call makes the field and the form's wrapper one object, so
        // setDefaultOrderBy and the bindings act on the wrapper the form holds.
        setWrapper(potvrdaVU = new PotvrdaVUWrapper(rwec));
        potvrdaVU.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        // The "F.*" names are the keys that getFormField looks up in beforeQuery and beforeInsert.
        // Renaming F.sifVU, F.nazVU, F.orgJedNazGenOrgJed or F.sifPotvrda here must be matched
        // there. Both name fields have empty labels and share the VU code's row.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, potvrdaVU.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 32, this);
        addFormField(nazVUFF, potvrdaVU.orgJed.nazOrgJed);
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 22, this);
        addFormField(orgJedNazGenOrgJedFF, potvrdaVU.orgJed.genOrgJed.nazOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Potvrda", "", 3, this);
        addFormField(sifPotvrdaFF, potvrdaVU.sifPotvrda);
        FormField potvrdaNazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda", "", "", 25, this);
        addFormField(potvrdaNazPotvrdaFF, potvrdaVU.potvrda.nazPotvrda);
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        // u GUI verziji 1 koriste se tekstualna polja umjesto padajućih izbornika
        FormField ePotvrdaFF;
        // Any version value other than 1 gets a D/N combo that shows Da/Ne with the accept and
        // error icons and starts at D.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            ePotvrdaFF = new TextFormField("F.ePotvrda", "Elektronički pečat", "", 2, this);
        } else {
            ePotvrdaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.ePotvrda", "Elektronički pečat",
                    "", 3,
                    new String[] {"D", "N"},
                    new String[] {"Da", "Ne"},
                    new Icon[] {yesIcon, noIcon},
                    "D", false, false, this);
        }
        addFormField(ePotvrdaFF, potvrdaVU.potvrda.ePotvrda);
        
        FormField potvrdaAktivnaFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
            potvrdaAktivnaFF = new TextFormField("F.potvrdaAktivna", "Aktivna", "", 2, this);
        } else {
            potvrdaAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.potvrdaAktivna", "Aktivna",
                    "", 3,
                    new String[] {"D", "N"},
                    new String[] {"Da", "Ne"},
                    new Icon[] {yesIcon, noIcon},
                    "D", false, false, this);
        }
        addFormField(potvrdaAktivnaFF, potvrdaVU.potvrda.aktivna);
        
        simpleLayoutAddNewline();
        
        // Unlike the two fields above, koristiSvrhu and aktivnaNaVU are combos in every GUI
        // version. koristiSvrhu starts at N, while the other D/N combos start at D.
        FormField koristiSvrhuFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.koristiSvrhu", "Koristi svrhu",
                "", 3,
                new String[] {"D", "N"},
                new String[] {"Da", "Ne"},
                new Icon[] {yesIcon, noIcon},
                "N", false, false, this);
        addFormField(koristiSvrhuFF, potvrdaVU.koristiSvrhu);
        // Six spaces separate the two combos on the third row.
        simpleLayoutAddSpaces(6);
        
        FormField aktivnaNaVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.aktivnaNaVU", "Aktivna na VU",
                "", 3,
                new String[] {"D", "N"},
                new String[] {"Da", "Ne"},
                new Icon[] {yesIcon, noIcon},
                "D", false, false, this);
        addFormField(aktivnaNaVUFF, potvrdaVU.aktivnaNaVU);
        
        simpleLayoutAddNewline();
    }
    
    /**
     * Postavlja temeljnu ustanovu u polja visokog učilišta.
     */
    @Override
    public void beforeQuery() {
        // The VU code and both names come from Globals.temUstanova and are set before
        // wrapperToForm runs. Focus then goes to F.sifPotvrda so the user starts at the
        // certificate code.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        
        wrapperToForm();
        moveFocus(getFormField("F.sifPotvrda"));
    }
    
    /**
     * Postavlja temeljnu ustanovu u polja visokog učilišta.
     */
    @Override
    public void beforeInsert() {
        // The orgJed check area is off while the VU fields are filled and is turned back on as the
        // last step. Both calls use the same orgJed path that appears in the attach pattern.
        disableCheckAreaNode("/potvrdaVU/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        
        wrapperToForm();
        moveFocus(getFormField("F.sifPotvrda"));
        enableCheckAreaNode("/potvrdaVU/orgJed");
    }
    
} // end class
