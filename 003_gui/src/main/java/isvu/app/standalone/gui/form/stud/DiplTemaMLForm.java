/*
 * Provides a form for thesis topics, each keyed by institution, academic year, mentor and topic
 * number, with the title and description in the default language held as multilingual fields. The
 * wrapper joins the mentor's institution, its generic unit, the mentor's person record and the
 * topic type. For queries and inserts, beforeQuery fills in the institution from
 * Globals.temUstanova, the current academic year pair and a proposed mentor. beforeInsert adds a
 * default topic type and the next topic number for that mentor. The field hooks track the mentor
 * value in oldOznOsoba and renumber the topic whenever the mentor changes or is cleared.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.DiplTemaMLWrapper;

import java.sql.SQLException;
import java.util.List;

import javax.swing.JTextArea;

/**
 * Forma omogućava unos i pregled podataka o temama diplomskog rada
 * na zadanom jeziku.
 * 
 * @see isvu.db.wrapper.stud.DiplTemaMLWrapper
 * 
 */
public class DiplTemaMLForm extends MLForm {

    /**
     * Multilingual topic wrapper, also reachable through the inherited wrapper field after
     * setWrapper.
     */
    protected DiplTemaMLWrapper diplTema;
    /**
     * Mentor value captured when the mentor field gains input; afterFieldInput compares against it
     * to detect a change.
     */
    CharField oldOznOsoba = new CharField();

    /** 
     *  Constructor for form with given frame
     * @param frame Frame u kojem se nalazi forma
     */
    public DiplTemaMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // The check-area tree is initialised after the fields exist and before addToForm;
        // beforeInsert later switches one of its nodes off and on.
        checkAreaTreeInit();
        addToForm();
    }


    /** Postavlja zadani dvojezicni wrapper
     * 
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
            "/diplTema/osobaUst/ustanova/genOrgJed|"
            + "/diplTema/osobaUst/osoba|"
            + "/diplTema/vrTema");
        
        // The anonymous subclass returns true from isOnlyDefaultLanguageFields, limiting the
        // wrapper's multilingual handling to the default language.
        setWrapper(diplTema = new DiplTemaMLWrapper(rwec) {
            protected boolean isOnlyDefaultLanguageFields() {
                return true;
            }
        });

        // Topics sort by institution, then newest academic year first (DESC), then mentor and
        // topic number ascending.
        wrapper.setOrderBy(
            new WrapperField[] {
                diplTema.sifVU,
                diplTema.akGodina,
                diplTema.oznOsoba,
                diplTema.rbrTema
            },
            new String[] { "ASC", "DESC", "ASC", "ASC" }
        );
    }

    /** Postavlja zadana polja forme
     * 
     */
    public void setDefaultFormFields() {
        // definirajMLListe runs before any field is added, because the title and description are
        // taken from the lists it prepares.
        setDefaultFormFieldLengths(new int[]{65,65});
        definirajMLListe();

        //  diplTema
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
                                               5, this);
        addFormField(sifVUFF, diplTema.sifVU);
        
        //  nazVU
        FormField nazVUFF = new TextFormField("F.nazVU", "", "",
                                               34, this);
        addFormField(nazVUFF, diplTema.osobaUst.ustanova.nazOrgJed);
        nazVUFF.setUserDefinedReportLongName("Naziv VU");

        //  orgJedNazGenOrgJed
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "",
                                               24, this);
        addFormField(orgJedNazGenOrgJedFF, diplTema.osobaUst.ustanova.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
        
        simpleLayoutAddNewline();

        //  akGodina/akGodina2
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "/", 5, this);
        addFormField(akGodinaFF, diplTema.akGodina);
        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "", "", 5, this);
        addFormField(akGodina2FF, diplTema.akGodina2);
        // The empty report name keeps the second year from getting a separate report heading.
        akGodina2FF.setUserDefinedReportLongName("");

        simpleLayoutAddNewline();        

        //  oznOsoba
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Mentor", "", 5, this);
        addFormField(oznOsobaFF, diplTema.oznOsoba);

        //  imeOsoba
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 29, this);
        addFormField(imeOsobaFF, diplTema.osobaUst.osoba.imeOsoba);
    
        //  prezOsoba
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 29, this);
        addFormField(prezOsobaFF, diplTema.osobaUst.osoba.prezOsoba);
        
        simpleLayoutAddNewline();

        //  rbrTema
        FormField rbrTemaFF = new TextFormField("F.rbrTema", "Rbr. teme", "", 5, this);
        addFormField(rbrTemaFF, diplTema.rbrTema);
        
        simpleLayoutAddSpaces(8);
        
        //  datumOdobrTema
        FormField datumOdobrTemaFF = new TextFormField("F.datumOdobrTema", "Datum odobrenja teme", "", 8, this);
        addFormField(datumOdobrTemaFF, diplTema.datumOdobrTema);

        simpleLayoutAddSpaces(7);
       
        //  oznVrTema
        ComboBoxFormField oznVrTemaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.oznVrTema", "Vrsta teme", "", 11,
            diplTema.vrTema.oznVrTema,
            diplTema.vrTema.nazVrTema,
            true, false,
            new WrapperField[] { diplTema.vrTema.rbrPrikaz },
            new String[] { "ASC" },
            null, this);
        addFormField(oznVrTemaFF, diplTema.oznVrTema);
        simpleLayoutAddNewline();
        
        //  nazTema
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        // The multilingual form and wrapper lists are matched by index: 0 is the title and 1 is
        // the description.
        FormField defaultLangNaslovFF = (FormField) ffieldsML.get(0);
        WrapperField defaultLangNaslovWF = (WrapperField) wfieldsML.get(0);
        defaultLangNaslovFF.getPreLabel().setText("Naslov teme");
        addFormField(defaultLangNaslovFF,defaultLangNaslovWF);
        defaultLangNaslovFF.setInputEnabled(true);
        defaultLangNaslovFF.setUpdateEnabled(true);
        defaultLangNaslovFF.setQueryEnabled(true);
        
        simpleLayoutAddNewline(2);

        //  opisTema
        FormField defaultLangOpisFF = (FormField) ffieldsML.get(1);
        WrapperField defaultLangOpisWF = (WrapperField) wfieldsML.get(1);
        defaultLangOpisFF.getPreLabel().setText("Opis teme");
        addFormField(defaultLangOpisFF, defaultLangOpisWF);
        defaultLangOpisFF.setInputEnabled(true);
        defaultLangOpisFF.setUpdateEnabled(true);
        defaultLangOpisFF.setQueryEnabled(true);
    }

    /** Pravi polja forme za višejezično polje
     * @param row redak polja
     * @param column stupac polja (0 za naslov, inače opis)
     * @param formFieldName naziv polja forme
     * @param preLabel oznaka polja (zamjenjuje se prema stupcu)
     * @param length duljina polja
     * @return FormField  
     */
    protected FormField createFormField(int row, int column, String formFieldName, String preLabel, int length) {
        // Each multilingual field is a wrapping text area: the title (column 0) is 2 lines high
        // and the description 4.
        int visina = (column == 0) ? 2 : 4;
        // The label passed in is always replaced, so only the column decides the label text.
        preLabel = (column == 0) ? "Naslov teme" : "Opis teme";
        FormField ff = new TextAreaFormField(formFieldName,
                                                             preLabel,
                                                             "", 
                                                             0, 0, 
                                                             length,
                                                             visina,
                                                             0, 0, 0, 0, 31, 20,
                                                             this);
        ((JTextArea)ff.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)ff.getValueComponent()).setLineWrap(true);
        return ff;
    }

    /** 
     *  Postavlja podrazumijevane vrijednosti prije upita.
     */
    public void beforeQuery() {
        // Institution fields come from the global current institution, and sifVU must be set
        // before the year and mentor lookups read it.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed); 
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed); 
        setValue(getFormField("F.orgJedNazGenOrgJed"),
            Globals.temUstanova.genOrgJed.nazOrgJed);
        // The current academic year is derived from the institution code; if it is N, the fields
        // show N / N+1.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU")
                                            .getWrapperField().getIntValue());
        
        setValue(getFormField("F.akGodina"), godina);
        setValue(getFormField("F.akGodina2"), godina+1);
        ponudiMentor();
        
        // Copies the wrapper values filled above into the visible fields.
        wrapperToForm();
            
        moveFocus(getFormField("F.akGodina"));
    }


    /** Postavlja podrazumijevane vrijednosti prije unosa.
     */
    public void beforeInsert() {
        // This check-area node stays disabled while defaults are filled and is re-enabled at the
        // end of the method.
        disableCheckAreaNode("/diplTema/osobaUst/ustanova");
        
        // A null or single-space topic type defaults to "S".
        if (getFormField("F.oznVrTema").getWrapperField().isNull() ||
            getFormField("F.oznVrTema").getWrapperField().getString().equals(" ")) {
            setValue(getFormField("F.oznVrTema"),"S");
        }
        
        // Reuses the query defaults for institution, year and mentor. It must run before
        // getMaxRbrTema, which reads F.sifVU and F.oznOsoba, and its focus move is overridden
        // below.
        beforeQuery();
        
        if (getFormField("F.rbrTema").getWrapperField().isNull()) {
            // getMaxRbrTema already adds one, so the result is stored as is.
            setValue(getFormField("F.rbrTema"), getMaxRbrTema());
        }

        // Focus goes to the first thing still missing: first the mentor, then the topic number,
        // otherwise the approval date.
        if (diplTema.oznOsoba.isNull()) {
            moveFocus(getFormField("F.oznOsoba"));
        }
        else if (diplTema.rbrTema.isNull()) {
            moveFocus(getFormField("F.rbrTema"));
        }
        else {
            moveFocus(getFormField("F.datumOdobrTema"));
        }
        enableCheckAreaNode("/diplTema/osobaUst/ustanova");
    }


    /** Postavlja podrazumijevane vrijednosti prije unosa polja
     */
    public void beforeFieldInput() {
        // Entering an empty topic-number field fills it with the next free number for the current
        // mentor.
        if (isFocusedField("F.rbrTema")) {
            if (diplTema.rbrTema.isNull()) {
                setValue(getFormField("F.rbrTema"), getMaxRbrTema());
                wrapperToForm();
            }
        }

        if (isFocusedField("F.oznOsoba")) {
            // Snapshot of the mentor before editing, compared in afterFieldInput.
            oldOznOsoba.setValue(diplTema.oznOsoba.getValue());
        }
    }
    

    /** Postavlja podrazumijevane vrijednosti nakon unosa polja 
     */
    public void afterFieldInput() {
        if (isFocusedField("F.oznOsoba")) {
            // Clearing the mentor clears the topic number, since numbering is per mentor.
            if (diplTema.oznOsoba.isNull()) {
                diplTema.rbrTema.setNull();
                wrapperToForm();
            }
            else {                      
                // A changed mentor gets a freshly computed number. For example, if the new mentor
                // already has topics 1 to 3, the field becomes 4. An unchanged mentor keeps its
                // number.
                if (!oldOznOsoba.getString().equals(diplTema.oznOsoba.getString())) {
                    setValue(getFormField("F.rbrTema"), getMaxRbrTema());
                }
            }
        }
    }

    /** Postavlja mentora kojeg vrati procedura ponudiMentorDipl.
     */
    private void ponudiMentor() {
        // Calls the stored procedure ponudiMentorDipl with the institution code and uses its
        // single result as the proposed mentor. If the procedure returns null, the mentor field is
        // left as it is.
        CharField oznOsoba = new CharField();
        try {
            DbStatement.executeSelectIntoAndRelease(
                "EXECUTE PROCEDURE ponudiMentorDipl("
                + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
                + ")", new WrapperField[] { oznOsoba });
                
        }
        catch (SQLException e) {
            // On error the message is shown and the mentor field is left unchanged.
            setMessage(e);
            return;
        }
        if (!oznOsoba.isNull()) {
            setValue(getFormField("F.oznOsoba"), oznOsoba.getValue());
        }
    }

    /** 
     *  Čita najveći rbrTema za odabranog mentora iz baze.
     *  @return  sljedeći redni broj teme
     */
    private int getMaxRbrTema() {
        SmallintField maxRbrTema = new SmallintField();
        maxRbrTema.setNull();
        // With no mentor there is no numbering group, so the method returns at once without
        // querying.
        if (diplTema.oznOsoba.isNull()) {
            return maxRbrTema.getIntValue();
        }

        try {
            // The numbering group is institution plus mentor only, with no year filter, so topic
            // numbers keep rising for a mentor across academic years.
            String upit = "SELECT MAX (rbrTema) FROM " + diplTema.getTableSelectName() +
                     " diplTema WHERE sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                           " AND oznOsoba = " + getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted();
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { maxRbrTema } );
        }
        catch (SQLException e) {
            setMessage(e.getMessage());
        }
        if (maxRbrTema.isNull()) {
            maxRbrTema.setValue(0);
        }
        // An empty result becomes 0 above, so a mentor's first topic gets 1, and a mentor whose
        // highest topic is 5 gets 6.
        return maxRbrTema.getIntValue() + 1;
    }

}
