/*
 * Builds the grid form for the same PotvrdaVUWrapper rows that PotvrdaVUForm edits. The
 * constructor creates the wrapper and its fetch list, binds the fields, then calls addToForm, and
 * the bindings need potvrdaVU to exist first. This class overrides neither beforeQuery nor
 * beforeInsert, so the VU fields are not prefilled from Globals. It also binds no ePotvrda field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PotvrdaVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma koja prikazuje edite polja za PotvrdaVU tablicu u tabličnom obliku.
 */
public class PotvrdaVUListaForm extends GridForm {
    
    /**
     * Null until setDefaultWrapper assigns it, and every field binding below reads columns through
     * it.
     */
    protected PotvrdaVUWrapper potvrdaVU;
    
    /**
     * Kreira novu instancu PotvrdaVUListaForm i postavlja je u FormFrame.
     */
    public PotvrdaVUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Same pattern string as in PotvrdaVUForm, covering the potvrda and orgJed paths that the
        // bound columns read.
        rwec.setAttachPattern("/potvrdaVU/potvrda|/potvrdaVU/orgJed|/potvrdaVU/orgJed/mjesto/*|/potvrdaVU/orgJed/genOrgJed/*|/potvrdaVU/orgJed/vrOrgJed/*");
        
        setWrapper(potvrdaVU = new PotvrdaVUWrapper(rwec));
        potvrdaVU.setDefaultOrderBy();
        // The fetch list mixes whole wrappers (the row, potvrda and orgJed) with one single
        // column, genOrgJed.nazOrgJed. That column is the only genOrgJed value a field binds.
        setFetchFields(new Object[] {potvrdaVU, potvrdaVU.potvrda, potvrdaVU.orgJed,
                                     potvrdaVU.orgJed.genOrgJed.nazOrgJed});
    }
    
    public void setDefaultFormFields() {
        // No simpleLayout calls appear, so fields follow the order of the addFormField calls.
        // Labels are spelled out here, including the two names left unlabelled in PotvrdaVUForm.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, potvrdaVU.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
        addFormField(nazVUFF, potvrdaVU.orgJed.nazOrgJed);
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 20, this);
        addFormField(orgJedNazGenOrgJedFF, potvrdaVU.orgJed.genOrgJed.nazOrgJed);
        
        FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
        addFormField(sifPotvrdaFF, potvrdaVU.sifPotvrda);
        FormField potvrdaNazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda", "Naziv potvrde", "", 30, this);
        addFormField(potvrdaNazPotvrdaFF, potvrdaVU.potvrda.nazPotvrda);
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        // u GUI verziji 1 koristi se tekstualno polje umjesto padajućeg izbornika
        FormField potvrdaAktivnaFF;
        // Only potvrdaAktivna depends on the GUI version; koristiSvrhu and aktivnaNaVU below are
        // combos in every version.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            potvrdaAktivnaFF = new TextFormField("F.potvrdaAktivna", "Aktivna potvrda", "", 2, this);
        } else {
            potvrdaAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.potvrdaAktivna", "Aktivna potvrda",
                    "", 3,
                    new String[] {"D", "N"},
                    new String[] {"Da", "Ne"},
                    new Icon[] {yesIcon, noIcon},
                    "D", false, false, this);
        }
        addFormField(potvrdaAktivnaFF, potvrdaVU.potvrda.aktivna);
        
        // Starts at D here, while the same field in PotvrdaVUForm starts at N.
        FormField koristiSvrhuFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.koristiSvrhu", "Koristi svrhu",
                "", 3,
                new String[] {"D", "N"},
                new String[] {"Da", "Ne"},
                new Icon[] {yesIcon, noIcon},
                "D", false, false, this);
        addFormField(koristiSvrhuFF, potvrdaVU.koristiSvrhu);
        
        FormField aktivnaNaVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.aktivnaNaVU", "Potvrda aktivna na VU",
                "", 3,
                new String[] {"D", "N"},
                new String[] {"Da", "Ne"},
                new Icon[] {yesIcon, noIcon},
                "D", false, false, this);
        addFormField(aktivnaNaVUFF, potvrdaVU.aktivnaNaVU);
    }
    
} // end class
