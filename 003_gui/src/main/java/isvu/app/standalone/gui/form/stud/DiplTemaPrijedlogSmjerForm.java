/*
 * A query-only detail form for the rows of DiplTemaPrijedlogSmjerWrapper, laid out as labelled
 * text fields, one combo box and two wrapping text areas, each bound to a field of that wrapper or
 * of a related row reached through it (smjer, diplTema, the mentor's osoba, vrTema). The
 * constructor builds the wrapper first, then the fields that read from it, then adds them to the
 * form. Before a query, beforeQuery fills the two VU fields from Globals.temUstanova and puts
 * focus on the sifSmjer field. isActionPermittedLookup refuses three actions, so rows are only
 * looked up, never edited, deleted or entered here.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplTemaPrijedlogSmjerWrapper;

import javax.swing.JTextArea;

public class DiplTemaPrijedlogSmjerForm extends FreeForm {

    // wrapper
    protected DiplTemaPrijedlogSmjerWrapper diplTemaPrijedlogSmjer;

    /**
     * The order is required: setDefaultFormFields dereferences the diplTemaPrijedlogSmjer field,
     * which is null until setDefaultWrapper has run, and addToForm comes last so that it sees
     * every field added.
     */
    public DiplTemaPrijedlogSmjerForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec;

        // Each |-separated path names a related row whose fields are bound below: diplTema, the
        // mentor's osoba under osobaUst, smjer with its orgJed (source of nazVU) and vrTema.
        rwec = new RowWrapperExpandConstraint(); rwec.setAttachPattern("/diplTemaPrijedlogSmjer/diplTema|/diplTemaPrijedlogSmjer/diplTema/osobaUst/osoba|/diplTemaPrijedlogSmjer/smjer/orgJed|/diplTemaPrijedlogSmjer/diplTema/vrTema");
        diplTemaPrijedlogSmjer = new DiplTemaPrijedlogSmjerWrapper(rwec);
        
        setWrapper(diplTemaPrijedlogSmjer);
        diplTemaPrijedlogSmjer.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Fields are added in pairs on one layout row, a short code field with the label and a
        // wider unlabelled field for the matching name; simpleLayoutAddNewline ends each row.
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
        addFormField(sifVUFF,diplTemaPrijedlogSmjer.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU","","",41,this);
        addFormField(nazVUFF,diplTemaPrijedlogSmjer.smjer.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukt. studija","",5,this);
        addFormField(sifSmjerFF,diplTemaPrijedlogSmjer.sifSmjer);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer","","",34,this);
        addFormField(nazSmjerFF,diplTemaPrijedlogSmjer.smjer.nazSmjer);
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",5,this);
        addFormField(akGodinaFF,diplTemaPrijedlogSmjer.diplTema.akGodina);
        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF = new TextFormField("F.akGodina2","/","",5,this);
        addFormField(akGodina2FF,diplTemaPrijedlogSmjer.diplTema.akGodina2);
        simpleLayoutAddNewline();
        FormField oznOsobaFF = new TextFormField("F.oznOsoba","Mentor","",5,this);
        addFormField(oznOsobaFF,diplTemaPrijedlogSmjer.oznOsoba);
        oznOsobaFF.setDefaultToolTip("Oznaka osobe");
        FormField imeOsobaFF = new TextFormField("F.imeOsoba","","",19,this);
        addFormField(imeOsobaFF,diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.imeOsoba);
        imeOsobaFF.setDefaultToolTip("Ime osobe");
        FormField prezOsobaFF = new TextFormField("F.prezOsoba","","",21,this);
        addFormField(prezOsobaFF,diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.prezOsoba);
        prezOsobaFF.setDefaultToolTip("Prezime osobe");
        simpleLayoutAddNewline();
        FormField rbrTemaFF = new TextFormField("F.rbrTema","Rbr. teme","",4,this);
        addFormField(rbrTemaFF,diplTemaPrijedlogSmjer.rbrTema);
        FormField diplTemaDatumOdobrTemaFF = new TextFormField("F.diplTemaDatumOdobrTema","Datum odobrenja teme","",7,this);
        addFormField(diplTemaDatumOdobrTemaFF,diplTemaPrijedlogSmjer.diplTema.datumOdobrTema);
        // The combo box is built from the vrTema code and name fields, and its entries are ordered
        // by vrTema.rbrPrikaz ascending, as given by the paired field and "ASC" arrays.
        ComboBoxFormField oznVrTemaFF =
            CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznVrTema","Vrsta teme","",12,
                diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema,
                diplTemaPrijedlogSmjer.diplTema.vrTema.nazVrTema,
                true,
                false,
                new WrapperField[]{diplTemaPrijedlogSmjer.diplTema.vrTema.rbrPrikaz},
                new String[]{"ASC"},
                null,
                this
            );
        addFormField(oznVrTemaFF,diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema);
        simpleLayoutAddNewline();
        // The casts assume the value component is a JTextArea; wrapping at word boundaries keeps a
        // long title inside the 47-column area instead of scrolling sideways.
        TextAreaFormField naslovTemaFF = new TextAreaFormField("F.naslovTema","Naslov teme","",0,0,47,2,0,0,0,0,31,21,this);
        ((JTextArea)(naslovTemaFF.getValueComponent())).setWrapStyleWord(true);
        ((JTextArea)(naslovTemaFF.getValueComponent())).setLineWrap(true);
        addFormField(naslovTemaFF,diplTemaPrijedlogSmjer.diplTema.naslovTema);
        simpleLayoutAddNewline(2);
        FormField opisTemaFF = new TextAreaFormField("F.opisTema","Opis teme","",0,0,47,4,0,0,0,0,31,20,this);
        ((JTextArea)(opisTemaFF.getValueComponent())).setWrapStyleWord(true);
        ((JTextArea)(opisTemaFF.getValueComponent())).setLineWrap(true);
        addFormField(opisTemaFF,diplTemaPrijedlogSmjer.diplTema.opisTema);
    }

    /**
     * The institution code and name come from Globals.temUstanova rather than from user input,
     * then the form is refreshed from the wrapper and the cursor is placed on sifSmjer, the first
     * field the user fills.
     */
    public void beforeQuery() {
        setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.sifSmjer"));
    }

    /**
     * Matches exact action labels, key hint included, so a renamed label would no longer be
     * blocked; a null action throws at equals. Any other action falls through to the superclass
     * decision.
     */
    protected boolean isActionPermittedLookup(String action) {
        if(   action.equals("Izmijeni (F9)")
           || action.equals("Obriši (F3)")
           || action.equals("Unesi (F8)")
          ) return false; else return super.isActionPermittedLookup(action);
    }
}
